/*
 * Describes a shop page template: background images, template code and image, product list style,
 * name and a list of components. It is a Parcelable so it can be passed between Android
 * components. writeToParcel and the Parcel constructor share one field sequence, which differs
 * from the order the fields are declared in. Only the parcel sequence matters, and both methods
 * must change together.
 */
package com.m1248.android.vendor.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopTemplate implements Parcelable {
    @Deprecated
    private String bgFull;
    private String bgTop;
    private String templateCode;
    private String bgContent;
    @Deprecated
    private String templateName;
    private String templateImage;
    /**
     * An int code with no constants defined here; any value is stored.
     */
    private int productListStyle;
    private String name;
    /**
     * Null until set or read from a parcel; each element must be a Parcelable TemplateComponent
     * for writeTypedList to work.
     */
    private List<TemplateComponent> components;

    public ShopTemplate() {
    }

    protected ShopTemplate(Parcel in) {
        // bgTop is read before bgFull because writeToParcel writes it first, even though bgFull is
        // declared first.
        bgTop = in.readString();
        bgFull = in.readString();
        templateCode = in.readString();
        bgContent = in.readString();
        templateName = in.readString();
        productListStyle = in.readInt();
        name = in.readString();
        // Rebuilds the list with TemplateComponent.CREATOR, matching the writeTypedList call on
        // the writing side.
        components = in.createTypedArrayList(TemplateComponent.CREATOR);
        // Read last because it is written last, after the component list.
        templateImage = in.readString();
    }

    public static final Creator<ShopTemplate> CREATOR = new Creator<ShopTemplate>() {
        @Override
        public ShopTemplate createFromParcel(Parcel in) {
            return new ShopTemplate(in);
        }

        @Override
        public ShopTemplate[] newArray(int size) {
            return new ShopTemplate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bgTop);
        dest.writeString(bgFull);
        dest.writeString(templateCode);
        dest.writeString(bgContent);
        dest.writeString(templateName);
        dest.writeInt(productListStyle);
        dest.writeString(name);
        // Writes the components as a typed list so the reader can rebuild them with
        // TemplateComponent.CREATOR.
        dest.writeTypedList(components);
        dest.writeString(templateImage);
    }

    public String getBgTop() {
        return bgTop;
    }

    public void setBgTop(String bgTop) {
        this.bgTop = bgTop;
    }

    public String getBgFull() {
        return bgFull;
    }

    public void setBgFull(String bgFull) {
        this.bgFull = bgFull;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getBgContent() {
        return bgContent;
    }

    public void setBgContent(String bgContent) {
        this.bgContent = bgContent;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateImage() {
        return templateImage;
    }

    public void setTemplateImage(String templateImage) {
        this.templateImage = templateImage;
    }

    public int getProductListStyle() {
        return productListStyle;
    }

    public void setProductListStyle(int productListStyle) {
        this.productListStyle = productListStyle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TemplateComponent> getComponents() {
        return components;
    }

    public void setComponents(List<TemplateComponent> components) {
        this.components = components;
    }
}
