/*
 * Wraps SQLDataBase for a per-id search history, opening a new SQLDataBase for each call, with
 * every method synchronized on the single instance.
 */
package com.SelsaNor.Wala.database;

import android.content.Context;

import java.util.List;

public class SearchhManage {
    public static SearchhManage instance;
    private Context mContext;

    private SearchhManage(Context mContext) {
        this.mContext = mContext;
    }

    public static SearchhManage getInstance(Context mContext) {
        if (instance == null) {
            instance = new SearchhManage(mContext.getApplicationContext());
        }
        return instance;
    }

    public synchronized List<String> getAllSearch(String id) {
        return new SQLDataBase(mContext).getAllSearch(id);
    }

    public synchronized int deleteAllHistorySearch(String id) {
        return new SQLDataBase(mContext).deleteAllSearch(id);
    }

    public synchronized int deleteOneSearch(String id, String word) {
        return new SQLDataBase(mContext).deleteOneSearch(id, word);
    }

    public synchronized int delLastOneSearch(String id) {
        return new SQLDataBase(mContext).delLastOneSearch(id);
    }

    private synchronized int updateOneSearch(String id, String word) {
        return new SQLDataBase(mContext).updateHistorySearch(id, word);
    }

    private synchronized long addOneSearch(String id, String word) {
        return new SQLDataBase(mContext).addHistorySearch(id, word);
    }

    //更新并且添加搜索记录
    public synchronized void updateAndAddOneSearch(String id, String message) {
        int s = 0;
        // Tries to update an existing entry first; only when no row changed is the word added. At
        // 10 or more entries, the entry delLastOneSearch removes must go first, so a list of 10
        // stays at 10. If that removal deletes nothing, the word is not added.
        if ((s = updateOneSearch(id, message)) <= 0) {
            if (getAllSearch(id).size() >= 10) {
                if (delLastOneSearch(id) > 0) {
                    addOneSearch(id, message);
                }
            } else {
                addOneSearch(id, message);
            }
        }
    }
}
