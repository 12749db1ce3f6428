/*
 * Loads mentor data through MentorService: lists of masters and of apprentices, a user's mentor
 * reward list and the graduation reward rule. Each method enqueues one asynchronous request and
 * reports through its callback. getMentorRewardList also derives two values from the parsed
 * relation list, using compareList: the list's size, and whether any reward in it has the status
 * process.
 */
package com.SelsaNor.Wala.model.impl;

import com.SelsaNor.Wala.bean.HotApprentice;
import com.SelsaNor.Wala.bean.HotMaster;
import com.SelsaNor.Wala.bean.MentorRelation;
import com.SelsaNor.Wala.bean.Reward;
import com.SelsaNor.Wala.callback.mentor.MentorCallback;
import com.SelsaNor.Wala.callback.mentor.MentorRewardListCallback;
import com.SelsaNor.Wala.callback.mentor.MentorRewardRuleCallback;
import com.SelsaNor.Wala.model.MentorModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.MentorService;
import com.SelsaNor.Wala.utils.GsonUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MentorModellmpl implements MentorModel {

    private MentorService mentorService=RetrofitClient.getInstance().getRetrofit().create(MentorService.class);



    @Override
    public void getMasterData(final MentorCallback callback) {
        // The string master is passed to the request; getApprenticeData passes apprentice in the
        // same way.
        mentorService.getMasterData("master").enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                HotMaster hotMaster=GsonUtil.parse(json,HotMaster.class,"data");
                if(callback!=null){
                    callback.onMasterSuccess(hotMaster.getList());
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                if(callback!=null){
                    // Both list requests share onMentorFailer, which carries no code or message.
                    callback.onMentorFailer();
                }
            }
        });
    }

    @Override
    public void getApprenticeData(final MentorCallback callback) {
        mentorService.getApprenticeData("apprentice").enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                HotApprentice hotApprentice=GsonUtil.parse(json,HotApprentice.class,"data");
                if(callback!=null){
                    callback.onApprenticeSuccess(hotApprentice.getList());
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                if(callback!=null){
                    callback.onMentorFailer();
                }
            }
        });
    }

    @Override
    public void getMentorRewardList(String userId, final MentorRewardListCallback callback) {
        mentorService.getMentorRewardList(userId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                JSONObject jsonObject=new JSONObject(json).optJSONObject("data");
                // The data object is both parsed into MentorRelation and read directly for
                // user_level and type.
                MentorRelation mentorRelation= GsonUtil.parse(jsonObject,MentorRelation.class);
                // Missing fields fall back to the optInt and optString defaults, 0 and "".
                int user_level=jsonObject.optInt("user_level");
                String type=jsonObject.optString("type");
                boolean ismaster=false;
                int size=0;
                // With a null list the caller gets size 0 and ismaster false; otherwise both come
                // from the list, so two relations where one has a reward in process give size 2
                // and true.
                if(mentorRelation.getList()!=null){
                    size=mentorRelation.getList().size();
                    ismaster=compareList(mentorRelation.getList());
                }
                if(callback!=null){
                    callback.onMentorRewardListResult(ismaster,type,user_level,size,mentorRelation.getList());
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                if(callback!=null){
                    callback.onMentorRewardListFailer();
                }
            }
        });
    }

    @Override
    public void getMentorRewardRule(final MentorRewardRuleCallback callback) {
        mentorService.getMentorRewardRule().enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                // graduate_master and graduate_apprentice default to 0 when absent, and a failed
                // request gives no callback.
                JSONObject jsonObject=new JSONObject(json).optJSONObject("data");
                int master=jsonObject.optInt("graduate_master");
                int apprentice=jsonObject.optInt("graduate_apprentice");
                if(callback!=null){
                    callback.onMentorRewardRule(master,apprentice);
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
            }
        });
    }


    /**
     * Returns true as soon as any reward of any relation has the status process; relations with a
     * null reward list are skipped, and an empty list returns false.
     */
    private boolean compareList(List<MentorRelation> list){
        boolean ismaster=false;
        for(int i=0,size=list.size();i<size;i++){
            List<Reward> rewards=list.get(i).getReward();
            if(rewards!=null){
                for(int j=0;j<rewards.size();j++){
                    if (rewards.get(j).getStatus().equals("process")){
                        ismaster=true;
                        break;
                    }
                }
            }
            // Leaves the outer loop once a match is found, since the inner break only exits the
            // reward loop.
            if(ismaster){
                break;
            }
        }
        return ismaster;
    }
}
