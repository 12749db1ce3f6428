/*
 * Carries one text color string and four cover strings as a value object that Android can pass
 * between components through a Parcel. The Parcel constructor, reached through CREATOR, reads the
 * five strings in exactly the order writeToParcel writes them, so the two sequences must change
 * together; adding or reordering a field on only one side shifts every later value into the wrong
 * field.
 */
package com.SelsaNor.Wala.domain;

import android.os.Parcel;
import android.os.Parcelable;

//聊天气泡
public class Bubble implements Parcelable {

    /**
     * Defaults to an empty string only for objects built with the no-argument constructor; a
     * parcel read replaces it with whatever was written, which is null if null was written.
     */
    private String text_color = "";

    private String usecover_android;
    private String usecover_android_ar;
    private String usecover_ios;
    private String usecover_ios_ar;


    public Bubble() {
    }

    protected Bubble(Parcel in) {
        text_color = in.readString();
        usecover_android = in.readString();
        usecover_android_ar = in.readString();
        usecover_ios = in.readString();
        usecover_ios_ar = in.readString();
    }

    public String getText_color() {
        return text_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public String getUsecover_android() {
        return usecover_android;
    }

    public void setUsecover_android(String usecover_android) {
        this.usecover_android = usecover_android;
    }

    public String getUsecover_android_ar() {
        return usecover_android_ar;
    }

    public void setUsecover_android_ar(String usecover_android_ar) {
        this.usecover_android_ar = usecover_android_ar;
    }

    public String getUsecover_ios() {
        return usecover_ios;
    }

    public void setUsecover_ios(String usecover_ios) {
        this.usecover_ios = usecover_ios;
    }

    public String getUsecover_ios_ar() {
        return usecover_ios_ar;
    }

    public void setUsecover_ios_ar(String usecover_ios_ar) {
        this.usecover_ios_ar = usecover_ios_ar;
    }

    @Override
    public String toString() {
        return "Bubble{" +
                "text_color='" + text_color + '\'' +
                ", usecover_android='" + usecover_android + '\'' +
                ", usecover_android_ar='" + usecover_android_ar + '\'' +
                ", usecover_ios='" + usecover_ios + '\'' +
                ", usecover_ios_ar='" + usecover_ios_ar + '\'' +
                '}';
    }


    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text_color);
        dest.writeString(this.usecover_android);
        dest.writeString(this.usecover_android_ar);
        dest.writeString(this.usecover_ios);
        dest.writeString(this.usecover_ios_ar);
    }

    /**
     * Android looks up this static field by name to rebuild a Bubble from a parcel; newArray only
     * allocates an array of nulls with the requested length.
     */
    public static final Creator<Bubble> CREATOR = new Creator<Bubble>() {
        @Override
        public Bubble createFromParcel(Parcel source) {
            return new Bubble(source);
        }

        @Override
        public Bubble[] newArray(int size) {
            return new Bubble[size];
        }
    };
}
