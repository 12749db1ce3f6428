/*
 * Application-scoped singleton holding a context, with purchase methods synchronized on the
 * instance. Each method returns a constant without reading or writing anything: -1 for the add,
 * update and delete calls, and null for the list query.
 */
package com.SelsaNor.Wala.database;

import android.content.Context;

import com.SelsaNor.Wala.utils.googleutils.Purchase;

import java.util.List;

public class GooglePayManage {

    private Context mContext;

    /**
     * Public and non-final, so code outside getInstance can read or reassign it directly.
     */
    public static GooglePayManage instance;

    private GooglePayManage(Context context) {
        mContext = context;
    }

    public static GooglePayManage getInstance(Context context) {
        if (instance == null) {
            // Storing the application context keeps the singleton from holding the caller's own
            // context.
            instance = new GooglePayManage(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized long addPurchaseCheckFail(String purchaseToken, String signature, String originalData) {
        return -1;
    }

    public synchronized long addPurchaseCheckFail(String userId, Purchase purchase) {
        return -1;
    }

    public synchronized int updatePurchaseCheckFail(String userId, Purchase purchase) {
        return -1;
    }

    public synchronized int deletePurchaseByUserId(String userId, String purchaseToken) {
        return -1;
    }

    public synchronized List<Purchase> getUnDonePurchaseByUserId(String userId) {
        return null;
    }


}
