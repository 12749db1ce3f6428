/*
 * Delivers changed data as an untyped Object tagged with an int type, so receivers must cast it
 * themselves.
 */
package com.SelsaNor.Wala.myinterface;

public interface HotChangeDataListener {
    void onChangeData(int type, Object data);
}
