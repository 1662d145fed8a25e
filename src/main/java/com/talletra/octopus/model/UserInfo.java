/*
 * Carries the logged-in user's profile between screens by writing itself into a Parcel and
 * rebuilding itself from one. A Parcel stores values without names, so writeToParcel and the
 * Parcel constructor must use the same field order and types. A new field has to be added to both
 * at the same position. Only the avatar can be changed after the object is built.
 */
package com.talletra.octopus.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述:登录用户信息 (JSON fields userId, userName, nickName, phonenumber, avatar, deptId,
 * createTime). Parcelable so it can travel as the "user" extra.
 */
public class UserInfo implements Parcelable {
    private int userId;
    private String userName;
    private String nickName;
    private String phonenumber;
    private String avatar;
    private int deptId;
    private String createTime;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected UserInfo(Parcel in) {
        userId = in.readInt();
        userName = in.readString();
        nickName = in.readString();
        phonenumber = in.readString();
        avatar = in.readString();
        deptId = in.readInt();
        createTime = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when it reads a UserInfo back from an
     * Intent extra or Bundle; newArray serves typed arrays of it.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * The one mutable field, so a screen can show a new avatar without rebuilding the object;
     * other screens see the change only if the object is parcelled again.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getDeptId() {
        return deptId;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sequence is int, four strings, int, string; reordering any line here without the same change
     * in the constructor shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeString(userName);
        dest.writeString(nickName);
        dest.writeString(phonenumber);
        dest.writeString(avatar);
        dest.writeInt(deptId);
        dest.writeString(createTime);
    }
}
