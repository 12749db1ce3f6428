/*
 * Holds three URL strings and a label type string, and can travel through both Android parcels and
 * Java serialization. Parcel reads and writes go through ParcelUtils from io.rong.common rather
 * than Parcel directly. The constructor pulls values in the same ar, en, zh, type order that
 * writeToParcel pushes them, so a change to one order needs the same change to the other.
 */
package com.SelsaNor.Wala.domain;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

import java.io.Serializable;

/**
 * Java serialization works from the four instance fields themselves and does not use writeToParcel
 * or CREATOR, so the two paths stay independent.
 */
public class DiyLebal implements Parcelable, Serializable {

    private String arUrl;
    private String enUrl;
    private String zhUrl;
    private String labelType;

    /**
     * Values are assigned through the setters, so any logic added to a setter also runs during
     * parcel reads.
     */
    protected DiyLebal(Parcel in) {
        setArUrl(ParcelUtils.readFromParcel(in));
        setEnUrl(ParcelUtils.readFromParcel(in));
        setZhUrl(ParcelUtils.readFromParcel(in));
        setLabelType(ParcelUtils.readFromParcel(in));
    }

    public DiyLebal() {

    }

    public static final Creator<DiyLebal> CREATOR = new Creator<DiyLebal>() {
        @Override
        public DiyLebal createFromParcel(Parcel in) {
            return new DiyLebal(in);
        }

        @Override
        public DiyLebal[] newArray(int size) {
            return new DiyLebal[size];
        }
    };

    public String getArUrl() {
        return arUrl;
    }

    public void setArUrl(String arUrl) {
        this.arUrl = arUrl;
    }

    public String getEnUrl() {
        return enUrl;
    }

    public void setEnUrl(String enUrl) {
        this.enUrl = enUrl;
    }

    public String getZhUrl() {
        return zhUrl;
    }

    public void setZhUrl(String zhUrl) {
        this.zhUrl = zhUrl;
    }

    public String getLabelType() {
        return labelType;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getArUrl());
        ParcelUtils.writeToParcel(dest, getEnUrl());
        ParcelUtils.writeToParcel(dest, getZhUrl());
        ParcelUtils.writeToParcel(dest, getLabelType());
    }

    @Override
    public String toString() {
        return "DiyLebal{" +
                "arUrl='" + arUrl + '\'' +
                ", enUrl='" + enUrl + '\'' +
                ", zhUrl='" + zhUrl + '\'' +
                ", labelType='" + labelType + '\'' +
                '}';
    }
}
