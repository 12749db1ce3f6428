/*
 * Shows the signed-in user's profile, mentor status and reward, plus a list of recommended
 * apprentices, and fills them through MentorController callbacks. initData renders profile fields
 * from the static InfoDetail, then requests the apprentice list and the reward list. The
 * reward-list result stores level, type and apprentice count and redraws the status. Only then
 * does it ask for the reward rule, whose result redraws the reward text. The change-data row
 * refetches the apprentice list, and each non-empty reply replaces the list and gets a marker item
 * appended for the adapter.
 */
package com.SelsaNor.Wala.ui.activity;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.HotApprentice;
import com.SelsaNor.Wala.bean.HotMaster;
import com.SelsaNor.Wala.bean.MentorRelation;
import com.SelsaNor.Wala.callback.mentor.MentorCallback;
import com.SelsaNor.Wala.callback.mentor.MentorRewardListCallback;
import com.SelsaNor.Wala.callback.mentor.MentorRewardRuleCallback;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.MentorController;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.ui.adapter.ApprenticeRecommendAdapter;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

public class ApprenticeRecommendActivity extends BaseActivity implements MentorCallback, MentorRewardListCallback,MentorRewardRuleCallback {
    ImageView iv_back;
    TextView tv_title;
    CircleImageView avatar;
    RecyclerView recyclerView;
    TextView nickName;
    ImageView gender;
    TextView level;

    TextView status;

    TextView rewardDesc;

    TextView rewardGold;

    LinearLayout change_data;

    private MentorController  mentorController;
    private ApprenticeRecommendAdapter adapter;
    private List<HotApprentice> apprenticeList;
    /**
     * Marker item, identified only by its id, appended after every non-empty apprentice list
     * handed to the adapter.
     */
    private HotApprentice alreadBottom;
    /**
     * Mentor type from the reward-list callback; an empty value and the literal string "null" both
     * count as no relation.
     */
    private String type = "";
    private int apprenticeNum = 0;
    private int masterRewardGoldNum = 0;
    private int apprenticeRewardGoldNum = 0;
    /**
     * Overwritten by the reward-list result before either update method reads it, since both
     * updates are reached only from that callback chain.
     */
    private int userLevel=1;

    @Override
    protected void init() {
        mentorController = new MentorController();
        apprenticeList = new ArrayList<HotApprentice>();
        alreadBottom = new HotApprentice();
        // Built once and reused, so every new list receives this same instance at its end.
        alreadBottom.set_id("alread_bottom");
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBar(ApprenticeRecommendActivity.this, false, 0,false);
        iv_back.setImageResource(R.mipmap.ic_return);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setText(getString(R.string.recommend_apprentice_title));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // The adapter starts with the empty list; rows appear only once onApprenticeSuccess
        // delivers data.
        adapter = new ApprenticeRecommendAdapter(this,apprenticeList);
        recyclerView.setAdapter(adapter);
        // Profile fields come from static InfoDetail values and need no request; the two requests
        // that follow answer through this activity's callbacks.
        setUserData();
        mentorController.getApprenticeData(this);
        mentorController.getMentorRewardList(this);
    }

    @Override
    protected void updateUI() {

    }

    @Override
    protected int getRootView() {
        return R.layout.activity_apprentice_recommend;
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // Clicks that ButtonUtils.isFastDoubleClick reports as a rapid repeat are ignored,
                // so a quick double tap does not close the screen twice.
                if (!ButtonUtils.isFastDoubleClick()) {
                    supportFinishAfterTransition();
                }
            }
        });

        change_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (!ButtonUtils.isFastDoubleClick()) {
                    // Refetches recommendations; a non-empty reply replaces the rows through
                    // onApprenticeSuccess, while an empty or failed one leaves the current rows.
                    mentorController.getApprenticeData(ApprenticeRecommendActivity.this);
                }
            }
        });
    }

    @Override
    public void dealBaseHandlerMsg(Message message) {
    }

    @Override
    public void onMasterSuccess(List<HotMaster> list) {

    }

    @Override
    public void onApprenticeSuccess(List<HotApprentice> list) {
        // A null or empty reply keeps the rows already shown.
        if(list!=null && list.size()>0){
            // The old list is cleared before the field is pointed at the reply's list, and the
            // marker is appended to that reply list itself, so the adapter receives the new items
            // followed by the marker; a reply of 5 items becomes 6 rows.
            apprenticeList.clear();
            apprenticeList = list;
            apprenticeList.add(alreadBottom);
            adapter.setData(apprenticeList);
        }
    }

    @Override
    public void onMentorFailer() {

    }

    @Override
    public void onMentorRewardListResult(boolean isMaster,String _type,int level,int num,List<MentorRelation> _relations){
        userLevel = level;
        type = _type;
        apprenticeNum = num;
        updateMentorData();
        // The reward rule is requested only here, so updateMentorReward always runs with the level
        // and type just stored.
        mentorController.getMentorRewardRule(this);
    }

    @Override
    public void onMentorRewardListFailer(){

    }

    @Override
    public void onMentorRewardRule(int masterReward, int apprenticeReward){
        masterRewardGoldNum = masterReward;
        apprenticeRewardGoldNum = apprenticeReward;
        updateMentorReward();
    }


    /**
     * An empty gender shows the female icon; a non-empty value other than male or female leaves
     * the icon unchanged.
     */
    private void setUserData() {
        GlideUtils.displayNetPic(this, LocalUrl.getPicUrl(InfoDetail.avatar), avatar);
        nickName.setText(InfoDetail.nick_name);
        if(!TextUtils.isEmpty(InfoDetail.gender)) {
            switch (InfoDetail.gender) {
                case "male": {
                    gender.setImageResource(R.mipmap.signup_boy_down);
                }
                break;
                case "female": {
                    gender.setImageResource(R.mipmap.signup_girl_down);
                }
                break;
            }
        }else{
            gender.setImageResource(R.mipmap.signup_girl_down);
        }
    }

    private void updateMentorData(){
        // The badge background uses strict greater-than thresholds: level 35 gets level_30_up,
        // while exactly 10 falls to level_10_down.
        level.setText(""+userLevel);
        if(userLevel>50){
            level.setBackgroundResource(R.mipmap.level_50_up);
        }else if(userLevel>40){
            level.setBackgroundResource(R.mipmap.level_40_up);
        }else if(userLevel>30){
            level.setBackgroundResource(R.mipmap.level_30_up);
        }else if(userLevel>20){
            level.setBackgroundResource(R.mipmap.level_20_up);
        }else if(userLevel>10){
            level.setBackgroundResource(R.mipmap.level_10_up);
        }else{
            level.setBackgroundResource(R.mipmap.level_10_down);
        }

        // At or above MENTOR_LEVEL the status reports apprentices taken or none; below it, whether
        // a master is taken. A type that matches no branch, such as apprentice below the
        // threshold, leaves the status text as it was.
        if(userLevel>=LocalConfig.MENTOR_LEVEL) {
            if (!TextUtils.isEmpty(type) && !type.equals("null")) {
                if (type.equals("master")) {
                    status.setText(R.string.not_come_master);
                } else if (type.equals("apprentice")) {
                    // The apprentice count fills the placeholder of recvice_apprentice_num, so
                    // with 3 apprentices the number 3 is inserted into that string.
                    String str = String.format(getResources().getString(R.string.recvice_apprentice_num), apprenticeNum);
                    status.setText(str);
                }
            } else {
                status.setText(R.string.not_recvice_apprentice);
            }
        }else{
            if(!TextUtils.isEmpty(type) && !type.equals("null")){
                if (type.equals("master")) {
                    status.setText(R.string.alread_take_master);
                }
            }else{
                status.setText(R.string.not_take_master);
            }
        }
    }

    private void updateMentorReward(){
         // A fresh builder on each call keeps text from earlier calls from accumulating.
         StringBuilder sb = new StringBuilder();
        // At level 12 or above, apprentice and unrecognised types show the master reward, and
        // master shows the apprentice reward. Below 12 the apprentice reward is always shown. For
        // example, a master reward of 100 displays "100" followed by the coin string.
        if(userLevel>=LocalConfig.MENTOR_LEVEL){
            if(!TextUtils.isEmpty(type) && type.equals("apprentice")) {
                sb.append(""+masterRewardGoldNum).append(getString(R.string.coin));
                rewardGold.setText(sb.toString());
                rewardDesc.setText(R.string.every_one_apprentic_reward);
            }else if(!TextUtils.isEmpty(type) && type.equals("master")){
                sb.append(""+apprenticeRewardGoldNum).append(getString(R.string.coin));
                rewardGold.setText(sb.toString());
                rewardDesc.setText(R.string.come_master_reward);
            }else {
                sb.append(""+masterRewardGoldNum).append(getString(R.string.coin));
                rewardGold.setText(sb.toString());
                rewardDesc.setText(R.string.every_one_apprentic_reward);
            }
        }else{
            sb.append(""+apprenticeRewardGoldNum).append(getString(R.string.coin));
            rewardGold.setText(sb.toString());
            rewardDesc.setText(R.string.come_master_reward);
        }

    }
}
