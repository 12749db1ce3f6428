/*
 * Gift item that can be passed between Android components through a Parcel, with getters and
 * setters for every field. writeToParcel writes ten fields in a fixed order and the Parcel
 * constructor reads them back in the same order, so the two lists must change together. CREATOR is
 * what the framework calls to rebuild a LiveGift or an array of them.
 */
package com.SelsaNor.Wala.bean.live;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveGift implements Parcelable {
    public String giftId;
    public String giftCost;
    public String giftCover;
    public String giftName;
    public String needPlay;
    public boolean isSelect;
    /**
     * An int, unlike the string fields beside it; it is written with writeInt and read back with
     * readInt.
     */
    public int isCombo;
    public String labelColour;
    public String labelValue;
    public String giftCache;



    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; every field, isSelect included, is written each time.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.giftId);
        dest.writeString(this.giftCost);
        dest.writeString(this.giftCover);
        dest.writeString(this.giftName);
        dest.writeString(this.needPlay);
        // The boolean is stored as one byte: 1 for true, 0 for false.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isCombo);
        dest.writeString(this.labelColour);
        dest.writeString(this.labelValue);
        dest.writeString(this.giftCache);
    }

    public LiveGift() {
    }

    /**
     * Each read mirrors one write in writeToParcel at the same position, so adding a field means
     * adding it at the same spot in both methods.
     */
    protected LiveGift(Parcel in) {
        this.giftId = in.readString();
        this.giftCost = in.readString();
        this.giftCover = in.readString();
        this.giftName = in.readString();
        this.needPlay = in.readString();
        // Turns the byte back into a boolean, so any non-zero byte becomes true and 0 becomes
        // false.
        this.isSelect = in.readByte() != 0;
        this.isCombo = in.readInt();
        this.labelColour = in.readString();
        this.labelValue = in.readString();
        this.giftCache = in.readString();
    }

    /**
     * Static CREATOR field the Android framework looks up to build LiveGift objects from a Parcel;
     * newArray only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<LiveGift> CREATOR = new Parcelable.Creator<LiveGift>() {
        @Override
        public LiveGift createFromParcel(Parcel source) {
            return new LiveGift(source);
        }

        @Override
        public LiveGift[] newArray(int size) {
            return new LiveGift[size];
        }
    };

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftCost() {
        return giftCost;
    }

    public void setGiftCost(String giftCost) {
        this.giftCost = giftCost;
    }

    public String getGiftCover() {
        return giftCover;
    }

    public void setGiftCover(String giftCover) {
        this.giftCover = giftCover;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getNeedPlay() {
        return needPlay;
    }

    public void setNeedPlay(String needPlay) {
        this.needPlay = needPlay;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Named setSelect rather than setIsSelect, pairing with isSelect() for the boolean field.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getIsCombo() {
        return isCombo;
    }

    public void setIsCombo(int isCombo) {
        this.isCombo = isCombo;
    }

    public String getLabelColour() {
        return labelColour;
    }

    public void setLabelColour(String labelColour) {
        this.labelColour = labelColour;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public String getGiftCache() {
        return giftCache;
    }

    public void setGiftCache(String giftCache) {
        this.giftCache = giftCache;
    }
}
