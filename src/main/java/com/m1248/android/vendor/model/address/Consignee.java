/*
 * Models a delivery address: the recipient's name and mobile, province, city and district parts,
 * plus buyer, store and flag data, and carries it between Android components as a Parcelable.
 * Display helpers join the parts into one address line, either in full or with the street address
 * masked, and getFormatAddress adds a coloured home-address label. mixUpData masks name, mobile
 * and address in place and records that it did so. The getMix methods compute the same masks
 * without changing any field. copyConsignee4DeliverGoods builds a new instance holding only the
 * address fields, with isChange set.
 */
package com.m1248.android.vendor.model.address;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.m1248.android.vendor.model.order.Order;

import java.util.List;

public class Consignee  implements Parcelable {

	private long id;
	private long userId;
	private String name;
	private int provinceId;
	private String province;
	private int cityId;
	private String city;
	private String address;
	private String zipCode;
	private String mobile;
	private boolean defaulted;
	private List<Order> orderList;
	private boolean isChange;
    private int districtId;
    private String district;
	private String buyerName;
	private String buyerMobile;
	private boolean selected;
	private long storeId;
	/**
	 * Set only by mixUpData and included in the Parcel, so the masked state survives a trip
	 * through a Parcel.
	 */
	private boolean hasMixUpData;
	private int nature;

	public static final int DISPLAY_TYPE_NORMAL=10;
	public static final int DISPLAY_TYPE_MIX=20;
	public static final int NATURE_HOME=10;
	public static final int NATURE_COMPANY=20;

	public Consignee() {

	}

	/**
	 * Reads 19 values in the order writeToParcel writes them; each boolean comes back from one
	 * byte, with non-zero meaning true. orderList and isChange are not in the Parcel, so a rebuilt
	 * instance has a null orderList and isChange false.
	 */
	protected Consignee(Parcel in) {
		id = in.readLong();
		userId = in.readLong();
		name = in.readString();
		provinceId = in.readInt();
		province = in.readString();
		cityId = in.readInt();
		city = in.readString();
		districtId = in.readInt();
		district = in.readString();
		address = in.readString();
		zipCode = in.readString();
		mobile = in.readString();
		defaulted = in.readByte() != 0;
		selected = in.readByte() != 0;
		hasMixUpData = in.readByte() != 0;
		buyerName = in.readString();
		buyerMobile = in.readString();
		storeId = in.readLong();
		nature = in.readInt();
	}

	/**
	 * Each boolean is written as a single byte, 1 or 0, to match the readByte checks in the Parcel
	 * constructor. Field order here must mirror the constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeLong(userId);
		dest.writeString(name);
		dest.writeInt(provinceId);
		dest.writeString(province);
		dest.writeInt(cityId);
		dest.writeString(city);
		dest.writeInt(districtId);
		dest.writeString(district);
		dest.writeString(address);
		dest.writeString(zipCode);
		dest.writeString(mobile);
		dest.writeByte((byte) (defaulted ? 1 : 0));
		dest.writeByte((byte) (selected ? 1 : 0));
		dest.writeByte((byte) (hasMixUpData ? 1 : 0));
		dest.writeString(buyerName);
		dest.writeString(buyerMobile);
		dest.writeLong(storeId);
		dest.writeInt(nature);
	}
	
	/**
	 * Joins province, city, district and the cleaned address with no separators, skipping null
	 * parts; if all four are null the result is an empty string. Example: province A, city B, null
	 * district, address " C" plus a newline gives "ABC".
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();

		if (province != null){
			sb.append(province);
		}
		if (city != null){
			sb.append(city);
		}
		if (district != null){
			sb.append(district);
		}
		if (address != null){
			sb.append(getAddress());
		}

		return sb.toString();
	}

	/**
	 * Same join as toString, but any non-null address becomes the fixed mask from getMixAddress,
	 * so street details never appear.
	 */
	public String toMixString() {
		StringBuffer sb = new StringBuffer();

		if (province != null){
			sb.append(province);
		}
		if (city != null){
			sb.append(city);
		}
		if (district != null){
			sb.append(district);
		}
		if (address != null){
			sb.append(getMixAddress());
		}

		return sb.toString();
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	/**
	 * Trims surrounding whitespace, then removes every carriage return and line feed inside, so
	 * multi-line input becomes one line. Null stays null, and the stored field is not changed.
	 */
	public String getAddress() {
		if (address != null){
			return address.trim().replaceAll("\r", "").replaceAll("\n", "");
		}
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public boolean isDefaulted() {
		return defaulted;
	}

	public void setDefaulted(boolean defaulted) {
		this.defaulted = defaulted;
	}

	public int getDistrictId() {
		return districtId;
	}

	public void setDistrictId(int districtId) {
		this.districtId = districtId;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<Consignee> CREATOR = new Creator<Consignee>() {
		@Override
		public Consignee createFromParcel(Parcel in) {
			return new Consignee(in);
		}

		@Override
		public Consignee[] newArray(int size) {
			return new Consignee[size];
		}
	};

	public String getBuyerName() {
		return buyerName;
	}

	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}

	public String getBuyerMobile() {
		return buyerMobile;
	}

	public void setBuyerMobile(String buyerMobile) {
		this.buyerMobile = buyerMobile;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public long getStoreId() {
		return storeId;
	}

	public void setStoreId(long storeId) {
		this.storeId = storeId;
	}

	/**
	 * A name of two or more characters becomes its first character plus two asterisks, and a
	 * one-character name becomes a single asterisk. A null or empty name returns null.
	 */
	public String getMixName(){
		if (name != null){
			if (name.length() == 1){
				return "*";
			}else if (name.length() > 1){
				return name.substring(0,1)+"**";
			}
		}
		return null;
	}

	/**
	 * Keeps up to the first three characters, adds four asterisks and keeps everything from index
	 * 7 on, hiding characters 3 to 6. Example: 13812345678 becomes 138****5678. A null or empty
	 * mobile returns null.
	 */
	public String getMixMobile(){
		if (mobile != null){
			if (mobile.length() == 1){
				return "*";
			}else if (mobile.length() > 1){
				// A mobile of two to six characters keeps at most its first three characters and
				// nothing after the asterisks.
				return mobile.substring(0,Math.min(3,mobile.length()))+"****"+mobile.substring(Math.min(7,mobile.length()),mobile.length());
			}
		}
		return null;
	}

	public String getMixAddress(){
		return "***";
	}

	/**
	 * Overwrites name, mobile and address in place with the same masks the getMix methods return,
	 * so the originals cannot be recovered from this object. An empty name or mobile stays empty
	 * rather than becoming null. A second call leaves the masked values unchanged, since each mask
	 * maps to itself.
	 */
	public void mixUpData(){
		hasMixUpData = true;
		if (name != null){
			if (name.length() == 1){
				name = "*";
			}else if (name.length() > 1){
				name =  name.substring(0,1)+"**";
			}
		}
		if (mobile != null){
			if (mobile.length() == 1){
				mobile = "*";
			}else if (mobile.length() > 1){
				// Same rule as getMixMobile applies to a mobile shorter than seven characters.
				mobile = mobile.substring(0,Math.min(3,mobile.length()))+"****"+mobile.substring(Math.min(7,mobile.length()),mobile.length());
			}
		}
		if (address != null){
			address = "***";
		}
	}

	public boolean isHasMixUpData() {
		return hasMixUpData;
	}

	public List<Order> getOrderList() {
		return orderList;
	}

	public void setOrderList(List<Order> orderList) {
		this.orderList = orderList;
	}

	public boolean isChange() {
		return isChange;
	}

	public void setChange(boolean change) {
		isChange = change;
	}

	/**
	 * id, name, region ids and names, zip code and mobile are copied, and address is copied raw
	 * rather than through getAddress. userId, buyer fields, storeId, nature, orderList and the
	 * defaulted, selected and mixed flags stay at their defaults.
	 */
	public Consignee copyConsignee4DeliverGoods(){
		Consignee consignee4DeliverGoods = new Consignee();
		consignee4DeliverGoods.setId(id);
		consignee4DeliverGoods.setName(name);
		consignee4DeliverGoods.setProvince(province);
		consignee4DeliverGoods.setProvinceId(provinceId);
		consignee4DeliverGoods.setCity(city);
		consignee4DeliverGoods.setCityId(cityId);
		consignee4DeliverGoods.setDistrictId(districtId);
		consignee4DeliverGoods.setDistrict(district);
		consignee4DeliverGoods.setAddress(address);
		consignee4DeliverGoods.setZipCode(zipCode);
		consignee4DeliverGoods.setMobile(mobile);
		consignee4DeliverGoods.setChange(true);
		return consignee4DeliverGoods;
	}

	/**
	 * Only when nature is NATURE_HOME does it append a four-character home-address label in
	 * brackets and colour just the label. Example: a 10-character address puts "(" at index 10, so
	 * start is 11; after the label and ")" the length is 16, so end is 15, and the span covers 11
	 * to 15, excluding ")". Any other nature returns the plain toString text with no span.
	 */
	public SpannableString getFormatAddress(){
		int nature4Hint_start = -1;
		int nature4Hint_end = -1;
		StringBuffer sb = new StringBuffer(toString());
		if (nature == NATURE_HOME){
			sb.append("(");
			nature4Hint_start = sb.length();
			sb.append("家庭地址");
			sb.append(")");
			nature4Hint_end = sb.length() - 1 ;
		}
		SpannableString ss = new SpannableString(sb);
		if (nature == NATURE_HOME){
			if (nature4Hint_start >= 0 && nature4Hint_end >= 0){
				ss.setSpan(new ForegroundColorSpan(Color.parseColor("#D13600")), nature4Hint_start,nature4Hint_end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
		}
		return ss;
	}

	public int getNature() {
		return nature;
	}

	public void setNature(int nature) {
		this.nature = nature;
	}
}
