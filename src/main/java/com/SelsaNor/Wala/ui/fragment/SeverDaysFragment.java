/*
 * Shows a ranking list in a RecyclerView together with a summary card for the signed-in user
 * (matched by InfoDetail._id), with that user's score, rank badge and point gap to the entry
 * above, and two buttons that open the gift UI. onCreateView binds the views with ButterKnife,
 * then initData builds the empty adapter, asks for the user's own detail in the background and
 * attaches the listeners. setData fills everything and needs the bound views and adapter, so it
 * only works after onCreateView. The type argument picks gold or jewel mode, held in isgold.
 * setData keeps its decision about the VIP animation as a Boolean tag on vipImg, which onResume
 * reads back.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.RoomRank;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.callback.UserDetailCallBack;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.model.UserModel;
import com.SelsaNor.Wala.model.impl.UserModelImpl;
import com.SelsaNor.Wala.mylistener.OnRankTranslationListener;
import com.SelsaNor.Wala.ui.activity.NewUserDetailsActivity;
import com.SelsaNor.Wala.ui.adapter.RoomRankAdapter;
import com.SelsaNor.Wala.ui.dialog.OpenVIPDialog;
import com.SelsaNor.Wala.ui.dialog.VipPowerDescDialog;
import com.SelsaNor.Wala.ui.popupWindow.GiftPopuWindow;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;
import com.opensource.svgaplayer.SVGAImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

public class SeverDaysFragment extends Fragment {

    AppCompatImageView icon;
    AppCompatTextView tvcontribute;
    RecyclerView recycleView;
    ConstraintLayout nullDataLayout;
    ConstraintLayout infoLayout;
    AppCompatTextView tvRank;
    AppCompatImageView ivRank;
    CircleImageView userAvater;
    AppCompatTextView userName;
    RelativeLayout userAgeGender;
    AppCompatImageView userGender;

    AppCompatTextView userLevel;
    AppCompatImageView ivMedel;
    AppCompatImageView ivMedelActivity;
    SVGAImageView vipImg;
    AppCompatImageView specialIcon;
    AppCompatImageView iconGold;
    AppCompatTextView goldNum;
    AppCompatTextView discover;
    ConstraintLayout meInfoNull;
    AppCompatTextView tvtilenull;
    AppCompatTextView tvCharge;
    AppCompatTextView tvDis;
    AppCompatImageView ivJump;

    AppCompatImageView ivType;
    AppCompatTextView userAge;

    private Animation mhidetion,mshowtion;

    private RoomRankAdapter roomRankAdapter;
    /**
     * Ranking passed to setData; list order is rank order, so index 0 is first place and index i
     * is shown as rank i + 1.
     */
    private List<RoomRank> roomRankList;
    /**
     * The user's own entry from setData. Its gold or jewel value drives the summary card and the
     * gap calculations.
     */
    private RoomRank mymine;
    /**
     * True only when setData's type is exactly "gold". It picks which score field is read, the
     * text color and the gift UI index passed on click.
     */
    private boolean isgold = false;
    private UserModel userModel;
/**
 * Set later by the getSimpleUserDetail callback. Both gift buttons return early while it is null,
 * so they do nothing until the detail has arrived, and nothing at all if the request failed.
 */
private UserDetail myuserDetail=null;
    /**
     * Passed through unchanged to GiftPopuWindow.starGiftUI.
     */
    String clanId;
    @Override
    public void onResume() {
        Tracker.onResume(this);
        super.onResume();
        LogUtil.i("onhiddenchanged---","SeverDaysFragment");
        // The tag is only set at the end of setData, so before the first setData call it is null
        // and the animation state is left alone. After that, the animation is restarted or stopped
        // to match the last ranking shown.
        if (vipImg.getTag() != null) {
            if ((boolean) vipImg.getTag()) {
                vipImg.setVisibility(View.VISIBLE);
                vipImg.startAnimation();
            } else {
                vipImg.setVisibility(View.GONE);
                vipImg.stopAnimation();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sever_rank, container, false);
        // Binding has to come before initData, because initData uses recycleView, the layouts and
        // the buttons through the bound fields.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        userModel = new UserModelImpl();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        // The adapter starts with an empty list; setData later hands it the real ranking.
        roomRankAdapter = new RoomRankAdapter(getContext(), new ArrayList<>());
        recycleView.setAdapter(roomRankAdapter);

        mhidetion = AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_out);
        mshowtion = AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in);

        // Only the single-argument onUserDetail overload stores a result. The other overloads and
        // the error callback leave myuserDetail null.
        userModel.getSimpleUserDetail(InfoDetail._id, new UserDetailCallBack() {
            @Override
            public void onUserDetailError(String error) {
            }

            @Override
            public void onUserDetail(int i, String code, UserDetail userDetail1, boolean... result) {

            }

            @Override
            public void onUserDetail(UserDetail userDetail1, int rechargeProp, double gold, String levelName, Object obj) {

            }

            @Override
            public void onUserDetail(UserDetail userDetail1) {
                myuserDetail=userDetail1;

            }
        });
        initLister();
    }


    /**
     * The user's index is found by scanning for the entry whose user id equals InfoDetail._id; if
     * several match, the last one wins. The index then selects one of three gap and badge cases
     * below.
     */
    public void setData(String clanId, String contribute, String type, RoomRank myMine1, List<RoomRank> itemSerList) {
        this.clanId = clanId;
        mymine = myMine1;
        roomRankList = itemSerList;
        int myRank = -1;
        for (RoomRank share : roomRankList) {
            if (share.getUserId().equals(InfoDetail._id)) {
                myRank = roomRankList.indexOf(share);
            }
        }

        isgold = type.equals("gold");
        roomRankAdapter.setType(type);
        // The two currency icons check for "jewel" while isgold checks for "gold", so for any
        // other type string the icons show the gold image but the jewel scores are read.
        icon.setImageResource(type.equals("jewel") ? R.mipmap.ic_gold_jewel : R.mipmap.gold_charge);
        ivType.setImageResource(type.equals("jewel") ? R.mipmap.ic_gold_jewel : R.mipmap.gold_charge);
        iconGold.setImageResource(!type.equals("jewel") ? R.mipmap.gold_charge : R.mipmap.ic_gold_jewel);
        // A contribute value of "0" leaves whatever text tvcontribute already had.
        if (!contribute.equals("0")) {
            UIUtil.convertClanGold(contribute, tvcontribute);
        }

        // NumberUtils.toInt returns 0 for null or unparsable text, so "1500" gives 1500 but a
        // non-numeric value gives 0. A score of 0 hides the user card further down.
        int myScroe = 0;
        if (isgold) {
            UIUtil.convertClanGold(myMine1.getGold(), goldNum);
            goldNum.setTextColor(Color.parseColor("#FC8714"));
            tvcontribute.setTextColor(Color.parseColor("#FC8714"));
            myScroe = NumberUtils.toInt(myMine1.getGold());
        } else {
            UIUtil.convertClanGold(myMine1.getJewel(), goldNum);
            goldNum.setTextColor(Color.parseColor("#24BFFF"));
            tvcontribute.setTextColor(Color.parseColor("#24BFFF"));
            myScroe = NumberUtils.toInt(myMine1.getJewel());
        }

        // With no entries, the empty-state view is shown and the method returns. The rank badge,
        // the user card and the vipImg tag then keep what an earlier call set.
        if (roomRankList == null || roomRankList.size() == 0) {
            recycleView.setVisibility(View.INVISIBLE);
            nullDataLayout.setVisibility(View.VISIBLE);
            infoLayout.clearAnimation();
            meInfoNull.clearAnimation();
            return;
        } else {
            recycleView.setVisibility(View.VISIBLE);
            roomRankAdapter.setData(roomRankList);
            nullDataLayout.setVisibility(View.INVISIBLE);
        }
        infoLayout.clearAnimation();
        meInfoNull.clearAnimation();
        meInfoNull.setVisibility(View.INVISIBLE);
        // The card is filled only when the user has an entry with a positive score. Otherwise the
        // meInfoNull placeholder is shown in its place.
        if(mymine!=null&&myScroe>0){
            infoLayout.clearAnimation();
            meInfoNull.clearAnimation();
            meInfoNull.setVisibility(View.INVISIBLE);
            GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(mymine.getAvatar()), userAvater);
            userName.setText(mymine.getNickName());
            UIUtil.setVipTextColor(mymine.isIs_vip(), R.color.color_1a, userName);
            UIUtil.genderCirleBgLayout(mymine.getGender(), userGender, userAgeGender);
            userAge.setText(mymine.getAge());
            UIUtil.levelLayout(mymine.getLevel(),userLevel);
            // There are two medal slots. Both are hidden first so medals from an earlier call do
            // not linger. Up to two medal URLs are then shown in list order, and any further
            // medals are ignored: with 3 medals, only the first two appear.
            List<AppCompatImageView> ivMedels = new ArrayList<>();
            ivMedels.add(ivMedel);
            ivMedels.add(ivMedelActivity);
            for (int i = 0; i < ivMedels.size(); i++) {
                ivMedels.get(i).setVisibility(View.GONE);
            }
            if(!isgold) {
                if (mymine.getMedal() != null && mymine.getMedal().size() > 0) {
                    for (int i = 0; i < mymine.getMedal().size() && i < ivMedels.size(); i++) {
                        ivMedels.get(i).setVisibility(View.VISIBLE);
                        GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(mymine.getMedal().get(i)), ivMedels.get(i));
                    }
                }
                if (mymine.isIs_vip()) {
                    vipImg.setVisibility(View.VISIBLE);
                    vipImg.startAnimation();
                } else {
                    vipImg.setVisibility(View.GONE);
                    vipImg.stopAnimation();
                }

                if (mymine.getSpecialNum() != null && !TextUtils.isEmpty(mymine.getSpecialNum())) {
                    specialIcon.setVisibility(View.VISIBLE);
                } else {
                    specialIcon.setVisibility(View.GONE);
                }
            }else {
                vipImg.stopAnimation();
                vipImg.setVisibility(View.GONE);
                specialIcon.setVisibility(View.GONE);
            }
        }else {
            infoLayout.clearAnimation();
            meInfoNull.clearAnimation();
            meInfoNull.setVisibility(View.VISIBLE);
        }

       LogUtil.i("RoomRank","-------"+myRank);
        // Index 0 is first place: it shows the first-place image and a gap of "0".
        if (myRank == 0) {
            UIUtil.convertClanGold("0", discover);
            tvRank.setVisibility(View.INVISIBLE);
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageResource(R.mipmap.clan_rank_first);
        } else if (myRank == -1) {
            int dis = 0;
            if (isgold) {
                if (roomRankList.size() < 2) {
                    dis = 0;
                } else {
                    dis = NumberUtils.toInt(roomRankList.get(roomRankList.size() - 2).getGold()) -
                            NumberUtils.toInt(mymine.getGold());
                }
            } else {
                if (roomRankList.size() < 2) {
                    dis = 0;
                } else {
                    dis = NumberUtils.toInt(roomRankList.get(roomRankList.size() - 2).getJewel()) -
                            NumberUtils.toInt(mymine.getJewel());
                }
            }
            UIUtil.convertClanGold("" + dis, discover);
            tvRank.setVisibility(View.VISIBLE);
            ivRank.setVisibility(View.INVISIBLE);
            tvDis.setText(R.string.dis_rank);
            tvRank.setText("50+");
        } else {
            // The gap is measured against the entry directly above. For example, at index 3 with
            // 1200 above and 1000 for the user, the gap is 200 and the label reads "4".
            RoomRank share = roomRankList.get(myRank - 1);
            if (isgold) {
                UIUtil.convertClanGold("" + (NumberUtils.toInt(share.getGold()) - NumberUtils.toInt(mymine.getGold())), discover);
            } else {
                UIUtil.convertClanGold("" + (NumberUtils.toInt(share.getJewel()) - NumberUtils.toInt(mymine.getJewel())), discover);
            }
            // Indexes 1 and 2 show the second and third place images; index 3 and beyond show the
            // number index + 1.
            switch (myRank) {
                case 1:
                    tvRank.setVisibility(View.INVISIBLE);
                    ivRank.setVisibility(View.VISIBLE);
                    ivRank.setImageResource(R.mipmap.clan_rank_second);
                    break;
                case 2:
                    tvRank.setVisibility(View.INVISIBLE);
                    ivRank.setVisibility(View.VISIBLE);
                    ivRank.setImageResource(R.mipmap.clan_rank_third);
                    break;
                default:
                    tvRank.setVisibility(View.VISIBLE);
                    ivRank.setVisibility(View.INVISIBLE);
                    tvRank.setText("" + (myRank + 1));
                    break;
            }
        }
        // Records the same condition under which the VIP animation was started above: jewel mode,
        // a positive score and VIP status. onResume replays it.
        vipImg.setTag(!isgold && myScroe > 0 && mymine.isIs_vip());
    }

    private void initLister() {
        // Each layout gets its own scroll listener, so the card and its placeholder react to list
        // scrolling in the same way.
        recycleView.addOnScrollListener(new OnRankTranslationListener(infoLayout));
        recycleView.addOnScrollListener(new OnRankTranslationListener(meInfoNull));
        // Fast repeat taps are dropped. The gift UI opens with index 0 in gold mode and 1
        // otherwise, and the hosting activity then finishes with its transition.
        tvCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (myuserDetail == null) {
                    return;
                }
                if (isgold) {
                    GiftPopuWindow.starGiftUI(getActivity(), myuserDetail,0, "1",clanId);
                    getActivity().supportFinishAfterTransition();
                } else {
                    GiftPopuWindow.starGiftUI(getActivity(), myuserDetail,1, "1",clanId);
                    getActivity().supportFinishAfterTransition();
                }
            }
        });
        // Opens the signed-in user's own detail page, not the page of a listed entry.
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                NewUserDetailsActivity.startThis(getActivity(), InfoDetail._id);
            }
        });
        // Does the same as tvCharge but also logs an analytics event, and logs it even when
        // myuserDetail has not arrived yet.
        ivJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                MobclickAgent.onEvent(getActivity(),"FM7_6_3_9");
                if (myuserDetail == null) {
                    return;
                }
                if (isgold) {
                    GiftPopuWindow.starGiftUI(getActivity(), myuserDetail,0, "1",clanId);
                    getActivity().supportFinishAfterTransition();
                } else {
                    GiftPopuWindow.starGiftUI(getActivity(), myuserDetail,1, "1",clanId);
                    getActivity().supportFinishAfterTransition();
                }
            }
        });
        vipImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // The fragment may already be detached when the tap arrives, and the dialog needs
                // an activity.
                if (getActivity() == null) {
                    return;
                }
                MobclickAgent.onEvent(getActivity(),"FM8_1_5");
                VipPowerDescDialog vipPowerDescDialog = new VipPowerDescDialog(getActivity(), 0);
                vipPowerDescDialog.setCallback(new OpenVIPDialog.OpenVipCallback() {
                    @Override
                    public void onOpenResult(boolean b) {
                        // Only a successful open result makes the app refetch the user info (true
                        // is passed). The success callback does nothing further.
                        if (b) {
                            BaseApp.getApplication().getUserInfo(true, new BaseApp.OnUpdateUserInfo() {
                                @Override
                                public void onUpdateSuccess() {
                                }
                            });
                        }
                    }

                    @Override
                    public void onOpenStart() {
                    }
                });
                vipPowerDescDialog.show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Tracker.onPause(this);
        super.onPause();
        // Paired with onResume, which restarts the animation from the tag.
        vipImg.stopAnimation();
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Starts the VIP animation whenever a child fragment attaches, without checking the tag
        // that onResume uses.
        vipImg.startAnimation();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The analytics tracker is told about each lifecycle change before the framework handles
        // it.
        Tracker.onHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Tracker.setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
