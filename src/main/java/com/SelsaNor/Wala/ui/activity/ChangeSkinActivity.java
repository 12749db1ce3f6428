/*
 * Lets the user browse a clan's room backgrounds in a two-column grid, buy or renew one, and
 * switch to it. Taps are sent to GoodsController, which answers through the ChatroomSkinCallback
 * methods; each request shows the progress dialog and each callback dismisses it. A buy or renewal
 * goes through a confirmation dialog, and after success a second dialog offers to apply the
 * background at once. The image URL of the last applied background is returned, with the clan id,
 * as this screen's result when it is left by the back button or a back press.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.Skin;
import com.SelsaNor.Wala.callback.chatroom.ChatroomSkinCallback;
import com.SelsaNor.Wala.controller.GoodsController;
import com.SelsaNor.Wala.myinterface.OnRecyItemBtnClickListener;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.ui.adapter.SkinAdapter;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

public class ChangeSkinActivity extends BaseActivity implements ChatroomSkinCallback, OnRecyItemBtnClickListener, OnRecyItemClickListener {
    /**
     * Request code for callers that start this screen; RESULT_CHANGE_SKIN_CODE is set only when a
     * background was applied during the visit.
     */
    public final static int REQUEST_CHANGE_SKIN_CODE = 6181;
    public final static int RESULT_CHANGE_SKIN_CODE = 6182;

    AppCompatImageView ivBackBtn;
    AppCompatTextView titleTv;
    RecyclerView skinRecycler;

    private SkinAdapter skinAdapter;
    private GoodsController controller;
    private String clanId;
    /**
     * Stays empty until a use request succeeds; exitActivity checks whether it is empty to decide
     * whether to return a result.
     */
    private String changeImgUrl = "";
    private String titleStr;
    private String content;
    private String usingBgTip;
    private  String temp;

    @Override
    protected void init() {
        // getStringExtra gives null when the extra is absent; this value is passed to every
        // controller call.
        clanId = getIntent().getStringExtra("clanId");
        // The adapter starts empty, and the rows arrive later in onSkinList.
        skinAdapter = new SkinAdapter(this, new ArrayList<>());
        controller = new GoodsController();
        skinAdapter.setRecyBtnListener(this);
        skinAdapter.setRecyItemListener(this);
    }

    @Override
    protected void initData() {
        initTitle();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        skinRecycler.setLayoutManager(layoutManager);
        skinRecycler.setAdapter(skinAdapter);
        showProgressDialog("", false);
        controller.getSkinList(clanId, ChangeSkinActivity.this);
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    protected int getRootView() {
        return R.layout.activity_choose_skin;
    }

    @Override
    protected void setListener() {
        ivBackBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            exitActivity();
        });
    }

    @Override
    public void onItemBtnClick(View view, int position) {
        // The button on a row starts a buy or renewal, while tapping the row itself, in
        // onItemClick, applies the background directly.
        Skin skin = skinAdapter.getItem(position);
        showBuyBgDialog(position, skin);
    }

    @Override
    public void onItemBtnLongClick(View view, int position) {

    }

    @Override
    public void onItemClick(View view, int position) {
        showProgressDialog("", false);
        final Skin skin = skinAdapter.getItem(position);
        // The position is passed along so that the success callback can update that same row.
        controller.useSkin(clanId, position, skin, ChangeSkinActivity.this);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    protected void updateUI() {
    }

    @Override
    public void onSkinList(List<Skin> skinList) {
        dismissProgressDialog();
        skinAdapter.setData(skinList);
    }

    @Override
    public void onBuySkinSuccess(int position, boolean isRenew, String expireTime) {
        dismissProgressDialog();
        // The adapter records the new expiry first, so the item read next already carries the
        // updated state.
        skinAdapter.buySkinSuccess(position, expireTime);
        Skin skin = skinAdapter.getItem(position);
        showUsingBgDialog(isRenew, position, skin);
    }

    @Override
    public void onBuySkinFailer(String rescode, String msg) {
        dismissProgressDialog();
        // Only response code "202" opens a dialog, which leads to ChargeActivity; any other
        // failure just closes the progress dialog and shows no message.
        if (rescode.equals("202")) {
            String[] array = new String[]{getString(R.string.balance_to_less)};
            AlertDialog dialog = new AlertDialog.Builder(baseContext).setTitle(getString(R.string.charge))
                    .setPositiveButton(getString(R.string.determine), (dialogInterface, i) -> {
                        Tracker.onClick(dialogInterface, i);
                        ChargeActivity.startThis(this);
                        dialogInterface.dismiss();
                    }).setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
                        Tracker.onClick(dialogInterface, i);
                        dialogInterface.dismiss();
                    }).setItems(array, (dialogInterface, i) -> Tracker.onClick(dialogInterface, i)).create();
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#A6B0BE"));
        }
    }

    @Override
    public void onUseSkinSuccess(int position, String imgUrl) {
        // Kept for exitActivity, which returns it to the caller.
        changeImgUrl = imgUrl;
        skinAdapter.usingSkinSuccess(position);
        dismissProgressDialog();
        ToastUtil.getIntance().showLongToast(R.string.using_roombg_success);
    }

    @Override
    public void onUseSkinFailer(String rescode, String msg) {
        dismissProgressDialog();
        // An empty or null message closes the progress dialog with no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.getIntance().showLongToast(msg);
        }
    }

    @Override
    public void onBackPressed() {
        // The back press goes through exitActivity so that an applied background is still reported
        // as the result.
        exitActivity();
    }

    private void initTitle() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        titleTv.setText(R.string.theme);
    }

    private void showBuyBgDialog(final int position, final Skin skin) {
        // The label defaults to coins: a null buy_type or "gold" keeps the coin label, and any
        // other value switches to the jewel label.
        String price_type = getString(R.string.coin);
        if(skin.getBuy_type() != null){
            if(skin.getBuy_type().equals("gold")) {
                price_type = getString(R.string.coin);
            }else{
                price_type = getString(R.string.jewel_text);
            }
        }
        if (skin.isOwn()) {
            // The "_d" template is used only when the label equals one of these three strings; any
            // other label, including the coin label, gets the plain template.
            if(price_type.equals("Diamond") || price_type.equals("鑽石") || price_type.equals("ماس")){
                  temp = getString(R.string.are_you_sure_take_gold_renew_roombg_d);
            }else{
                  temp = getString(R.string.are_you_sure_take_gold_renew_roombg);
            }
            // The format arguments are price, label and days, in that order; a renewal of 50 for 7
            // days fills the template with 50, the label and 7.
            content = String.format(temp, skin.getRenewPrice(), price_type,
                    skin.getDay());
            // A renewal confirms with the "determine" label, while a new purchase uses the
            // "purchase" label.
            titleStr = getString(R.string.determine);
        } else {
            if(price_type.equals("Diamond") || price_type.equals("鑽石") || price_type.equals("ماس")){
                temp = getString(R.string.are_you_sure_take_gold_buy_roombg_d);
            }else{
                temp = getString(R.string.are_you_sure_take_gold_buy_roombg);
            }
            content = String.format(temp, skin.getPrice(),
                    price_type, skin.getDay());
            titleStr = getString(R.string.purchase);
        }

        String[] array = new String[]{content};
        AlertDialog dialog = new AlertDialog.Builder(baseContext).setTitle(getString(R.string.live_tip))
                .setPositiveButton(titleStr, (dialogInterface, i) -> {
                    Tracker.onClick(dialogInterface, i);
                    showProgressDialog("", false);
                    // isOwn tells the controller whether this is a renewal, and the outcome
                    // arrives in onBuySkinSuccess or onBuySkinFailer.
                    controller.buySkin(position, skin.getBackgroundId(), skin.isOwn(), clanId, ChangeSkinActivity.this);
                    dialogInterface.dismiss();
                }).setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
                    Tracker.onClick(dialogInterface, i);
                    dialogInterface.dismiss();
                }).setItems(array, (dialogInterface, i) -> Tracker.onClick(dialogInterface, i)).create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#A6B0BE"));
    }

    private void showUsingBgDialog(boolean isRenew, final int position, final Skin skin) {
        // isRenew changes only the wording of the tip; both cases offer to apply the background.
        if (isRenew) {
            usingBgTip = getString(R.string.roombg_renew_success_using_bg);
        } else {
            usingBgTip = getString(R.string.roombg_buy_success_using_bg);
        }

        String[] array = new String[]{usingBgTip};
        AlertDialog dialog = new AlertDialog.Builder(baseContext).setTitle(getString(R.string.live_tip))
                .setPositiveButton(getString(R.string.determine), (dialogInterface, i) -> {
                    Tracker.onClick(dialogInterface, i);
                    showProgressDialog("", false);
                    controller.useSkin(clanId, position, skin, ChangeSkinActivity.this);
                    dialogInterface.dismiss();
                }).setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
                    Tracker.onClick(dialogInterface, i);
                    dialogInterface.dismiss();
                }).setItems(array, (dialogInterface, i) -> Tracker.onClick(dialogInterface, i)).create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#A6B0BE"));
    }

    private void exitActivity() {
        // A result is set only if a background was applied during this visit; otherwise the
        // activity finishes without calling setResult.
        if (!TextUtils.isEmpty(changeImgUrl)) {
            Intent intent = new Intent();
            intent.putExtra("clanId", clanId);
            intent.putExtra("skinImage", changeImgUrl);
            setResult(RESULT_CHANGE_SKIN_CODE, intent);
        }
        supportFinishAfterTransition();
    }

}
