/*
 * Forwards friend requests, friend-list pages and reports to a FriendModelImpl. It also matches
 * the phone's contacts against app users in batches of ten numbers. firstFormat normalises the
 * contact numbers into formatContactList, and secondFormat removes the next batch from that list
 * and sends it only while isRequest is false, then sets it true. Later batches go out through
 * getContactFriendByApp, but only after isRequest has been cleared with setRequest(false). The
 * action methods call onStartRequest before checking the id and report a failure string for an
 * empty id.
 */
package com.SelsaNor.Wala.controller;

import android.text.TextUtils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Contact;
import com.SelsaNor.Wala.bean.FacebookFriend;
import com.SelsaNor.Wala.callback.friend.FriendContactCallback;
import com.SelsaNor.Wala.callback.friend.FriendFacebookCallback;
import com.SelsaNor.Wala.callback.friend.FriendListCallback;
import com.SelsaNor.Wala.callback.friend.FriendRequestCallback;
import com.SelsaNor.Wala.callback.friend.ReportCallback;
import com.SelsaNor.Wala.model.FriendModel;
import com.SelsaNor.Wala.model.impl.FriendModelImpl;
import com.SelsaNor.Wala.utils.Checkutil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.facebook.AccessToken;

import java.util.ArrayList;
import java.util.List;

public class FriendController {

    private FriendModel model;

    /**
     * Numbers still waiting to be sent. firstFormat sets it and secondFormat reads it, so
     * firstFormat must run before getContactFriendByApp.
     */
    private List<String> formatContactList;

    /**
     * Set true when a contact batch is sent. Only setRequest clears it, and while it is true
     * secondFormat sends nothing.
     */
    private boolean isRequest=false;

    public FriendController() {
        this.model=new FriendModelImpl();
    }

    public boolean isRequest() {
        return isRequest;
    }

    public void setRequest(boolean request) {
        isRequest = request;
    }

    public List<String> getFormatContactList() {
        return formatContactList;
    }

    public void getMyFriends(int page, FriendListCallback callback){
        model.getMyFriends(page,callback);
    }

    public void getFriendRequest(int page, FriendListCallback callback){
        model.getFriendRequest(page,callback);
    }

    public void getAddFriendRequest(int page,FriendListCallback callback){
        model.getAddFriendRequest(page,callback);
    }

    public void getContactFriendByApp(int position,FriendContactCallback callback){
        if(callback!=null){
            // onStartContact fires even when isRequest blocks the batch or nothing is left to
            // send.
            callback.onStartContact();
        }
        secondFormat(position,callback);
    }

    public void getFacebookFriendByApp(List<FacebookFriend> facebookFriends,FriendFacebookCallback callback){
        String ids=convertId(facebookFriends);
        // An empty id string, which an empty Facebook list gives, returns an empty result list
        // without a request.
        if(!TextUtils.isEmpty(ids)){
            model.getFacebookFriendByApp(ids,callback);
        }else {
            if(callback!=null){
                callback.getUsingAppByFacebookFriend(new ArrayList<>());
            }
        }
    }
    public void getFacebook(AccessToken token, FriendFacebookCallback callback){
        model.getFacebookFriend(token, callback);
    }

    /**
     * The start callback fires before the id check, so the callback also sees a start for an empty
     * id that then fails at once. The agree, refuse, remove, delete and block methods below follow
     * the same order.
     */
    public void addFriendRequest(int position,String id,FriendRequestCallback callback){
       if(callback!=null){
           callback.onStartRequest();
       }
        if(!TextUtils.isEmpty(id)){
            model.sendAddFriendRequest(position,id,callback);
        }else {
            if(callback!=null){
                callback.onFriendRequestFail(UIUtil.getString(R.string.fail));
            }
        }
    }

    public void agreeFriendRequest(int position,String id,FriendRequestCallback callback){
        if(callback!=null){
            callback.onStartRequest();
        }
        if(!TextUtils.isEmpty(id)){
            model.agreeFriendRequest(position,id,callback);
        }else {
            if(callback!=null){
                callback.onFriendRequestFail(UIUtil.getString(R.string.fail));
            }
        }
    }

    public void refuseFriendRequest(int position,String id,FriendRequestCallback callback){
        if(callback!=null){
            callback.onStartRequest();
        }
        if(!TextUtils.isEmpty(id)){
            model.refuseFriendRequest(position,id,callback);
        }else {
            if(callback!=null){
                callback.onFriendRequestFail(UIUtil.getString(R.string.fail));
            }
        }
    }
    public void removeFriendRequest(int position,String id,FriendRequestCallback callback){
        if(callback!=null){
            callback.onStartRequest();
        }
        if(!TextUtils.isEmpty(id)){
            LogUtil.i("removeFriendRequest","=====id===="+id);
            model.removeFriendRequest(position,id,callback);
        }else {
            if(callback!=null){
                callback.onFriendRequestFail(UIUtil.getString(R.string.fail));
            }
        }
    }

    public void removeAllFriendRequest(FriendRequestCallback callback){
        if(callback!=null){
            callback.onStartRequest();
        }
        // -2 marks the "delete all" request
        model.removeFriendRequest(-2,"", callback);
    }
    public void deleteFriendRequest(int position,String id,FriendRequestCallback callback){
        if(callback!=null){
            callback.onStartRequest();
        }
        if(!TextUtils.isEmpty(id)){
            model.deleteFriendRequest(position,id,callback);
        }else {
            if(callback!=null){
                callback.onFriendRequestFail(UIUtil.getString(R.string.fail));
            }
        }
    }

    public void addBlackFriendRequest(int position,String id,FriendRequestCallback callback){
        if(callback!=null){
            callback.onStartRequest();
        }
        if(!TextUtils.isEmpty(id)){
            model.addBlackRequest(position,id,callback);
        }else {
            if(callback!=null){
                callback.onFriendRequestFail(UIUtil.getString(R.string.fail));
            }
        }
    }

    /**
     * Strips symbols from each number, then removes the given country codes. Any numbers still
     * pending from an earlier call are replaced.
     */
    public void firstFormat(int position,List<Contact> contactList, List<String>countryCodeList, FriendContactCallback callback){
        List<String> stringList=new ArrayList<>();
        int contactSize=contactList.size();
        for (int j=0;j<contactSize;j++){
            String contactNum=contactList.get(j).getContactNum();
            contactNum=Checkutil.removeSymbol(contactNum);
            stringList.add(contactNum);
        }
        formatContactList=Checkutil.removeCountryCode(countryCodeList,stringList);
        secondFormat(position,callback);
    }
    private void secondFormat(int position,FriendContactCallback callback){
        if(isRequest){
            return;
        }
        // Example: 23 pending numbers go out as batches of 10, 10 and then 3, each one sent only
        // after isRequest is cleared.
        int indexSize=10;
        int size=formatContactList.size();
        List<String> stringList=new ArrayList<>();
        if(size>indexSize){
            for (int i=0;i<indexSize;i++){
                stringList.add(formatContactList.get(i));
            }
        }else {
            stringList.addAll(formatContactList);
        }
        // removeAll also drops later duplicates of any number in this batch, so a repeated number
        // is sent only once.
        formatContactList.removeAll(stringList);
        // An empty batch ends the chain with no callback.
        if(stringList.size()>0){
            String param=Checkutil.convert2Param(stringList);
            if(!TextUtils.isEmpty(param)&&!isRequest){
                isRequest=true;
                model.getContactFriendByApp(position,param,callback);
            }else {
                // When the batch converts to an empty parameter, the next batch is tried at once.
                // This ends because every pass removes at least one number.
                secondFormat(position,callback);
            }
        }
    }

    /**
     * Joins the ids with commas and no trailing comma, for example ids 1, 2 and 3 give "1,2,3",
     * and an empty list gives "".
     */
    private String convertId(List<FacebookFriend> facebookFriends){
        StringBuilder builder=new StringBuilder();
        int facbookSize=facebookFriends.size();
        FacebookFriend facebookFriend;
        for (int i=0; i<facbookSize;i++){
            facebookFriend=facebookFriends.get(i);
            if(i==facbookSize-1){
                builder.append(facebookFriend.getId());
            }else {
                builder.append(facebookFriend.getId()+",");
            }
        }
        LogUtil.i("FriendController","convertId"+builder.toString());
        return builder.toString();
    }

    public void report(String id,ReportCallback callback){
        // The id is passed on without the empty check the other actions use.
        model.report(id,callback);
    }

}
