/*
 * Wraps one AlertDialogEx per instance and offers preset layouts for it. Each show or set method
 * writes a title, message and buttons onto that single dialog and shows it. Button clicks are
 * reported through Tracker.onClick and then passed to the OnPositiveAlterListener or
 * OnNegativeAlterListener held in the fields. Those fields are read at click time, so a listener
 * set after showing still gets the click. Some methods build a fresh MyAlertDialog with its own
 * positive action, two static helpers decide whether a one-time bind prompt is due, and the list
 * dialogs use the platform AlertDialog.Builder instead.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.database.GoldBindAcountSharePreference;
import com.SelsaNor.Wala.database.VABindAcountSharePreference;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.ui.activity.AccountSecurityActivity;
import com.SelsaNor.Wala.ui.activity.ChargeActivity;
import com.SelsaNor.Wala.ui.activity.NewVipActivity;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

public class MyAlertDialog {
    /**
     * Created in each constructor and reused by every layout method, so calling several of them on
     * one instance reconfigures the same dialog.
     */
    private AlertDialogEx alertDialog;
    /**
     * Used for string lookups and as the context of the dialogs this class creates.
     */
    private Context mContext;

    /**
     * Optional: every button lambda null-checks these, so if one is unset that button only makes
     * the tracking call.
     */
    private OnPositiveAlterListener onPositiveAlterListener;
    private OnNegativeAlterListener onNegativeAlterListener;
    private OnDialogDismiss onDialogDismiss;

    public MyAlertDialog(Context context) {
        this.mContext = context;
        alertDialog = new AlertDialogEx(context);
    }

    /**
     * For dialogs whose only action is the positive button; the negative and dismiss listeners
     * stay null until their setters are called.
     */
    public MyAlertDialog(Context context,
                         OnPositiveAlterListener onPositiveAlterListener) {
        this.mContext = context;
        this.onPositiveAlterListener = onPositiveAlterListener;
        alertDialog = new AlertDialogEx(context);
    }

    public void setOnNegativeAlterListener(OnNegativeAlterListener onNegativeAlterListener) {
        this.onNegativeAlterListener = onNegativeAlterListener;
    }

    public void setOnDialogDismissListener(OnDialogDismiss onDialogDismiss){
        this.onDialogDismiss = onDialogDismiss;
    }

    public boolean isShowing(){
        // Returns false when no dialog exists as well as when it is hidden.
        return alertDialog != null && alertDialog.isShowing();
    }

    public void dismiss(){
        if (alertDialog != null){
            alertDialog.dismiss();
        }
    }
    public void setTitle(String title){
        alertDialog.setTitleEx(title);
    }
    public void setTitle(int title){
        alertDialog.setTitleEx(title);
    }

    /**
     * Default two-button prompt with the common title and the localized ensure and cancel labels;
     * onDialogDismiss is called on any dismissal.
     */
    public void showAlertDialog(String desc) {
        alertDialog.setTitleEx(mContext.getString(R.string.log_out_title));
        alertDialog.setMessage(desc);
        alertDialog.setPositiveButton(mContext.getString(R.string.ensure),
                (View v) -> {
                    Tracker.onClick(v);
                    if (onPositiveAlterListener != null) {
                        onPositiveAlterListener.onAlter();
                    }
                });
        alertDialog.setNegativeButton(mContext.getString(R.string.cancel),
                v -> {
                    Tracker.onClick(v);
                    if (onNegativeAlterListener != null) {
                        onNegativeAlterListener.onAlter();
                    }
                });
        alertDialog.setOnDismissListener(dialog -> {
            if (onDialogDismiss != null) {
                onDialogDismiss.onAlter();
            }
        });
        alertDialog.show();
    }

    /**
     * Unlike the other overloads, this one skips show when mContext is a finishing Activity,
     * because showing a window for a closing Activity can fail; other contexts are shown directly.
     * It sets no dismiss listener.
     */
    public void showAlertDialog(String desc,String ok) {
        alertDialog.setTitleEx(R.string.log_out_title);
        alertDialog.setMessage(desc);
        alertDialog.setPositiveButton(ok,
                (View v) -> {
                    Tracker.onClick(v);
                    if (onPositiveAlterListener != null) {
                        onPositiveAlterListener.onAlter();
                    }
                });
        alertDialog.setNegativeButton(mContext.getString(R.string.cancel),
                v -> {
                    Tracker.onClick(v);
                    if (onNegativeAlterListener != null) {
                        onNegativeAlterListener.onAlter();
                    }
                });
        if (mContext instanceof Activity){
            if (!((Activity) mContext).isFinishing()) {
                alertDialog.show();
            }
        }else {
            if (alertDialog != null){
                alertDialog.show();
            }
        }
    }

    /**
     * Like the default prompt, but the caller supplies the title and a CharSequence message, so
     * styled text can be passed; the dialog is returned for further changes.
     */
    public AlertDialogEx showAlertDialog2(String title,CharSequence desc) {
        alertDialog.setTitleEx(title);
        alertDialog.setMessage(desc);
        alertDialog.setPositiveButton(mContext.getString(R.string.ensure),
                (View v) -> {
                    Tracker.onClick(v);
                    if (onPositiveAlterListener != null) {
                        onPositiveAlterListener.onAlter();
                    }
                });
        alertDialog.setNegativeButton(mContext.getString(R.string.cancel),
                v -> {
                    Tracker.onClick(v);
                    if (onNegativeAlterListener != null) {
                        onNegativeAlterListener.onAlter();
                    }
                });
        alertDialog.setOnDismissListener(dialog -> {
            if (onDialogDismiss != null) {
                onDialogDismiss.onAlter();
            }
        });
        alertDialog.show();
        return  alertDialog;
    }
    /**
     * Installs no dismiss listener, so this call does not wire up onDialogDismiss.
     */
    public void showAlertDialogNotNotityOnDismiss(String desc) {
        alertDialog.setTitleEx(R.string.log_out_title);
        alertDialog.setMessage(desc);
        alertDialog.setPositiveButton(mContext.getString(R.string.ensure),
                (View v) -> {
                    Tracker.onClick(v);
                    if (onPositiveAlterListener != null) {
                        onPositiveAlterListener.onAlter();
                    }
                });
        alertDialog.setNegativeButton(mContext.getString(R.string.cancel),
                v -> {
                    Tracker.onClick(v);
                    if (onNegativeAlterListener != null) {
                        onNegativeAlterListener.onAlter();
                    }
                });
        alertDialog.show();
    }
    /**
     * Adds only a positive button, so the negative listener is never used here.
     */
    public void showSinglePositiveDialog(String title,String desc,String btnTxt){
        alertDialog.setTitleEx(title);
        alertDialog.setMessage(desc);
        alertDialog.setPositiveButton(btnTxt,
                (View v) -> {
                    Tracker.onClick(v);
                    if (onPositiveAlterListener != null) {
                        onPositiveAlterListener.onAlter();
                    }
                });
        alertDialog.setOnDismissListener(dialog -> {
            if (onDialogDismiss != null) {
                onDialogDismiss.onAlter();
            }
        });
        alertDialog.show();
    }

    /**
     * Neither the back key nor an outside touch cancels this dialog, and it has no negative
     * button, so the positive button is the only control wired to a listener.
     */
    public void forcedUpdateDialog(String title, String info) {
        alertDialog.setTitleEx(title);
        alertDialog.setMessage(info);
        alertDialog.setPositiveButton(mContext.getString(R.string.ensure),
                (View v) -> {
                    Tracker.onClick(v);
                    if (onPositiveAlterListener != null) {
                        onPositiveAlterListener.onAlter();
                    }
                });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }
    /**
     * The same locked layout, using the common title and the localized update text.
     */
    public void forcedUpdateDialog() {
        alertDialog.setTitleEx(R.string.log_out_title);
        alertDialog.setMessage(mContext.getString(R.string.update_title));
        alertDialog.setPositiveButton(mContext.getString(R.string.ensure),
                (View v) -> {
                    Tracker.onClick(v);
                    if (onPositiveAlterListener != null) {
                        onPositiveAlterListener.onAlter();
                    }
                });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * The message and negative label come from the context argument, while the positive label
     * comes from mContext; outside touches do not cancel it.
     */
    public void showBindAccoutDialog(Context context) {
        alertDialog.setTitleEx(R.string.log_out_title);
        alertDialog.setMessage(context
                .getString(R.string.protect_info_please_bind_account));
        alertDialog.setPositiveButton(mContext.getString(R.string.go_bind_account),
                (View v) -> {
                    Tracker.onClick(v);
                    if (onPositiveAlterListener != null) {
                        onPositiveAlterListener.onAlter();
                    }
                });
        alertDialog.setNegativeButton(context.getString(R.string.think_again),
                v -> {
                    Tracker.onClick(v);
                    if (onNegativeAlterListener != null) {
                        onNegativeAlterListener.onAlter();
                    }
                });
        alertDialog.setOnDismissListener(dialog -> {
            if (onDialogDismiss != null) {
                onDialogDismiss.onAlter();
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * A single ensure button; outside touches do not cancel it.
     */
    public void singlePositiveDialog(String info) {
        alertDialog.setTitleEx(R.string.log_out_title);
        alertDialog.setMessage(info);
        alertDialog.setPositiveButton(mContext.getString(R.string.ensure),
                (View v) -> {
                    Tracker.onClick(v);
                    if (onPositiveAlterListener != null) {
                        onPositiveAlterListener.onAlter();
                    }
                });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * The title is a string resource id; like forcedUpdateDialog, neither back nor an outside
     * touch cancels it.
     */
    public void blockDialog(int title,String info) {
        alertDialog.setTitleEx(title);
        alertDialog.setMessage(info);
        alertDialog.setPositiveButton(mContext.getString(R.string.ensure),
                (View v) -> {
                    Tracker.onClick(v);
                    if (onPositiveAlterListener != null) {
                        onPositiveAlterListener.onAlter();
                    }
                });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Both button labels are supplied by the caller; no dismiss listener is set.
     */
    public void showAlertDialog(String desc, String ok, String cancel) {
        alertDialog.setTitleEx(R.string.log_out_title);
        alertDialog.setMessage(desc);
        alertDialog.setPositiveButton(ok,
                (View v) -> {
                    Tracker.onClick(v);
                    if (onPositiveAlterListener != null) {
                        onPositiveAlterListener.onAlter();
                    }
                });
        alertDialog.setNegativeButton(cancel,
                v -> {
                    Tracker.onClick(v);
                    if (onNegativeAlterListener != null) {
                        onNegativeAlterListener.onAlter();
                    }
                });
        alertDialog.show();
    }

    public void showAlertDialogByTitle(String title, String desc) {
        alertDialog.setTitleEx(title);
        alertDialog.setMessage(desc);
        alertDialog.setPositiveButton(mContext.getString(R.string.ensure),
                (View v) -> {
                    Tracker.onClick(v);
                    if (onPositiveAlterListener != null) {
                        onPositiveAlterListener.onAlter();
                    }
                });
        alertDialog.setNegativeButton(mContext.getString(R.string.cancel),
                v -> {
                    Tracker.onClick(v);
                    if (onNegativeAlterListener != null) {
                        onNegativeAlterListener.onAlter();
                    }
                });
        alertDialog.show();
    }

    /**
     * 显示 ok 可以自定义文字
     */
    public void showAlertDialogByTitle(String title, String desc,String ok) {
        alertDialog.setTitleEx(title);
        alertDialog.setMessage(desc);
        alertDialog.setPositiveButton(ok,
                (View v) -> {
                    Tracker.onClick(v);
                    if (onPositiveAlterListener != null) {
                        onPositiveAlterListener.onAlter();
                    }
                });
        alertDialog.setNegativeButton(mContext.getString(R.string.cancel),
                v -> {
                    Tracker.onClick(v);
                    if (onNegativeAlterListener != null) {
                        onNegativeAlterListener.onAlter();
                    }
                });
        alertDialog.show();
    }
    /**
     * 金币绑定提示框
     */
    public void setGoldBindDialog() {

        // showGoldBindDialog calls this on an instance whose positive action opens
        // AccountSecurityActivity.
        alertDialog.setTitleEx(R.string.log_out_title);
        alertDialog.setMessage(mContext.getString(R.string.gold_bind_acount_message));
        alertDialog.setPositiveButton(mContext.getString(R.string.ensure),
                (View v) -> {
                    Tracker.onClick(v);
                    if (onPositiveAlterListener != null) {
                        onPositiveAlterListener.onAlter();
                    }
                });
        alertDialog.setNegativeButton(mContext.getString(R.string.cancel),
                v -> {
                    Tracker.onClick(v);
                    if (onNegativeAlterListener != null) {
                        onNegativeAlterListener.onAlter();
                    }
                });
        alertDialog.show();
    }

    /**
     * Shows the gold bind prompt at most once per InfoDetail._id, and only for a visitor login
     * with fewer than 4 registration days and no stored flag. The flag is saved before the dialog
     * is built, so the prompt counts as shown even if the user never taps. Example: registerDayNum
     * 3, a visitor login and no flag save the flag, show the prompt and return true; the next call
     * for that id returns false.
     */
    public static boolean showGoldBindDialog(Context context) {
        boolean showed = GoldBindAcountSharePreference.getAppConfig(context).readGoldClick(InfoDetail._id);
        if (InfoDetail.registerDayNum<4&&InfoDetail.isVisitorsLogin&& !showed) {
            GoldBindAcountSharePreference.getAppConfig(context).saveGoldClick(InfoDetail._id, true);
            MyAlertDialog dialog = new MyAlertDialog(context,() ->{
                Intent intent = new Intent(context,AccountSecurityActivity.class);
                context.startActivity(intent);
            });
            dialog.setGoldBindDialog();
            return true;
        }else{
            return false;
        }
    }

    /**
     * VA 绑定提示框
     */
    public void setVABindDialog() {

        // Same two-button layout as the gold prompt, with the VA message and button labels.
        alertDialog.setTitleEx(R.string.log_out_title);
        alertDialog.setMessage(mContext.getString(R.string.va_bind_acount_message));
        alertDialog.setPositiveButton(mContext.getString(R.string.va_bind_ensure),
                (View v) -> {
                    Tracker.onClick(v);
                    if (onPositiveAlterListener != null) {
                        onPositiveAlterListener.onAlter();
                    }
                });
        alertDialog.setNegativeButton(mContext.getString(R.string.va_bind_cancel),
                v -> {
                    Tracker.onClick(v);
                    if (onNegativeAlterListener != null) {
                        onNegativeAlterListener.onAlter();
                    }
                });
        alertDialog.show();
    }

    /**
     * Same once-per-user rule as showGoldBindDialog but with its own stored flag, so the gold and
     * VA prompts are tracked separately.
     */
    public static boolean showGVABindDialog(Context context) {
        boolean showed = VABindAcountSharePreference.getAppConfig(context).readVAClick(InfoDetail._id);
        if (InfoDetail.registerDayNum<4&&InfoDetail.isVisitorsLogin&& !showed) {
            VABindAcountSharePreference.getAppConfig(context).saveVAClick(InfoDetail._id, true);
            MyAlertDialog dialog = new MyAlertDialog(context,() ->{
                Intent intent = new Intent(context,AccountSecurityActivity.class);
                context.startActivity(intent);
            });
            dialog.setVABindDialog();
            return true;
        }else{
            return false;
        }
    }

    /**
     * Both buttons have null handlers; the positive listener runs from the dismiss listener, so it
     * fires on any dismissal, not only on ensure.
     */
    public void setRewardVideoDialog() {
        alertDialog.setTitleEx(R.string.log_out_title);
        alertDialog.setMessage(mContext.getString(R.string.reward_video_hint_2));
        alertDialog.setPositiveButton(mContext.getString(R.string.ensure),null);
        alertDialog.setNegativeButton(mContext.getString(R.string.cancel),null);
        alertDialog.setOnDismissListener(dialog -> {
            if (onPositiveAlterListener != null){
                onPositiveAlterListener.onAlter();
            }
        });
        alertDialog.show();
    }

    public void showNoBalanceDialog() {
        // A separate MyAlertDialog is created with its own positive action, so this instance's
        // dialog and listeners are not changed; its positive button opens ChargeActivity.
        MyAlertDialog dialog = new MyAlertDialog(mContext, () -> ChargeActivity.startThis(mContext));
        dialog.showAlertDialog(mContext.getString(R.string.balance_to_less),mContext.getString(R.string.charge));
    }
    public void showOpen099VipDialog() {
        // A positive click logs an analytics event through MobclickAgent and opens NewVipActivity;
        // cancel logs a separate event.
        MyAlertDialog dialog = new MyAlertDialog(mContext, () ->{
            MobclickAgent.onEvent(mContext,"clickMessageVIPPop-upsOpen");
            Intent intent = new Intent(mContext, NewVipActivity.class);
            ActivityCompat.startActivity(mContext,intent,null);
        });
        dialog.setOnNegativeAlterListener(() -> MobclickAgent.onEvent(mContext,"clickMessageVIPPop-upscancel"));
        dialog.showAlertDialog(mContext.getString(R.string.open_seven_vip_infinite_call),mContext.getString(R.string.open_vip));
    }
    public void showTouristChargeDialog(){
        // Uses the default prompt on a new instance; its positive button opens
        // AccountSecurityActivity.
        MyAlertDialog dialog = new MyAlertDialog(mContext, () ->{
            Intent intent = new Intent(mContext, AccountSecurityActivity.class);
            ActivityCompat.startActivity(mContext,intent,null);
        });
        dialog.showAlertDialog(mContext.getString(R.string.bind_account_after_charge));
    }

    /**
     * Does not use the wrapped dialog; the listener receives the dialog and the index of the
     * tapped item.
     */
    public void showItemDialog(String[] items,DialogInterface.OnClickListener listener){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.log_out_title);
        builder.setItems(items,listener);
        builder.create().show();
    }
    /**
     * index is the preselected item (-1 for none); each tap passes its index to the listener and
     * does not close the dialog by itself.
     */
    public void showChoiceSignleItem(String[] items,int index,DialogInterface.OnClickListener listener){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.choose_country_title);
        builder.setSingleChoiceItems(items,index,listener);
        builder.create().show();
    }

    /**
     * Called by the positive button, except in setRewardVideoDialog, where dismissal calls it.
     */
    public interface OnPositiveAlterListener {
        void onAlter();

    }
    /**
     * Called on dismissal, only by the layouts that install a dismiss listener.
     */
    public interface OnDialogDismiss{
        void onAlter();
    }

    /**
     * Called by the negative button of the layouts that add one.
     */
    public interface OnNegativeAlterListener {
        void onAlter();
    }
}
