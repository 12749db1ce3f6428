/*
 * Shows one clan contribution ranking, gold or jewel, with the logged-in user's own standing in a
 * separate panel below the list. Creating the view only sets up an empty adapter and the click
 * handlers, and starts an asynchronous fetch of the user's own details; the list and panel are
 * filled when the owner calls setData. setData finds the user's index in the list by id, fills the
 * own-row panel or its placeholder, and shows the rank badge plus how far the user is behind the
 * entry above. The VIP animation's on/off state is kept in vipImg's tag so onResume can restore it
 * after onPause stopped it. The charge and jump buttons do nothing until the user's details have
 * arrived.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.RelativeLayout;

import butterknife.BindView;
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

public class TotalFragment extends Fragment {
    @BindView(R.id.user_name)
    AppCompatTextView userName;
    @BindView(R.id.user_gender)
    AppCompatImageView userGender;
    @BindView(R.id.user_age)
    AppCompatTextView userAge;
    @BindView(R.id.user_age_gender)
    RelativeLayout userAgeGender;
    @BindView(R.id.user_level)
    AppCompatTextView userLevel;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.user_avater)
    CircleImageView userAvater;
    @BindView(R.id.me_info_null)
    ConstraintLayout meInfoNull;
    @BindView(R.id.tv_charge)
    AppCompatTextView tvCharge;
    @BindView(R.id.tv_dis)
    AppCompatTextView tvDis;
    @BindView(R.id.tv_tilenull)
    AppCompatTextView tvtilenull;
    @BindView(R.id.tv_rank)
    AppCompatTextView tvRank;
    @BindView(R.id.iv_rank)
    AppCompatImageView ivRank;
    @BindView(R.id.discover)
    AppCompatTextView discover;
    @BindView(R.id.gold_num)
    AppCompatTextView goldNum;
    @BindView(R.id.icon_gold)
    AppCompatImageView iconGold;
    @BindView(R.id.tv_contribute)
    AppCompatTextView tvcontribute;
    @BindView(R.id.icon)
    AppCompatImageView icon;
    @BindView(R.id.info_layout)
    ConstraintLayout infoLayout;
    @BindView(R.id.iv_jump)
    AppCompatImageView ivJump;
    @BindView(R.id.iv_medel)
    AppCompatImageView ivMedel;
    @BindView(R.id.iv_medel_activity)
    AppCompatImageView ivMedelActivity;
    @BindView(R.id.specialIcon)
    AppCompatImageView specialIcon;
    @BindView(R.id.iv_type)
    AppCompatImageView ivType;
    @BindView(R.id.null_data_layout)
    ConstraintLayout nullDataLayout;
    @BindView(R.id.vip_img)
    SVGAImageView vipImg;
    private RoomRankAdapter roomRankAdapter;
    private UserModel userModel;
    /**
     * Last list given to setData; a null or empty list puts the screen into its empty state.
     */
    private List<RoomRank> roomRankList;
    /**
     * The user's own entry from setData; its gold or jewel amount drives the panel and the
     * distances.
     */
    private RoomRank mine;
    /**
     * True only when setData's type is "gold"; amounts, colours and the gift-screen index follow
     * this flag, while the icons in setData test for "jewel" instead.
     */
    private boolean isgold = false;
    String clanId;
    /**
     * The logged-in user's details, filled asynchronously from initData; the charge and jump
     * buttons do nothing while it is null.
     */
    private UserDetail myuserDetail = null;

    @Override
    public void onResume() {
        Tracker.onResume(this);
        super.onResume();
        LogUtil.i("onhiddenchanged---","SeverDaysFragment");
        // The tag is set only on setData's jewel path with a non-empty list; until then resume
        // leaves the VIP view alone, and a true tag restarts the animation onPause stopped.
        if (vipImg.getTag()!=null){
            if ((boolean)vipImg.getTag()){
                vipImg.setVisibility(View.VISIBLE);
                vipImg.startAnimation();
            }else {
                vipImg.setVisibility(View.GONE);
                vipImg.stopAnimation();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_total_rank, container, false);
        // Views must be bound before initData, which uses recycleView and attaches listeners to
        // the bound views.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {

        userModel = new UserModelImpl();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        // Starts empty; rows appear only when setData runs.
        roomRankAdapter = new RoomRankAdapter(getContext(), new ArrayList<>());
        recycleView.setAdapter(roomRankAdapter);
        // Only the single-argument onUserDetail stores anything; on error myuserDetail stays null
        // and the gift buttons stay inactive.
        userModel.getSimpleUserDetail(InfoDetail._id, new UserDetailCallBack() {
            @Override
            public void onUserDetail(UserDetail item) {
                myuserDetail = item;
            }

            @Override
            public void onUserDetail(UserDetail UserDetail, int channelItemPosition, double giftPrice, String payType, Object callBack) {

            }

            @Override
            public void onUserDetail(int code, String msg, UserDetail item, boolean... isJustenuy) {

            }

            @Override
            public void onUserDetailError(String errmsg) {

            }
        });
        initLister();
    }

    /**
     * Must run after onCreateView, since it writes straight to the bound views; data and mine must
     * be non-null because the loop reads data and the amount lines read mine straight away.
     */
    public void setData(String clanId, String clanTotal, String type, RoomRank mine, List<RoomRank> data) {
        isgold = type.equals("gold");
        this.clanId = clanId;
        this.mine = mine;
        this.roomRankList = data;
        // myrank becomes the list index of the entry whose userId equals the logged-in id, or
        // stays -1 when the user is not in the list.
        int myrank = -1;
        for (RoomRank room : data) {
            if (room.getUserId().equals(InfoDetail._id)) {
                myrank = data.indexOf(room);
            }

        }
        // NumberUtils.toInt returns 0 for null or non-integer text, so an unreadable amount counts
        // as no contribution.
        int mymoney = 0;
        if (isgold) {
            UIUtil.convertClanGold(mine.getGold(), goldNum);
            goldNum.setTextColor(Color.parseColor("#FC8714"));
            tvcontribute.setTextColor(Color.parseColor("#FC8714"));

            mymoney = NumberUtils.toInt(mine.getGold());
        } else {
            UIUtil.convertClanGold(mine.getJewel(), goldNum);
            goldNum.setTextColor(Color.parseColor("#24BFFF"));
            tvcontribute.setTextColor(Color.parseColor("#24BFFF"));
            mymoney = NumberUtils.toInt(mine.getJewel());
        }
        roomRankAdapter.setType(type);
        // A clan total of "0" leaves the total text as it was.
        if (!clanTotal.equals("0")) {
            UIUtil.convertClanGold(clanTotal, tvcontribute);
        }


        // These icons test for "jewel", so any other type shows the gold icon.
        icon.setImageResource(type.equals("jewel") ? R.mipmap.ic_gold_jewel : R.mipmap.gold_charge);
        ivType.setImageResource(type.equals("jewel") ? R.mipmap.ic_gold_jewel : R.mipmap.gold_charge);
        iconGold.setImageResource(type.equals("jewel") ? R.mipmap.ic_gold_jewel : R.mipmap.gold_charge);
        // With an empty list the rank badge and distance text are left as they were.
        if (roomRankList == null || roomRankList.size() == 0) {
            recycleView.setVisibility(View.INVISIBLE);
            nullDataLayout.setVisibility(View.VISIBLE);
            // Any running view animation on both panels is cleared before their visibility
            // changes.
            infoLayout.clearAnimation();
            meInfoNull.clearAnimation();
            meInfoNull.setVisibility(View.VISIBLE);
        } else {
            recycleView.setVisibility(View.VISIBLE);
            roomRankAdapter.setData(roomRankList);
            nullDataLayout.setVisibility(View.INVISIBLE);
            infoLayout.clearAnimation();
            meInfoNull.clearAnimation();
            meInfoNull.setVisibility(View.INVISIBLE);

            // The panel is filled only for a positive amount; an amount of "0" or unreadable text
            // shows the placeholder instead.
            if (mine != null && mymoney > 0) {
                infoLayout.clearAnimation();
                GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(mine.getAvatar()), userAvater);
                userName.setText(InfoDetail.nick_name);
                UIUtil.setVipTextColor(mine.isIs_vip(), R.color.color_1a, userName);
                UIUtil.genderCirleBgLayout(mine.getGender(), userGender, userAgeGender);
                userAge.setText(mine.getAge());
                UIUtil.levelLayout(mine.getLevel(), userLevel);
                List<AppCompatImageView> medals = new ArrayList<>();
                medals.add(ivMedel);
                medals.add(ivMedelActivity);
                // Both medal slots are hidden first and then one is shown per medal. Medals beyond
                // the two slots are not shown.
                for (int i = 0; i < medals.size(); i++) {
                    medals.get(i).setVisibility(View.GONE);
                }
                // Medals, the VIP animation and the special-number icon appear only on jewel
                // rankings; the gold branch hides the VIP view and the special icon and leaves the
                // tag unchanged.
                if (!isgold) {
                    if (mine.getMedal() != null && mine.getMedal().size() > 0) {
                        for (int i = 0; i < mine.getMedal().size() && i < medals.size(); i++) {
                            medals.get(i).setVisibility(View.VISIBLE);
                            GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(mine.getMedal().get(i)), medals.get(i));
                        }
                    }
                    // Keeping the VIP flag in the tag lets onResume restore the same animation
                    // state.
                    vipImg.setTag(mine.isIs_vip());
                    if (mine.isIs_vip()) {
                        vipImg.setVisibility(View.VISIBLE);
                        vipImg.startAnimation();
                    } else {
                        vipImg.setVisibility(View.GONE);
                        vipImg.stopAnimation();
                    }
                    if (mine.getSpecialNum() != null && !TextUtils.isEmpty(mine.getSpecialNum())) {
                        specialIcon.setVisibility(View.VISIBLE);
                    } else {
                        specialIcon.setVisibility(View.GONE);
                    }
                } else {
                    vipImg.stopAnimation();
                    vipImg.setVisibility(View.GONE);
                    specialIcon.setVisibility(View.GONE);
                }
            } else {
                infoLayout.clearAnimation();
                meInfoNull.clearAnimation();
                meInfoNull.setVisibility(View.VISIBLE);
            }
            LogUtil.i("myrank----a", myrank + "--------------a" + data.get(data.size() - 1).getGold());
            // Index 0 is first place: the distance reads "0" and the first-place badge is shown.
            if (myrank == 0) {
                UIUtil.convertClanGold("0", discover);
                tvRank.setVisibility(View.INVISIBLE);
                ivRank.setVisibility(View.VISIBLE);
                ivRank.setImageResource(R.mipmap.clan_rank_first);
            } else if (myrank == -1) {
                // not in the list: distance to the second-to-last entry
                int maxJewel = 0;
                // For example, 50 entries with index 48 holding "1200" gold and the user holding
                // "300" give 900; with fewer than two entries the distance is 0.
                if (isgold) {
                    if (data.size() - 2 < 0) {
                        maxJewel = 0;
                    } else {
                        maxJewel = NumberUtils.toInt(data.get(data.size() - 2).getGold());
                        maxJewel = maxJewel - NumberUtils.toInt(mine.getGold());
                    }
                } else {
                    if (data.size() - 2 < 0) {
                        maxJewel = 0;
                    } else {
                        maxJewel = NumberUtils.toInt(data.get(data.size() - 2).getJewel());
                        maxJewel = maxJewel - NumberUtils.toInt(mine.getJewel());
                    }
                }
                UIUtil.convertClanGold(maxJewel + "", discover);
                tvRank.setVisibility(View.VISIBLE);
                ivRank.setVisibility(View.INVISIBLE);
                // The rank text is "50+" whatever the list size.
                tvRank.setText("50+");
                tvDis.setText(R.string.dis_rank);
            } else {
                // distance to the entry ranked just above
                RoomRank roomDispose = data.get(myrank - 1);
                // For example, myrank 3 with index 2 holding "800" jewels and the user holding
                // "650" gives 150, and the rank text reads "4".
                int dis = 0;
                if (isgold) {
                    dis = NumberUtils.toInt(roomDispose.getGold()) - NumberUtils.toInt(mine.getGold());
                } else {

                    dis = NumberUtils.toInt(roomDispose.getJewel()) - NumberUtils.toInt(mine.getJewel());
                }
                UIUtil.convertClanGold(dis + "", discover);
                // Indexes 1 and 2 get the second- and third-place badges; from index 3 the
                // one-based rank is shown as text.
                if (myrank == 1) {
                    tvRank.setVisibility(View.INVISIBLE);
                    ivRank.setVisibility(View.VISIBLE);
                    ivRank.setImageResource(R.mipmap.clan_rank_second);
                } else if (myrank == 2) {
                    tvRank.setVisibility(View.INVISIBLE);
                    ivRank.setVisibility(View.VISIBLE);
                    ivRank.setImageResource(R.mipmap.clan_rank_third);
                } else {
                    tvRank.setVisibility(View.VISIBLE);
                    ivRank.setVisibility(View.INVISIBLE);
                    tvRank.setText((myrank + 1) + "");
                }
            }

        }
    }

    private void initLister() {
        // Each own-row view, the filled panel and its placeholder, gets its own
        // OnRankTranslationListener on the list's scrolling.
        recycleView.addOnScrollListener(new OnRankTranslationListener(infoLayout));
        recycleView.addOnScrollListener(new OnRankTranslationListener(meInfoNull));
        tvCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Double taps are ignored; gold rankings open the gift screen with 0 and jewel
                // rankings with 1, passing the clan id, and then the activity finishes.
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (myuserDetail != null)
                        if (isgold) {
                            GiftPopuWindow.starGiftUI(getActivity(), myuserDetail, 0, "1", clanId);
                            getActivity().supportFinishAfterTransition();

                        } else {
                            GiftPopuWindow.starGiftUI(getActivity(), myuserDetail, 1, "1", clanId);
                            getActivity().supportFinishAfterTransition();

                        }
                }
            }
        });
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Opens the logged-in user's own profile.
                if (!ButtonUtils.isFastDoubleClick())
                    NewUserDetailsActivity.startThis(getActivity(), InfoDetail._id);
            }
        });
        ivJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    // Same action as the charge button, plus an analytics event.
                    MobclickAgent.onEvent(getActivity(), "FM7_6_3_9");
                    if (myuserDetail != null)
                        if (isgold) {
                            GiftPopuWindow.starGiftUI(getActivity(), myuserDetail, 0, "1", clanId);
                            getActivity().supportFinishAfterTransition();
                        } else {
                            GiftPopuWindow.starGiftUI(getActivity(), myuserDetail, 1, "1", clanId);
                            getActivity().supportFinishAfterTransition();

                        }
                }
            }
        });
        vipImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick())
                {
                    if(getActivity()!=null){
                        MobclickAgent.onEvent(getActivity(), "FM8_1_5");
                        VipPowerDescDialog powerDescDialog = new VipPowerDescDialog(getActivity(), 0);
                        powerDescDialog.setCallback(new OpenVIPDialog.OpenVipCallback() {
                            @Override
                            public void onOpenStart() {

                            }
                            @Override
                            public void onOpenResult(boolean flag) {
                                // After a successful VIP opening the app-wide user info is
                                // reloaded; the success handler here does nothing more.
                                if (flag) {
                                    BaseApp.getApplication().getUserInfo(true, new BaseApp.OnUpdateUserInfo() {
                                        @Override
                                        public void onUpdateSuccess() {

                                        }
                                    });
                                }
                            }
                        });
                        powerDescDialog.show();
                    }

                }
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
        // Stops the VIP animation while paused; onResume restarts it if the tag is true.
        vipImg.stopAnimation();
        vipImg.clearAnimation();
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        vipImg.startAnimation();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // These visibility hooks only report to the Tracker before the default handling.
        Tracker.onHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Tracker.setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
