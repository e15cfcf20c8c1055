/*
 * Holds a withdrawal bank account received from the server and lets it travel between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle all thirteen
 * fields in the same order and with the same types, because a Parcel stores values by position and
 * not by name. CREATOR is what Android calls to rebuild an instance from that stream. The two
 * display helpers derive text from the account number and never change any field.
 */
package com.m1248.android.vendor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bank account that withdrawals are paid to.
 */
public class BankInfo implements Parcelable {

    private long id;
    private String name;
    /**
     * The account number is kept as a string and may be absent, so both display helpers check it
     * for null before using it.
     */
    private String account;
    private long bankId;
    private String bankName;
    private String bankAbbr;
    private String branchName;
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int districtId;
    private String districtName;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public long getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAbbr() {
        return bankAbbr;
    }

    public String getBranchName() {
        return branchName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    /**
     * The account number in groups of four digits.
     */
    public String getFormatAccount() {
        // A null account gives null rather than an empty string, so callers must handle null.
        if (account == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < account.length(); i++) {
            // A space goes before every fourth character after the first, so "6222021234567"
            // becomes "6222 0212 3456 7". No trailing space is added, and an empty account gives
            // an empty string.
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(account.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Bank name and the last four digits of the account, e.g. "招商银行(尾号1234)".
     */
    public String getShortDest() {
        // Prefers the full bank name, then the abbreviation, then an empty string, so the result
        // is never null.
        String bank = bankName != null ? bankName : (bankAbbr != null ? bankAbbr : "");
        // With no account number, only the bank text is returned and the bracketed suffix is left
        // off.
        if (account == null || account.length() == 0) {
            return bank;
        }
        // An account of four characters or fewer is shown whole. For "6222021234567" the tail is
        // "4567".
        String tail = account.length() > 4 ? account.substring(account.length() - 4) : account;
        return bank + "(尾号" + tail + ")";
    }

    public BankInfo() {
    }

    protected BankInfo(Parcel in) {
        // Reads in exactly the order writeToParcel writes. A new field must be added at the same
        // position in both methods.
        id = in.readLong();
        name = in.readString();
        account = in.readString();
        bankId = in.readLong();
        bankName = in.readString();
        bankAbbr = in.readString();
        branchName = in.readString();
        provinceId = in.readInt();
        provinceName = in.readString();
        cityId = in.readInt();
        cityName = in.readString();
        districtId = in.readInt();
        districtName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(account);
        dest.writeLong(bankId);
        dest.writeString(bankName);
        dest.writeString(bankAbbr);
        dest.writeString(branchName);
        dest.writeInt(provinceId);
        dest.writeString(provinceName);
        dest.writeInt(cityId);
        dest.writeString(cityName);
        dest.writeInt(districtId);
        dest.writeString(districtName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BankInfo> CREATOR = new Creator<BankInfo>() {
        @Override
        public BankInfo createFromParcel(Parcel in) {
            return new BankInfo(in);
        }

        @Override
        public BankInfo[] newArray(int size) {
            return new BankInfo[size];
        }
    };
}
