// Stand-in for RongCloud's parcel helpers (SDK not served): null-safe Parcel writes and reads, each value behind a presence flag.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ParcelUtils {
    private static final int NULL = 0;
    private static final int PRESENT = 1;

    public static void writeToParcel(Parcel out, String value) {
        out.writeInt(value == null ? NULL : PRESENT);
        if (value != null) out.writeString(value);
    }

    public static void writeToParcel(Parcel out, Integer value) {
        out.writeInt(value == null ? NULL : PRESENT);
        if (value != null) out.writeInt(value);
    }

    public static void writeToParcel(Parcel out, Long value) {
        out.writeInt(value == null ? NULL : PRESENT);
        if (value != null) out.writeLong(value);
    }

    public static void writeToParcel(Parcel out, Double value) {
        out.writeInt(value == null ? NULL : PRESENT);
        if (value != null) out.writeDouble(value);
    }

    public static void writeToParcel(Parcel out, Float value) {
        out.writeInt(value == null ? NULL : PRESENT);
        if (value != null) out.writeFloat(value);
    }

    public static void writeToParcel(Parcel out, Parcelable value) {
        out.writeInt(value == null ? NULL : PRESENT);
        if (value != null) out.writeParcelable(value, 0);
    }

    /** Same as writeListToParcel. */
    public static <T> void writeToParcel(Parcel out, List<T> list) {
        writeListToParcel(out, list);
    }

    public static <T> void writeListToParcel(Parcel out, List<T> list) {
        out.writeInt(list == null ? NULL : PRESENT);
        if (list != null) out.writeList(list);
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == PRESENT ? in.readString() : null;
    }

    public static int readIntFromParcel(Parcel in) {
        return in.readInt() == PRESENT ? in.readInt() : 0;
    }

    public static long readLongFromParcel(Parcel in) {
        return in.readInt() == PRESENT ? in.readLong() : 0L;
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        return in.readInt() == PRESENT ? in.<T>readParcelable(cls.getClassLoader()) : null;
    }

    public static <T> ArrayList<T> readListFromParcel(Parcel in, Class<T> cls) {
        if (in.readInt() != PRESENT) return null;
        ArrayList<T> list = new ArrayList<>();
        in.readList(list, cls.getClassLoader());
        return list;
    }
}
