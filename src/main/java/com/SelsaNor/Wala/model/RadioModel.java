/*
 * Radio home, details, lists by type, country, rank, follows and recommendation, search, enter and
 * leave, play and follow. The list queries share RadioListCallback; enter and leave share
 * RadioEnterCallback; radioPlay takes no callback and returns nothing.
 */
package com.SelsaNor.Wala.model;

import com.SelsaNor.Wala.callback.radio.RadioCountryCallback;
import com.SelsaNor.Wala.callback.radio.RadioEnterCallback;
import com.SelsaNor.Wala.callback.radio.RadioHomeCallback;
import com.SelsaNor.Wala.callback.radio.RadioInfoCallback;
import com.SelsaNor.Wala.callback.radio.RadioInfoListCallback;
import com.SelsaNor.Wala.callback.radio.RadioListCallback;
import com.SelsaNor.Wala.callback.radio.RadioSearchCallback;
import com.SelsaNor.Wala.callback.radio.RadioTypeCallback;
import com.SelsaNor.Wala.callback.radio.RadioWriteCallback;

import java.util.List;

public interface RadioModel {


    void getRadioHome(RadioHomeCallback callback);


    void getRadioInfo(String radioId, RadioInfoCallback callback);


    void getRadioListByType(String type, int page, RadioListCallback callback);


    void getRadioListByCountry(String countryId, int page, RadioListCallback callback);

    void getRadioListenerType(RadioTypeCallback callback);


    /**
     * The listener list by type takes no page, unlike getRadioListByType.
     */
    void getRadioListenerList(String type, RadioListCallback callback);


    void getRadioInfoList(RadioInfoListCallback callback);


    void getRadioCountry(RadioCountryCallback callback);


    void searchRadio(String key, RadioSearchCallback callback);


    /**
     * Entering takes a stream id besides the radio id, while leaveRadio needs only the radio id.
     */
    void enterRadio(String radioId, String streamId, RadioEnterCallback callback);


    void leaveRadio(String radioId, RadioEnterCallback callback);


    void radioPlay(String radioId);


    /**
     * followRadio and unFollowRadio both take a single id and answer on RadioWriteCallback.
     */
    void followRadio(String id, RadioWriteCallback callback);


    void unFollowRadio(String id, RadioWriteCallback callback);


    void getRadioRank(int page, RadioListCallback callback);


    void getRadioFollow(int page, RadioListCallback callback);


    /**
     * Takes a list of ids and answers on the same RadioListCallback as the paged lists, but
     * without a page.
     */
    void getRadioById(List<String> ids, RadioListCallback callback);


    void getRadioRecommend(int page, RadioListCallback callback);

}
