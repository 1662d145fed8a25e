/*
 * Holds one entry of a customer list and parcels it for passing between Android components. The
 * constructor reads the fields back in the order writeToParcel writes them. houseType and sex are
 * nullable Integers written with a presence byte, while followStatus is a primitive written
 * directly. The getters for houseType and sex turn a null into 0.
 */
package com.talletra.octopus.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述:客户
 */
public class CustomerItem implements Parcelable {
   private int id;
   private String userName;
   private String phonenumber;
   private String followTime;
   private String createTime;
   private String areaName;
   /**
    * Primitive int, so it is always parceled and reads 0 when unset.
    */
   private int followStatus;

    /**
     * Must mirror writeToParcel field for field. houseType and sex are declared near the end of
     * the class, but they still come last in both methods.
     */
    public CustomerItem(Parcel in) {
        id = in.readInt();
        userName = in.readString();
        phonenumber = in.readString();
        followTime = in.readString();
        createTime = in.readString();
        areaName = in.readString();
        followStatus = in.readInt();
        // A zero byte means houseType was null and no int follows it.
        if (in.readByte() == 0) {
            houseType = null;
        } else {
            houseType = in.readInt();
        }
        if (in.readByte() == 0) {
            sex = null;
        } else {
            sex = in.readInt();
        }
    }

    public static final Creator<CustomerItem> CREATOR = new Creator<CustomerItem>() {
        @Override
        public CustomerItem createFromParcel(Parcel in) {
            return new CustomerItem(in);
        }

        @Override
        public CustomerItem[] newArray(int size) {
            return new CustomerItem[size];
        }
    };

    public String getAreaName() {
        return areaName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public String getFollowTime() {
        return followTime;
    }

    /**
     * Unboxes to int and returns 0 for null, so callers can't tell a missing value from a real 0.
     */
    public int getHouseType() {
        return houseType != null? houseType: 0;
    }

    public int getId() {
        return id;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    /**
     * Declared as Integer but never returns null, because null becomes 0.
     */
    public Integer getSex() {
        return sex != null? sex: 0;
    }

    public String getUserName() {
        return userName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }

    /**
     * Takes a primitive int, so this setter can't set houseType back to null.
     */
    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

   /**
    * Although declared here, these fields are parceled last, after followStatus.
    */
   private Integer houseType;
   private Integer sex;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(userName);
        dest.writeString(phonenumber);
        dest.writeString(followTime);
        dest.writeString(createTime);
        dest.writeString(areaName);
        // Written without a presence byte, matching the plain readInt in the constructor.
        dest.writeInt(followStatus);
        // Byte 0 alone for null; byte 1 and then the value otherwise.
        if (houseType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(houseType);
        }
        if (sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sex);
        }
    }
}
