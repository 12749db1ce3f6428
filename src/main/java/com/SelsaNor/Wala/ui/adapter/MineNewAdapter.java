/*
 * Feeds a fixed menu of "mine" page rows into a RecyclerView. initMine builds the MineUI entries
 * once, in the constructor, and gives each an anonymous jump() that opens a screen or calls back
 * to the host. getItemHolder fills the same row layout for every entry: it shows the user level
 * for the level row, loads the coin balance asynchronously for rows whose textColor is 2, and
 * draws sign rows from the isSign flag. Clicks go to onItemSign for sign rows and to jump() for
 * all others. setSign changes the flag and rebinds every row, so sign rows refresh without the
 * list being rebuilt.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.MineUI;
import com.SelsaNor.Wala.callback.BalanceCallback;
import com.SelsaNor.Wala.controller.UserController;
import com.SelsaNor.Wala.database.SharePreferenceUtil;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.ui.activity.ChargeActivity;
import com.SelsaNor.Wala.ui.activity.DriverAndHeadWearActivity;
import com.SelsaNor.Wala.ui.activity.MyLevelActivity;
import com.SelsaNor.Wala.ui.activity.MyMagicActivity;
import com.SelsaNor.Wala.ui.activity.NobilityNewActivity;
import com.SelsaNor.Wala.ui.activity.SettingActivity;
import com.SelsaNor.Wala.ui.activity.SpecialNumActivity;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.ljoy.chatbot.sdk.ELvaChatServiceSdk;
import com.umeng.analytics.MobclickAgent;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MineNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int ITEM_LAYOUT = 0;
    private final int TITLE_LAYOUT = 1;

    private BaseApp baseApp;
    private List<MineUI> mineUIS;
    private Activity mContext;
    private LayoutInflater inflater;

    private UserController userController;
    /**
     * getItemHolder reads this on every bind. initMine reads it too, but it runs in the
     * constructor, before setSign can be called, so there it is always the default false.
     */
    private boolean isSign;
    private onItemSignListener itemSignListener;
    private SharePreferenceUtil preferenceUtil;


    /**
     * The menu list is built here and never rebuilt, so later sign changes affect only how rows
     * are bound, not which rows exist.
     */
    public MineNewAdapter(Activity mContext, onItemSignListener itemSignListener) {
        userController = new UserController();
        baseApp = (BaseApp) mContext.getApplication();
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.itemSignListener = itemSignListener;
        this.preferenceUtil = SharePreferenceUtil.getAppConfig(mContext);
        initMine();
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so a sign row picks up the new text as soon
     * as the flag changes.
     */
    public void setSign(boolean sign) {
        LogUtil.i("MineNewAdapter===", sign+"");
        isSign = sign;
        notifyDataSetChanged();
    }


    /**
     * The order of the add calls is the display order; position 0 holds the wallet entry, which
     * getItemHolder special-cases by position.
     */
    private void initMine() {
        mineUIS = new ArrayList<MineUI>();
        MineUI mineUI = new MineUI(R.mipmap.ic_wode_jinbichongzhi, R.string.wallet, 1, 2, "isItem") {
            @Override
            public void jump() {

                // isFastDoubleClick guards against a quick second tap opening the same screen
                // twice.
                if (!ButtonUtils.isFastDoubleClick())
                    ChargeActivity.startThisForResult(mContext);
            }
        };
        mineUIS.add(mineUI);

        MineUI mineUI2 = new MineUI(R.mipmap.ic_wode_gerendengji, R.string.is_level, 1, 1, "isItem") {
            @Override
            public void jump() {
                if (!ButtonUtils.isFastDoubleClick()) {
                    Intent bigRank = new Intent(mContext, MyLevelActivity.class);
                    ActivityCompat.startActivity(mContext, bigRank, null);
                }

            }
        };
        // With isLevel set, the row shows the user's level from InfoDetail in pink, and the
        // textColor checks are skipped.
        mineUI2.isLevel = true;
        mineUIS.add(mineUI2);

        MineUI mineUI4 = new MineUI(R.mipmap.ic_wode_guizuzhongxin, R.string.vipCenter, "isItem") {
            @Override
            public void jump() {
                if (!ButtonUtils.isFastDoubleClick()) {
                    Intent maleIntent = new Intent(mContext, NobilityNewActivity.class);
                    // With request code 3, the result comes back to the host Activity's
                    // onActivityResult, not to this adapter.
                    mContext.startActivityForResult(maleIntent, 3);
                }

            }
        };

        mineUIS.add(mineUI4);



        MineUI mineUI5 = new MineUI(R.mipmap.ic_wode_spec_num, R.string.special_num_id, "isItem") {
            @Override
            public void jump() {
                if (!ButtonUtils.isFastDoubleClick()) {
                    MobclickAgent.onEvent(mContext, "FM4_5");
                    Intent specialNumIntent = new Intent(mContext, SpecialNumActivity.class);
                    mContext.startActivityForResult(specialNumIntent, 3);
                }
            }
        };

        mineUIS.add(mineUI5);

        MineUI mineUI6 = new MineUI(R.mipmap.ic_wode_zuojiahetouxiangkuang, R.string.is_drivier, "isItem") {
            @Override
            public void jump() {
                if (!ButtonUtils.isFastDoubleClick()) {
                    Intent driverIntent = new Intent(mContext, DriverAndHeadWearActivity.class);
                    ActivityCompat.startActivity(mContext, driverIntent, null);
                }
            }
        };

        mineUIS.add(mineUI6);


        MineUI mineUI7 = new MineUI(R.mipmap.ic_wode_jiazu, R.string.clan, "isItem") {
            @Override
            public void jump() {
                // The clan callback fires only when showGoldBindDialog returns false; if it
                // returns true, the tap does nothing more.
                if (!ButtonUtils.isFastDoubleClick() && !MyAlertDialog.showGoldBindDialog(mContext)) {
                    if (null != itemSignListener) itemSignListener.onClanItem();
                }
            }
        };


        mineUIS.add(mineUI7);

        MineUI mineUI8;
        if (isSign) {
            mineUI8 = new MineUI(R.mipmap.ic_wode_qiandao, R.string.altr_sign, "isItem") {
                @Override
                public void jump() {
                 }
            };
            mineUI8.clickSingUp = false;
        } else {
            mineUI8 = new MineUI(R.mipmap.ic_wode_qiandao, R.string.clice_signin, "isItem") {
                @Override
                public void jump() {

                }
            };
            mineUI8.clickSingUp = true;
        }
        MineUI mineUI9 = new MineUI(R.mipmap.ic_wode_mofa, R.string.is_magic, R.string.magic_level_up, "isItem") {
            @Override
            public void jump() {
                Intent magicIntent = new Intent(mContext, MyMagicActivity.class);
                ActivityCompat.startActivity(mContext, magicIntent, null);
            }
        };
        mineUIS.add(mineUI9);

        MineUI mineUI10 = new MineUI(R.mipmap.ic_wode_zaixiankefu, R.string.is_member, "isItem") {
            @Override
            public void jump() {
                if (!ButtonUtils.isFastDoubleClick()) {
                    startAiHelperKf();
                }
            }
        };

        MineUI mineUI11 = new MineUI(R.mipmap.ic_wode_shezhi, R.string.me_setting, "isItem") {
            @Override
            public void jump() {
                if (!ButtonUtils.isFastDoubleClick()) {
                    Intent meSetting = new Intent(mContext, SettingActivity.class);
                    ActivityCompat.startActivity(mContext, meSetting, null);
                }
            }
        };

        mineUIS.add(mineUI11);

    }

    /**
     * The view type is ignored: every row inflates item_new_mine and gets a MineItemViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View itemView = inflater.inflate(R.layout.item_new_mine, viewGroup, false);
        return new MineItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates no other holder type.
        getItemHolder((MineItemViewHolder) holder, position);
    }

    private void getItemHolder(final MineItemViewHolder holder, final int position) {
        final MineUI mineUI = mineUIS.get(position);

        if (mineUI != null) {

            GlideUtils.loadResPic(mContext, mineUI.icon, holder.ivItem);
            // The name colour is set on every bind because holders are recycled and may carry
            // another row's state.
            holder.tvItemName.setTextColor(mContext.getResources().getColor(R.color.color_1a));
            holder.tvItemName.setText(mineUI.title);
            // The level row wins first; the next check makes rows with textColor 2 fetch the
            // balance; rows with textColor 0 hide the title.
            if (mineUI.isLevel) {
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(InfoDetail.user_level.getUser_level() + "");
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.themePink));
            } else if (mineUI.textColor == 2) {
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_ffc500));
                // A balance request is made on every bind, and its callback may arrive after the
                // holder has been reused for another row. The position check drops stale results:
                // a holder bound at 0 and rebound at 5 ignores a reply meant for 0, because
                // getAdapterPosition returns 5.
                userController.getBalance(new BalanceCallback() {

                    @Override
                    public void onUserBalance(String coin, String diamond, String conch) {
                        if (holder.getAdapterPosition() == position) holder.tvTitle.setText(coin);
                    }

                    @Override
                    public void onGetBalanceFailer(int errorMessageId) {
                        // On failure the row shows "0" instead of leaving the previous text.
                        if (holder.getAdapterPosition() == position) holder.tvTitle.setText("0");
                    }
                });
            } else if (mineUI.textColor == 0) {
                holder.tvTitle.setVisibility(View.INVISIBLE);
            }
            // This runs after the branches above, so for sign rows it overrides their visibility
            // and text. Both cases load the same icon and colour and differ only in the string
            // shown.
            if (mineUI.clickSingUp) {
                holder.tvTitle.setVisibility(View.VISIBLE);
                if (isSign) {
                    GlideUtils.loadResPic(mContext, R.mipmap.ic_wode_qiandao, holder.ivItem);
                    holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_a6b));
                    holder.tvTitle.setText(R.string.altr_sign);
                } else {
                    GlideUtils.loadResPic(mContext, R.mipmap.ic_wode_qiandao, holder.ivItem);
                    holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_a6b));
                    holder.tvTitle.setText(R.string.clice_signin);
                }
            }

            // Applied last, so on the first row the title stays hidden and the more arrow shows,
            // even after the balance branch made the title visible.
            if (position == 0) {
                holder.tvTitle.setVisibility(View.GONE);
                holder.iv_more.setVisibility(View.VISIBLE);
            }

            // Tracker.onClick reports the tap to analytics first. Sign rows then go to the host
            // listener, not to their jump(), which does nothing.
            holder.itemView.setOnClickListener(v -> {
                Tracker.onClick(v);
                if (mineUI.clickSingUp) {
                    if (null != itemSignListener) itemSignListener.onItemSign();
                } else {
                    mineUI.jump();
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mineUIS.size();
    }


    /**
     * ButterKnife fills the annotated fields from the row view when the holder is built.
     */
    class MineItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item)
        AppCompatImageView ivItem;
        @BindView(R.id.iv_more)
        AppCompatImageView iv_more;
        @BindView(R.id.tv_tile)
        AppCompatTextView tvTitle;
        @BindView(R.id.tv_item)
        AppCompatTextView tvItemName;

        public MineItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 启动Ai助手客服
     */
    private void startAiHelperKf() {
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, "13", null);
        LogUtil.i("setOnClickListener", "startAiHelperKf");
        JSONObject ylConfig = new JSONObject();
        // put only fails on an invalid key or value; the exception is swallowed, so the event is
        // sent even if the object stays empty.
        try {
            ylConfig.put("FM4_2_4", "信息_消息页面_联系客服点击量");
        } catch (JSONException e) {

        }
        AppLog.onEventV3("信息_消息页面_联系客服点击量", ylConfig);


        HashMap<String, List<String>> tagsMap = new HashMap<>();
        ArrayList<String> list = new ArrayList<>();
        list.add("pay1");
        list.add("s1");
        list.add("vip2");
        tagsMap.put("elva-tags", list);

        HashMap<String, Object> customMetadata = new HashMap<>();
        customMetadata.put("elva-custom-metadata", tagsMap);


        // Falls back to fixed values when the user's profile fields are still null, so showElva
        // never gets a null name or id.
        final String nick_name = InfoDetail.nick_name != null ? InfoDetail.nick_name : "famy";
        String id = InfoDetail._id != null ? InfoDetail._id : "0";
        LogUtil.i("SystemNotifyAdapter", "nick_name: " + nick_name + " uid: " + id);
        // The same id fills both the second and the third argument.
        ELvaChatServiceSdk.showElva(nick_name, id, id, "1", customMetadata);

    }

    /**
     * Implemented by the host: onItemSign runs for sign rows, and onClanItem runs for the clan row
     * once the gold-bind dialog check passes.
     */
    public interface onItemSignListener {
        void onItemSign();//签到

        void onClanItem(); //家族
    }
}
