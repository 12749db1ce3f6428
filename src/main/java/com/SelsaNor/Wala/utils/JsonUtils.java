/*
 * Builds a user-facing message for an effect from its four inputs by choosing a localized string
 * and joining the value to it. Any combination it does not recognize yields an empty string.
 */
package com.SelsaNor.Wala.utils;

import android.text.TextUtils;

import com.SelsaNor.Wala.R;

public class JsonUtils {


    public static String pasreData(String effect,String type,String value,String result){

        LogUtil.i("JsonUtils","effect="+effect);
        LogUtil.i("JsonUtils","type="+type);
        LogUtil.i("JsonUtils","value="+value);
        LogUtil.i("JsonUtils","result="+result);

        // An "inc" effect produces text only for charm and ignores result; any other inc type
        // falls through to the empty string.
        if(!TextUtils.isEmpty(effect)&&effect.equals("inc")){
                if("charm".equals(type)) return UIUtil.getString(R.string.magic_update_charm)+value;

        } else if(!TextUtils.isEmpty(effect)&&effect.equals("dec")&&"success".equals(result)){

            // A "dec" effect needs result to be exactly "success", and a null type is skipped.
            if(type!=null){

                if(type.equals("charm")) return UIUtil.getString(R.string.magic_reduce_charm)+value;
                if(type.equals("exp")) return UIUtil.getString(R.string.magic_reduce_exp)+value;
                // Durations get an "s" suffix, e.g. value "30" gives the banned-talk text followed
                // by "30s". For kicked, the duration comes before the text.
                if(type.equals("banned_talk")) return UIUtil.getString(R.string.magic_banned_talk)+value+"s";
                if(type.equals("banned_mic")) return UIUtil.getString(R.string.magic_banned_mic)+value+"s";
                if(type.equals("kicked")) return value+"s"+UIUtil.getString(R.string.magic_kicked);

            }
        }

        return "";
    }



}
