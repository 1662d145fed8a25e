/*
 * Carries one customer's full record and lets Android pass it between components as a Parcelable.
 * writeToParcel and the Parcel constructor must visit the fields in the same order. Each nullable
 * Integer is written as a presence byte: 0 for null, or 1 followed by the int. CREATOR builds
 * instances through that constructor, so adding, removing or reordering a field needs the same
 * change in both methods. Two getters replace nulls with defaults, which changes only what readers
 * see, not what is parceled.
 */
package com.talletra.octopus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerDetail implements Parcelable {
    /**
     * id is the only primitive numeric field, so it is always parceled and reads 0 if never set.
     */
    private int id;
    private String userName;
    private String phonenumber;
    /**
     * The Integer fields below can be null, and each one costs a presence byte in the parcel.
     */
    private Integer sex;
    private Integer houseType;
    private Integer areaId;
    private Integer educationBack;
    private String address;
    private Integer buyAim;
    private Integer clientSource;
    private String tag;
    private String officeAddress;
    private Integer budgetMin;
    private Integer budgetMax;
    private Integer counselorId;
    private String followTime;
    private Integer followStatus;
    private String areaName;
    private String downPayment;
    private Integer houseTypeMold;

    /**
     * Reads in exactly the order writeToParcel writes. If one read is skipped or moved, every
     * later field takes the wrong value, for example a phone number read into the user name slot.
     */
    public CustomerDetail(Parcel in) {
        id = in.readInt();
        userName = in.readString();
        phonenumber = in.readString();
        // A zero byte means writeToParcel saw null and wrote no int; any other byte means an int
        // follows and must be read now.
        if (in.readByte() == 0) {
            sex = null;
        } else {
            sex = in.readInt();
        }
        if (in.readByte() == 0) {
            houseType = null;
        } else {
            houseType = in.readInt();
        }
        if (in.readByte() == 0) {
            areaId = null;
        } else {
            areaId = in.readInt();
        }
        if (in.readByte() == 0) {
            educationBack = null;
        } else {
            educationBack = in.readInt();
        }
        // Strings need no presence byte because writeString and readString carry null themselves.
        address = in.readString();
        if (in.readByte() == 0) {
            buyAim = null;
        } else {
            buyAim = in.readInt();
        }
        if (in.readByte() == 0) {
            clientSource = null;
        } else {
            clientSource = in.readInt();
        }
        tag = in.readString();
        officeAddress = in.readString();
        if (in.readByte() == 0) {
            budgetMin = null;
        } else {
            budgetMin = in.readInt();
        }
        if (in.readByte() == 0) {
            budgetMax = null;
        } else {
            budgetMax = in.readInt();
        }
        if (in.readByte() == 0) {
            counselorId = null;
        } else {
            counselorId = in.readInt();
        }
        followTime = in.readString();
        if (in.readByte() == 0) {
            followStatus = null;
        } else {
            followStatus = in.readInt();
        }
        areaName = in.readString();
        downPayment = in.readString();
        if (in.readByte() == 0) {
            houseTypeMold = null;
        } else {
            houseTypeMold = in.readInt();
        }
    }

    /**
     * Android looks up this static field by name when it rebuilds the object; newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<CustomerDetail> CREATOR = new Creator<CustomerDetail>() {
        @Override
        public CustomerDetail createFromParcel(Parcel in) {
            return new CustomerDetail(in);
        }

        @Override
        public CustomerDetail[] newArray(int size) {
            return new CustomerDetail[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public Integer getBudgetMax() {
        return budgetMax;
    }

    public Integer getBudgetMin() {
        return budgetMin;
    }

    public Integer getBuyAim() {
        return buyAim;
    }

    public Integer getClientSource() {
        return clientSource;
    }

    public Integer getCounselorId() {
        return counselorId;
    }

    /**
     * Returns "" instead of null so display code can use it directly. The field itself stays null
     * and is still parceled as null.
     */
    public String getDownPayment() {
        return downPayment == null ? "" : downPayment;
    }

    public Integer getEducationBack() {
        return educationBack;
    }

    public Integer getFollowStatus() {
        return followStatus;
    }

    public String getFollowTime() {
        return followTime;
    }

    public Integer getHouseType() {
        return houseType;
    }

    /**
     * Reports 1 when the value is absent. The field stays null, so writeToParcel writes a 0
     * presence byte, and the copy built on the other side again reports 1.
     */
    public  Integer getHouseTypeMold() {
        return houseTypeMold != null ? houseTypeMold:1;
    }

    public int getId() {
        return id;
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public Integer getSex() {
        return sex;
    }

    public String getTag() {
        return tag;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBudgetMax(Integer budgetMax) {
        this.budgetMax = budgetMax;
    }

    public void setBudgetMin(Integer budgetMin) {
        this.budgetMin = budgetMin;
    }

    public void setBuyAim(Integer buyAim) {
        this.buyAim = buyAim;
    }

    public void setClientSource(Integer clientSource) {
        this.clientSource = clientSource;
    }

    public void setCounselorId(Integer counselorId) {
        this.counselorId = counselorId;
    }

    public void setDownPayment(String downPayment) {
        this.downPayment = downPayment;
    }

    public void setEducationBack(Integer educationBack) {
        this.educationBack = educationBack;
    }

    public void setFollowStatus(Integer followStatus) {
        this.followStatus = followStatus;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }

    public void setHouseType(Integer houseType) {
        this.houseType = houseType;
    }

    public void setHouseTypeMold(Integer houseTypeMold) {
        this.houseTypeMold = houseTypeMold;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOfficeAddress(String officeAddress) {
        this.officeAddress = officeAddress;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        // 0 means no field holds a file descriptor, which is true of every field here.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first and without a presence byte, matching the first readInt in the
        // constructor.
        dest.writeInt(id);
        dest.writeString(userName);
        dest.writeString(phonenumber);
        if (sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sex);
        }
        if (houseType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(houseType);
        }
        if (areaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(areaId);
        }
        if (educationBack == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(educationBack);
        }
        dest.writeString(address);
        if (buyAim == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(buyAim);
        }
        if (clientSource == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(clientSource);
        }
        dest.writeString(tag);
        dest.writeString(officeAddress);
        if (budgetMin == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(budgetMin);
        }
        if (budgetMax == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(budgetMax);
        }
        if (counselorId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(counselorId);
        }
        dest.writeString(followTime);
        if (followStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(followStatus);
        }
        dest.writeString(areaName);
        // downPayment is written from the raw field, so a null stays null here even though its
        // getter returns "".
        dest.writeString(downPayment);
        if (houseTypeMold == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(houseTypeMold);
        }
    }
}
