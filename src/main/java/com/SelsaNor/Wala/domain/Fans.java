/*
 * Wraps a fan name and a fan level string and passes them through an Android Parcel using
 * ParcelUtils helpers. The Parcel constructor reads name then level, matching the order
 * writeToParcel writes them; swapping either side would put the level into the name field.
 */
package com.SelsaNor.Wala.domain;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

public class Fans implements Parcelable {

    private String fansName;
    private String fansLevel;

    /**
     * Fills fields through the setters rather than direct assignment, so setter changes also
     * affect parcel reads.
     */
    protected Fans(Parcel in) {
        setFansName(ParcelUtils.readFromParcel(in));
        setFansLevel(ParcelUtils.readFromParcel(in));
    }

    public Fans() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getFansName());
        ParcelUtils.writeToParcel(dest, getFansLevel());

    }

    public static final Creator<Fans> CREATOR = new Creator<Fans>() {
        @Override
        public Fans createFromParcel(Parcel in) {
            return new Fans(in);
        }

        @Override
        public Fans[] newArray(int size) {
            return new Fans[size];
        }
    };

    public String getFansName() {
        return fansName;
    }

    public void setFansName(String fansName) {
        this.fansName = fansName;
    }

    public String getFansLevel() {
        return fansLevel;
    }

    public void setFansLevel(String fansLevel) {
        this.fansLevel = fansLevel;
    }

    @Override
    public String toString() {
        return "Fans{" +
                "fansName='" + fansName + '\'' +
                ", fansLevel='" + fansLevel + '\'' +
                '}';
    }

    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
