/*
 * Groups store items into seven lists and moves them across Android Parcels. writeToParcel writes
 * the lists in a fixed order and the Parcel constructor reads them back in the same order, so the
 * two must change together. resetData clears selection and sets the currency type on gift lists
 * that the caller supplies.
 */
package com.SelsaNor.Wala.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Souvenir implements Parcelable {

    private List<Gift> freeGift;//免费礼物
    private List<Gift> gift;//礼物
    private List<Gift> jewelGift;//钻石礼物
    private List<StoreDriver> vehicle;//座驾
    private List<Magic> magic;//魔法表情
    private List<Gift> noble_gift;//贵族礼物
    private List<Gift> vip;//贵族礼物

    /**
     * Both constructors create every list and the class has no setters, so the getters never
     * return null.
     */
    public Souvenir() {
        freeGift = new ArrayList<>();
        gift = new ArrayList<>();
        jewelGift = new ArrayList<>();
        vehicle = new ArrayList<>();
        magic = new ArrayList<>();
        noble_gift = new ArrayList<>();
        vip = new ArrayList<>();
    }

    /**
     * The lists are created first because readList appends into an existing list. Reads must
     * follow the write order, or items land in the wrong list or fail to unmarshal.
     */
    protected Souvenir(Parcel in) {
        freeGift = new ArrayList<>();
        gift = new ArrayList<>();
        jewelGift = new ArrayList<>();
        vehicle = new ArrayList<>();
        magic = new ArrayList<>();
        noble_gift = new ArrayList<>();
        vip = new ArrayList<>();
        in.readList(freeGift, Gift.class.getClassLoader());
        in.readList(gift, Gift.class.getClassLoader());
        in.readList(jewelGift, Gift.class.getClassLoader());
        in.readList(vehicle, StoreDriver.class.getClassLoader());
        in.readList(magic, Magic.class.getClassLoader());
        in.readList(noble_gift, Gift.class.getClassLoader());
        in.readList(vip, Gift.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild a Souvenir from a Parcel and to size arrays of Souvenir.
     */
    public static final Creator<Souvenir> CREATOR = new Creator<Souvenir>() {
        @Override
        public Souvenir createFromParcel(Parcel in) {
            return new Souvenir(in);
        }

        @Override
        public Souvenir[] newArray(int size) {
            return new Souvenir[size];
        }
    };

    public List<Gift> getFreeGift() {
        return freeGift;
    }

    public List<Gift> getGift() {
        return gift;
    }

    public List<Gift> getJewelGift() {
        return jewelGift;
    }

    public List<StoreDriver> getVehicle() {
        return vehicle;
    }

    public List<Magic> getMagic() {
        return magic;
    }

    public List<Gift> getVip() {
        return vip;
    }

    public List<Gift> getNoble_gift() {
        return noble_gift;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将所有的礼物 选中状态 置为 未选中，并设置货币类型
     *
     * @param freeGift 免费礼物
     * @param gift     付费礼物
     */
    public void resetData(List<Gift> freeGift, List<Gift> gift) {
        // Works on the lists passed in, not on this object's fields, and skips either list when it
        // is null. Paid items get currency type 1 and free items get 0. If the same list is passed
        // for both, the free loop runs second and leaves every item at 0.
        if (gift != null) {
            for (int i = 0; i < gift.size(); i++) {
                gift.get(i).setSelect(false);
                gift.get(i).setCurrencyType(1);
            }
        }

        if (freeGift != null) {
            for (int i = 0; i < freeGift.size(); i++) {
                freeGift.get(i).setSelect(false);
                freeGift.get(i).setCurrencyType(0);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element according to its runtime type, so StoreDriver, which is
        // Serializable, goes through Java serialization.
        dest.writeList(freeGift);
        dest.writeList(gift);
        dest.writeList(jewelGift);
        dest.writeList(vehicle);
        dest.writeList(magic);
        dest.writeList(noble_gift);
        dest.writeList(vip);
    }
}
