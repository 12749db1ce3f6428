/*
 * Three onUserDetail overloads deliver user detail with different extras, and errors arrive as one
 * string.
 */
package com.SelsaNor.Wala.callback;

import com.SelsaNor.Wala.bean.UserDetail;

public interface UserDetailCallBack {
    //android层的回调接口
    void onUserDetail(UserDetail detailBean);

    void onUserDetail(UserDetail detail,int level,double exp,String levelTitle,Object data);

    /**
     * isExperience is varargs and may be an empty array.
     */
    void onUserDetail(int code, String desc, UserDetail detail,boolean... isExperience);

    void onUserDetailError(String error);
}
