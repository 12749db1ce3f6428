/*
 * Backpack gift item that can travel through an Android Parcel. writeToParcel writes six string
 * fields in a fixed order, and the Parcel constructor reads them back in that same order. CREATOR
 * builds instances from a Parcel through that constructor.
 */
package com.SelsaNor.Wala.bean.live;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveBackpack implements Parcelable {
    public String giftCover; //礼物封面
    public String giftId; //礼物Id
    public String giftName; //礼物名字
    public String needPlay;  //是否可播放特效
    public String giftNumber;   //剩余数量
    public String endTime;   //过期时间
    /**
     * Not written to the Parcel, so a copy rebuilt through CREATOR starts with false whatever the
     * sender had.
     */
    public boolean isSelect; //是否选中


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor; isSelect is left
     * out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.giftCover);
        dest.writeString(this.giftId);
        dest.writeString(this.giftName);
        dest.writeString(this.needPlay);
        dest.writeString(this.giftNumber);
        dest.writeString(this.endTime);
    }

    public LiveBackpack() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; swapping two lines would put
     * values into the wrong fields.
     */
    protected LiveBackpack(Parcel in) {
        this.giftCover = in.readString();
        this.giftId = in.readString();
        this.giftName = in.readString();
        this.needPlay = in.readString();
        this.giftNumber = in.readString();
        this.endTime = in.readString();
    }

    /**
     * Static field the Android framework looks up to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<LiveBackpack> CREATOR = new Parcelable.Creator<LiveBackpack>() {
        @Override
        public LiveBackpack createFromParcel(Parcel source) {
            return new LiveBackpack(source);
        }

        @Override
        public LiveBackpack[] newArray(int size) {
            return new LiveBackpack[size];
        }
    };
}
