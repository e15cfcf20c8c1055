/*
 * Profile of the vendor's own shop: name, introduction, logo, index URL, WeChat card, header
 * image, QR code and share text, plus a ShopTemplate and a nested Address. Both the outer class
 * and Address are Parcelable. writeToParcel nests the template and address as Parcelables, and the
 * reading constructor restores them in the same order, passing each type's class loader. Address
 * can also turn itself into JSON with Gson and build a region prefix from its names.
 */
package com.m1248.android.vendor.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * The vendor's own shop (partner shop).
 */
public class PartnerShop implements Parcelable {

    /**
     * id, the index URL, the background picture, the QR code, the share text and the template have
     * getters only, so the setters here can change just the name, introduction, logo, WeChat card
     * and address.
     */
    private long id;
    private String name;
    private String introduce;
    private String logo;
    private String shopIndexUrl;
    private String wechatCard;
    private String topBackgroundPic;
    private String qrCodeUrl;
    private String shareProxyDesc;
    private ShopTemplate template;
    /**
     * May be null; writeParcelable and readParcelable carry a null through, so an unset address is
     * still null after parceling.
     */
    private Address address;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShopIndexUrl() {
        return shopIndexUrl;
    }

    public String getWechatCard() {
        return wechatCard;
    }

    public void setWechatCard(String wechatCard) {
        this.wechatCard = wechatCard;
    }

    public String getTopBackgroundPic() {
        return topBackgroundPic;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getShareProxyDesc() {
        return shareProxyDesc;
    }

    public ShopTemplate getTemplate() {
        return template;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * Region ids with their names plus a detail line. The names have setters but no getters and
     * are read only through getPrefix and toJSON. Ids and names are set independently, so nothing
     * here keeps, say, provinceId and provinceName in step.
     */
    public static class Address implements Parcelable {

        private int provinceId;
        private String provinceName;
        private int cityId;
        private String cityName;
        private int districtId;
        private String districtName;
        private String detail;

        public Address() {
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getDistrictId() {
            return districtId;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        /**
         * Province, city and district names joined, e.g. "广东省深圳市南山区".
         */
        public String getPrefix() {
            // Null names are skipped and no separator is added, so with cityName unset the result
            // is province plus district, and with all three null it is an empty string. detail is
            // never included.
            StringBuilder sb = new StringBuilder();
            for (String s : new String[]{provinceName, cityName, districtName}) {
                if (s != null) {
                    sb.append(s);
                }
            }
            return sb.toString();
        }

        /**
         * Serializes the ids, names and detail with a new Gson instance; by default Gson leaves
         * null fields out, so unset names are omitted from the JSON.
         */
        public String toJSON() {
            return new Gson().toJson(this);
        }

        /**
         * Reads id and name pairs in the order writeToParcel writes them: province, city,
         * district, then detail.
         */
        protected Address(Parcel in) {
            provinceId = in.readInt();
            provinceName = in.readString();
            cityId = in.readInt();
            cityName = in.readString();
            districtId = in.readInt();
            districtName = in.readString();
            detail = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(provinceId);
            dest.writeString(provinceName);
            dest.writeInt(cityId);
            dest.writeString(cityName);
            dest.writeInt(districtId);
            dest.writeString(districtName);
            dest.writeString(detail);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Address> CREATOR = new Creator<Address>() {
            @Override
            public Address createFromParcel(Parcel in) {
                return new Address(in);
            }

            @Override
            public Address[] newArray(int size) {
                return new Address[size];
            }
        };
    }

    public PartnerShop() {
    }

    /**
     * The nine plain fields come first, then the two nested Parcelables; this order must match
     * writeToParcel exactly.
     */
    protected PartnerShop(Parcel in) {
        id = in.readLong();
        name = in.readString();
        introduce = in.readString();
        logo = in.readString();
        shopIndexUrl = in.readString();
        wechatCard = in.readString();
        topBackgroundPic = in.readString();
        qrCodeUrl = in.readString();
        shareProxyDesc = in.readString();
        // The class loader is used to locate the nested class and its CREATOR while unparceling.
        template = in.readParcelable(ShopTemplate.class.getClassLoader());
        address = in.readParcelable(Address.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(introduce);
        dest.writeString(logo);
        dest.writeString(shopIndexUrl);
        dest.writeString(wechatCard);
        dest.writeString(topBackgroundPic);
        dest.writeString(qrCodeUrl);
        dest.writeString(shareProxyDesc);
        // Passes flags on, so the nested objects are written with the same flags as this one.
        dest.writeParcelable(template, flags);
        dest.writeParcelable(address, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PartnerShop> CREATOR = new Creator<PartnerShop>() {
        @Override
        public PartnerShop createFromParcel(Parcel in) {
            return new PartnerShop(in);
        }

        @Override
        public PartnerShop[] newArray(int size) {
            return new PartnerShop[size];
        }
    };
}
