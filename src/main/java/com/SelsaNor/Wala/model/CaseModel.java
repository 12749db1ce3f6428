/*
 * Two lookups, a flag and a clan's treasure box info by clan id, both answered on
 * CaseDataCallback.
 */
package com.SelsaNor.Wala.model;

import com.SelsaNor.Wala.callback.CaseDataCallback;

public interface CaseModel {


     void getFlag(CaseDataCallback callback);


     void getClanTreasureBoxInfo(String clanId, CaseDataCallback callback);

}
