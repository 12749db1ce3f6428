/*
 * Holds one string under each of three keys, zh, ar and en, and moves them across an Android
 * Parcel through ParcelUtils. Reading and writing both follow zh, ar, en, so the constructor and
 * writeToParcel must keep that same sequence.
 */
package com.SelsaNor.Wala.domain;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

public class FansContent implements Parcelable {
private String zh;
private String ar;
private String en;

    /**
     * Leaves all three strings null until a setter or a parcel read assigns them.
     */
    public FansContent() {

    }

    protected FansContent(Parcel in) {
        setZh(ParcelUtils.readFromParcel(in));
        setAr(ParcelUtils.readFromParcel(in));
        setEn(ParcelUtils.readFromParcel(in));
    }

    /**
     * Android rebuilds instances from parcels through this static field; newArray only allocates
     * an array of nulls with the requested length.
     */
    public static final Creator<FansContent> CREATOR = new Creator<FansContent>() {
        @Override
        public FansContent createFromParcel(Parcel in) {
            return new FansContent(in);
        }

        @Override
        public FansContent[] newArray(int size) {
            return new FansContent[size];
        }
    };

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getAr() {
        return ar;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getZh());
        ParcelUtils.writeToParcel(dest, getAr());
        ParcelUtils.writeToParcel(dest, getEn());
    }

    @Override
    public String toString() {
        return "FansContent{" +
                "zh='" + zh + '\'' +
                ", ar='" + ar + '\'' +
                ", en='" + en + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
