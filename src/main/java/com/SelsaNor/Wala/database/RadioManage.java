/*
 * Wraps SQLDataBase for two per-id lists of strings, a history list and a search list, opening a
 * new SQLDataBase for each call. Every method synchronizes on the single instance. Java locks are
 * reentrant, so the combined update-and-add methods can call the other synchronized methods while
 * holding the lock.
 */
package com.SelsaNor.Wala.database;

import android.content.Context;

import java.util.List;

public class RadioManage {
    public static RadioManage instance;
    private Context mContext;

    private RadioManage(Context mContext) {
        this.mContext = mContext;
    }

    public static RadioManage getInstance(Context mContext) {
        if (instance == null) {
            instance = new RadioManage(mContext.getApplicationContext());
        }
        return instance;
    }

    //获取所有的历史记录
    public synchronized List<String> getAllHistory(String id) {
        return new SQLDataBase(mContext).getAllRadioId(id);
    }

    public synchronized int deleteAll(String id) {
        return new SQLDataBase(mContext).deleteAllRadio(id);
    }

    public synchronized int deleteRadio(String id, String word) {
        return new SQLDataBase(mContext).deleteRadio(id, word);
    }

    //更新一条历史记录
    private synchronized int updateOneHistory(String id, String word) {
        return new SQLDataBase(mContext).updateRadio(id, word);
    }

    //添加一条历史记录
    private synchronized long addOneHistory(String id, String word) {
        return new SQLDataBase(mContext).addHistoryRaido(id, word);
    }

    //更新并添加一条历史记录
    public synchronized void updateAndAddOneHistory(String id, String word) {
        // Only when the update reports no changed row (a result of 0 or less) is the word added as
        // a new entry.
        int s = updateOneHistory(id, word);
        if (s <= 0) {
            addOneHistory(id, word);
        }
    }

    public synchronized List<String> getAllRadioSearch(String id) {
        return new SQLDataBase(mContext).getAllRadioSearch(id);
    }

    public synchronized int deleteAllRadioSearch(String id) {
        return new SQLDataBase(mContext).deleteAllRadioSearch(id);
    }

    public synchronized int deleteRadioOneSearch(String id, String word) {
        return new SQLDataBase(mContext).deleteRadioOneSearch(id, word);
    }

    public synchronized int delLastRadioOneSearch(String id) {
        return new SQLDataBase(mContext).delLastRadioOneSearch(id);
    }

    private synchronized int updateRadioSearch(String id, String word) {
        return new SQLDataBase(mContext).updateRadioSearch(id, word);
    }

    private synchronized long addRadioSearch(String id, String word) {
        return new SQLDataBase(mContext).addRadioSearch(id, word);
    }

    //更新并且添加搜索记录
    public synchronized void updateAndAddOneSearch(String id, String message) {
        int s = 0;
        s = updateRadioSearch(id, message);

        // Caps the search list at 10: with 10 or more entries, the one delLastRadioOneSearch picks
        // is removed first, and the new word is added only if that removal reports a deleted row.
        // Example: 10 entries and a new word give one removed and one added, so the count is 10
        // again; a removal that deletes nothing drops the new word.
        if (s <= 0) {
            if (getAllRadioSearch(id).size() >= 10) {
                if (delLastRadioOneSearch(id) > 0) {
                    addRadioSearch(id, message);
                }
            } else {
                addRadioSearch(id, message);
            }
        }
    }
}
