/*
 * Holds one update offer: version, download url, md5, file name, size, date and patch, plus the
 * available, forced and silent flags. It is Parcelable so it can travel in intent extras, which is
 * how UpdateDialogActivity reads it back under "response". Accessors are plain getters and setters
 * with no checks.
 */
package com.m1248.android.vendor.update;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateResponse implements Parcelable {

    /**
     * These defaults apply only to the no-arg constructor, because the Parcel constructor
     * overwrites every field.
     */
    private boolean available = false;
    private String description = null;
    private String version = null;
    private String url;
    private String title;
    private String md5;
    private String fileName;
    /**
     * Kept as text. UpdateDialogActivity passes it to NetUtils.formatSize for display.
     */
    private String size;
    private String date;
    private boolean forced = false;
    private String patch;
    private boolean silent;

    /**
     * Reads fields in exactly the order writeToParcel writes them: a byte, eight strings, a byte,
     * a string and a byte. Adding or reordering a field means changing both methods together;
     * otherwise values shift into the wrong fields.
     */
    protected UpdateResponse(Parcel in) {
        // Booleans travel as a single byte written as 1 or 0, and any nonzero byte reads back as
        // true.
        available = in.readByte() != 0;
        description = in.readString();
        version = in.readString();
        url = in.readString();
        title = in.readString();
        md5 = in.readString();
        fileName = in.readString();
        size = in.readString();
        date = in.readString();
        forced = in.readByte() != 0;
        patch = in.readString();
        silent = in.readByte() != 0;
    }

    public UpdateResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract requires this public static CREATOR. Android uses it to rebuild
     * single instances and arrays from a Parcel.
     */
    public static final Creator<UpdateResponse> CREATOR = new Creator<UpdateResponse>() {
        @Override
        public UpdateResponse createFromParcel(Parcel in) {
            return new UpdateResponse(in);
        }

        @Override
        public UpdateResponse[] newArray(int size) {
            return new UpdateResponse[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setPatch(String patch) {
        this.patch = patch;
    }

    public String getPatch() {
        return patch;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isSilent() {
        return silent;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeString(description);
        dest.writeString(version);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(md5);
        dest.writeString(fileName);
        dest.writeString(size);
        dest.writeString(date);
        dest.writeByte((byte) (forced ? 1 : 0));
        dest.writeString(patch);
        // silent must stay last, matching the final read in the Parcel constructor.
        dest.writeByte((byte) (silent ? 1 : 0));
    }
}
