/*
 * Success passes a Conch list; failure passes no detail.
 */
package com.SelsaNor.Wala.callback.pay;

import com.SelsaNor.Wala.bean.Conch;

import java.util.List;

public interface ConchCallback {
    void getConchList(List<Conch> list);
    void getConchListFail();
}
