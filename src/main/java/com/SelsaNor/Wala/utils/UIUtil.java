/*
 * Static helpers that bind app state to Android views and format values for display. Unit
 * conversion, resource lookup and main-thread posting all go through the application object, main
 * handler and thread id that BaseApp exposes, so callers need no activity at hand. The name and
 * room-entry setters share one rule: getNobilityColor returns a colour resource id for a
 * recognised noble level and -2 otherwise, and those setters test for -2 before resolving a
 * colour. The getNoRound, getRound* and getGradientDrawable overloads all funnel into the
 * four-argument getGradientDrawable. The chat bubble path downloads a nine-patch image to external
 * storage and decodes it into a drawable.
 */
package com.SelsaNor.Wala.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.ChatRoomMatter;
import com.SelsaNor.Wala.bean.MyDriver;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.DiyLebal;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.helper.DownLoadManager;
import com.SelsaNor.Wala.ui.activity.WebViewAcitivity;
import com.google.gson.JsonArray;
import com.opensource.svgaplayer.SVGAImageView;

import io.rong.imlib.model.UserInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Has only static methods and no fields, so it keeps no state of its own; context, handler and
 * main-thread queries are answered by BaseApp.
 */
public class UIUtil {

    /**
     * Application-wide context from BaseApp; every resource helper below, such as getResources and
     * inflate, reads through it.
     */
    public static Context getContext() {
        return BaseApp.getApplication();
    }
    
    /**
     * Asks ActivityUtil for the current activity, so unlike getContext the result depends on which
     * screen is in front.
     */
    public static Context getCurrentContext() {
    	return ActivityUtil.getCurrentActivity();
    }



    public static Thread getMainThread() {
        return BaseApp.getMainThread();
    }


    public static long getMainThreadId() {
        return BaseApp.getMainThreadId();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the cast truncates: 10 dip at density 2.75
     * gives 27.5 + 0.5 = 28.0, cast to 28. For negative input the cast truncates toward zero, so
     * -10 dip at density 2.75 gives -27.5 + 0.5 = -27.
     */
    public static int dip2px(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        int px = (int) (dip * density + 0.5f);
        return px;
    }

    /**
     * Keeps the fraction but still adds 0.5, so 10 dip at density 2.75 returns 28.0 and 10 dip at
     * density 2 returns 20.5 rather than a whole value.
     */
    public static float dip2px(float dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return dip * density + 0.5f;
    }

    /**
     * Inverse of dip2px with the same rounding: 28 px at density 2.75 is 10.18 + 0.5 = 10.68,
     * truncated to 10.
     */
    public static int px2dip(int px) {
        float density = getContext().getResources().getDisplayMetrics().density;
        int dip = (int) (px / density + 0.5f);
        return dip;
    }


    /**
     * post, postDelayed and removeCallbacks all use this one Handler from BaseApp.getMainHandler,
     * so a Runnable posted here can be cancelled with removeCallbacks using the same object.
     */
    public static Handler getHandler() {
        return BaseApp.getMainHandler();
    }


    /**
     * Passes on the Handler's result, which is false when the Runnable could not be queued, for
     * example while the looper is quitting.
     */
    public static boolean postDelayed(Runnable r, long delayMillis) {
        return getHandler().postDelayed(r, delayMillis);
    }


    public static boolean post(Runnable r) {
        return getHandler().post(r);
    }


    /**
     * Removes only pending posts of this exact Runnable instance; one that is already running is
     * not stopped.
     */
    public static void removeCallbacks(Runnable r) {
        getHandler().removeCallbacks(r);
    }


    /**
     * Inflates with a null parent, so the layout_* attributes of the layout's root element are not
     * applied until the view is added to a parent with its own LayoutParams.
     */
    public static View inflate(int layoutId) {
        return LayoutInflater.from(getContext()).inflate(layoutId, null);
    }


    public static Resources getResources() {
        return getContext().getResources();
    }


    public static String getString(int resId) {
        return getResources().getString(resId);
    }


    public static String[] getStringArray(int resId) {
        return getResources().getStringArray(resId);
    }


    /**
     * getDimensionPixelSize rounds the dimension to whole pixels and turns any non-zero size into
     * at least 1 px.
     */
    public static int getDimens(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }


    public static Drawable getDrawable(int resId) {
        return getResources().getDrawable(resId);
    }


    public static int getColor(int resId) {
        return getResources().getColor(resId);
    }

    /** The user's picture address, or "" when the message carries no picture. */
    public static String portraitOf(UserInfo user) {
        // Only the Uri is null-checked; user itself must not be null.
        return user.getPortraitUri() == null ? "" : user.getPortraitUri().toString();
    }


    public static ColorStateList getColorStateList(int resId) {
        return getResources().getColorStateList(resId);
    }


    /**
     * Compares Process.myTid, the calling thread's Linux thread id, with the value BaseApp reports
     * as the main thread's id.
     */
    public static boolean isRunInMainThread() {
        return android.os.Process.myTid() == getMainThreadId();
    }


    /**
     * On the main thread r runs synchronously, so its effects are visible when this returns; from
     * any other thread it is queued and runs later.
     */
    public static void runInMainThread(Runnable r) {
        if (isRunInMainThread()) {
            r.run();
        } else {
            post(r);
        }
    }

    /**
     * Returns true when a running process's name equals the package name exactly, so processes
     * named with a ":suffix" after the package do not count.
     */
    public static boolean isProessRunning(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcess = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcess) {

            if (processInfo.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Tries the per-app notification settings screen first, passing the package and uid under the
     * platform extra names and also under the plain "app_package" and "app_uid" keys.
     */
    public static void openNotificationSetting(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra("android.intent.extra.CHANNEL_ID", context.getApplicationInfo().uid);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // 出现异常则跳转到应用设置界面
            Intent intent = new Intent();
            // The app details screen is addressed by a Uri with the "package" scheme and the
            // package name as its scheme-specific part; a failure to start this one is not caught
            // and reaches the caller.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
        }
    }

    //vip等级标识
    public static void vipLayout(boolean isVip, AppCompatImageView view) {
        view.setVisibility(isVip ? View.VISIBLE : View.GONE);
    }

    /**
     * Same visibility rule as the AppCompatImageView overload, applied to an SVGA animation view.
     */
    public static void vipLayout(boolean isVip, SVGAImageView view) {
        view.setVisibility(isVip ? View.VISIBLE : View.GONE);
    }

    //主播标识
    public static void LiverLayout(String liverId, String streamerId, AppCompatTextView view) {
        // Calls equals on liverId, so liverId must not be null while streamerId may be; the badge
        // shows only when the two ids are the same string.
        view.setVisibility(liverId.equals(streamerId) ? View.VISIBLE : View.GONE);
    }

    //管理员标识
    public static void managerLayout(boolean isManager, AppCompatTextView view) {
        view.setVisibility(isManager ? View.VISIBLE : View.GONE);
    }

    //贵族头像
    public static void nobilityHeaderImg(String headerPic, ImageView view) {
        if (!TextUtils.isEmpty(headerPic)) {
            try {
                // The GIF loader is chosen when ".gif" appears anywhere in the address, not only
                // at its end; every other address gets the fixed "?imageView2/1/w/214/h/214"
                // suffix before loading.
                if (headerPic.contains(".gif")) {
                    GlideUtils.loadNetGif(getContext(), headerPic, view);
                } else {
                    GlideUtils.displayNetPic(UIUtil.getContext(), headerPic + "?imageView2/1/w/214/h/214", view);
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                view.setImageDrawable(null);
                view.setImageBitmap(null);
            }
        } else {
            // Clearing both the drawable and the bitmap leaves the view empty instead of keeping
            // whatever image it showed before.
            view.setImageDrawable(null);
            view.setImageBitmap(null);
        }
    }

    /**
     * The address goes through LocalUrl.getPicUrl before loading; the view is made visible once
     * the load is requested rather than when it finishes, and an empty address hides it with its
     * image cleared.
     */
    public static void nobilityFlagImg(String url, AppCompatImageView view) {
        if (!TextUtils.isEmpty(url)) {
            try {
                GlideApp.with(getContext()).load(LocalUrl.getPicUrl(url)).into(view);
                view.setVisibility(View.VISIBLE);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                view.setImageDrawable(null);
                view.setImageBitmap(null);
                view.setVisibility(View.GONE);
            }
        } else {
            view.setImageDrawable(null);
            view.setImageBitmap(null);
            view.setVisibility(View.GONE);
        }
    }

    //经纪人显示
    public static void agentServiceBigImg(boolean isAgent, AppCompatImageView view) {
        if (isAgent) {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(R.mipmap.new_ic_gerenye_kefuzhushou);
        } else {
            // INVISIBLE keeps the big icon's space in the layout, whereas agentServiceSmallImg
            // uses GONE and collapses it.
            view.setVisibility(View.INVISIBLE);
            view.setImageDrawable(null);
            view.setImageBitmap(null);
        }
    }

    //经纪人显示
    public static void agentServiceSmallImg(boolean isAgent, AppCompatImageView view) {
        if (isAgent) {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(R.mipmap.ic_agent_service_small);
        } else {
            view.setVisibility(View.GONE);
            view.setImageDrawable(null);
            view.setImageBitmap(null);
        }
    }

    //性别标识与背景色
    public static void genderLayout(String gender, AppCompatImageView v1, View v2) {
        // Only the exact lowercase "male" gets the male background and icon; every other value,
        // including "Male", empty and null, gets the female styling.
        if (!TextUtils.isEmpty(gender)) {
            if (gender.equals("male")) {
                v2.setBackgroundResource(R.drawable.bg_blue5db_2);
                v1.setImageResource(R.mipmap.same_city_boy);
            } else {
                v2.setBackgroundResource(R.drawable.bg_pinkff7_2);
                v1.setImageResource(R.mipmap.same_city_girl);
            }
        } else {
            v2.setBackgroundResource(R.drawable.bg_pinkff7_2);
            v1.setImageResource(R.mipmap.same_city_girl);
        }
    }

    //性别标识
    public static void genderView(String gender, AppCompatImageView view) {
        // Exact "male" picks the male tag icon; anything else, null included, picks the female
        // one.
        if (!TextUtils.isEmpty(gender)) {
            if (gender.equals("male")) {
                view.setImageResource(R.mipmap.ic_zhibojian_yonghuziliao_bianqian_nan);
            } else {
                view.setImageResource(R.mipmap.ic_zhibojian_yonghuziliao_biaoqian_nv);
            }
        } else {
            view.setImageResource(R.mipmap.ic_zhibojian_yonghuziliao_biaoqian_nv);
        }
    }

    //性别标识-new
    public static void newGenderView(String gender, AppCompatImageView view) {
        // Behaves exactly like genderView in every case.
        if (!TextUtils.isEmpty(gender)) {
            if (gender.equals("male")) {
                view.setImageResource(R.mipmap.ic_zhibojian_yonghuziliao_bianqian_nan);
            } else {
                view.setImageResource(R.mipmap.ic_zhibojian_yonghuziliao_biaoqian_nv);
            }
        } else {
            view.setImageResource(R.mipmap.ic_zhibojian_yonghuziliao_biaoqian_nv);
        }
    }

    //财富等级标识 直播间
    public static void wealLeval(int level, AppCompatImageView img, RelativeLayout rlBg, ConstraintLayout clBg) {
        // Bands use strict comparisons: 11 and up, 6 to 10, and everything else including 0 and
        // negatives; each band sets both containers' backgrounds and the icon. wealthLevelSmall
        // splits levels into the same three bands.
        if (level > 10) {
            clBg.setBackgroundResource(R.drawable.bg_gradient_weal_11);
            rlBg.setBackgroundResource(R.drawable.bg_weal_11);
            img.setImageResource(R.mipmap.ic_caifudengji_gaoji);
        } else if (level > 5) {
            clBg.setBackgroundResource(R.drawable.bg_gradient_weal_10);
            rlBg.setBackgroundResource(R.drawable.bg_weal_10);
            img.setImageResource(R.mipmap.ic_caifudengji_zhongji);
        } else {
            clBg.setBackgroundResource(R.drawable.bg_gradient_weal);
            rlBg.setBackgroundResource(R.drawable.bg_weal_5);
            img.setImageResource(R.mipmap.ic_caifudengji_diji);
        }
    }

    //正圆性别标识与背景色
    public static void genderCirleBgLayout(String gender, AppCompatImageView v1, View v2) {
        // Same gender rule as genderLayout, using the user_info circle backgrounds.
        if (!TextUtils.isEmpty(gender)) {
            if (gender.equals("male")) {
                v2.setBackgroundResource(R.drawable.user_info_bg_male);
                v1.setImageResource(R.mipmap.same_city_boy);
            } else {
                v2.setBackgroundResource(R.drawable.user_info_bg_female);
                v1.setImageResource(R.mipmap.same_city_girl);
            }
        } else {
            v2.setBackgroundResource(R.drawable.user_info_bg_female);
            v1.setImageResource(R.mipmap.same_city_girl);
        }
    }

    //靓号标识
    public static void specialIdLayout(String specialId, AppCompatImageView view) {
        // Shows the marker whenever specialId is non-empty; its value is not checked further.
        if (!TextUtils.isEmpty(specialId)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    //等级标识
    public static void levelLayout(int level, AppCompatTextView view) {
        // The text is the number itself; backgrounds are banded as 41 and up, 21 to 40, and 20 or
        // below, so 40 gets new_level_40_up while 41 gets new_level_60_up.
        view.setText(level + "");
        if (level > 40) {
            view.setBackgroundResource(R.mipmap.new_level_60_up);
        } else if (level > 20) {
            view.setBackgroundResource(R.mipmap.new_level_40_up);
        } else {
            view.setBackgroundResource(R.mipmap.new_level_20_up);
        }
    }

    public static void newlevelLayout(int level, AppCompatTextView view) {
        // Same text and banding as levelLayout in every branch.
        view.setText(level + "");
        if (level > 40) {
            view.setBackgroundResource(R.mipmap.new_level_60_up);
        } else if (level > 20) {
            view.setBackgroundResource(R.mipmap.new_level_40_up);
        } else {
            view.setBackgroundResource(R.mipmap.new_level_20_up);
        }
    }

    //魅力值等级
    public static void charmLayout(String level, AppCompatImageView imageView) {
        // Matches exact strings only: "120", "118", "110" and "102" set an image, while "80" and
        // any other value clear the bitmap. A null level throws NullPointerException, because a
        // switch on a String calls hashCode.
        switch (level) {
            //一级
            case "120":
                imageView.setImageResource(R.mipmap.bg_meilibag1);
                break;
            //二级
            case "118":
                imageView.setImageResource(R.mipmap.bg_meilibag2);
                break;
            //三级
            case "110":
                imageView.setImageResource(R.mipmap.bg_meilibag3);
                break;
            //四级
            case "102":
                imageView.setImageResource(R.mipmap.bg_meilibag4);
                break;
            //五级
            case "80":
                imageView.setImageBitmap(null);
                break;
            default:
                imageView.setImageBitmap(null);
                break;
        }
    }

    //富豪值等级
    public static void richeLayout(String level, AppCompatImageView imageView) {
        // Same scheme as charmLayout with its own four codes "121", "119", "115" and "106"; "80"
        // and unknown codes clear the image, and null throws.
        switch (level) {
            //一级
            case "121":
                imageView.setImageResource(R.mipmap.bg_tuhaobang1);
                break;
            //二级
            case "119":
                imageView.setImageResource(R.mipmap.bg_tuhaobang2);
                break;
            //三级
            case "115":
                imageView.setImageResource(R.mipmap.bg_tuhaobang3);
                break;
            //四级
            case "106":
                imageView.setImageResource(R.mipmap.bg_tuhaobang4);
                break;
            //五级
            case "80":
                imageView.setImageBitmap(null);
                break;
            default:
                imageView.setImageBitmap(null);
                break;
        }
    }

    public static void clanLayout(int userIdentity, AppCompatImageView imageView) {
        // Maps the three LocalConfig clan positions to icons; any other identity value clears the
        // image.
        switch (userIdentity) {
            case LocalConfig.CLAN_MEMBER:
                imageView.setImageResource(R.mipmap.ic_clan_position_member);
                break;
            case LocalConfig.CLAN_DEPUTY_CHIEF:
                imageView.setImageResource(R.mipmap.ic_clan_position_deputy_chief);
                break;

            case LocalConfig.CLAN_CHIEF:
                imageView.setImageResource(R.mipmap.ic_clan_position_chief);
                break;
            default:
                imageView.setImageBitmap(null);
                break;
        }
    }

    //我的驾驶的座驾
    public static void mySelfDriver(List<MyDriver> drivers, AppCompatImageView imgCar) {
        // Takes the first driver flagged by isIs_drive and stops there. With no flagged driver or
        // an empty list, the car view becomes INVISIBLE and keeps its space; the list itself must
        // not be null.
        String cars = "";
        for (int i = 0; i < drivers.size(); i++) {
            MyDriver driver = drivers.get(i);
            if (driver.isIs_drive()) {
                cars = LocalUrl.getPicUrl(driver.getImage());
                break;
            }
        }
        if (!TextUtils.isEmpty(cars)) {
            imgCar.setVisibility(View.VISIBLE);
            GlideUtils.displayNetPic(UIUtil.getContext(), cars, imgCar);
        } else {
            imgCar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 氏族任务
     */
    public static void clanTaskLayout(List<Integer> list, LinearLayout linearLayout, Context context, int width, int marginLeft) {
        // Always draws seven star icons, lit or grey. A value s in list lights star s, and 0 is
        // treated like 7, lighting the last star. Values outside 0 to 7 index past the seven-slot
        // array and throw ArrayIndexOutOfBoundsException. A null or empty list leaves all seven
        // grey; for example [1, 3, 0] lights the first, third and seventh stars.
        if (context == null) {
            return;
        }
        if (linearLayout == null) {
            return;
        }
        // Clearing first means a repeated call replaces the row instead of appending a second set
        // of seven stars.
        linearLayout.removeAllViews();
        boolean ifSelectedStar[] = {false, false, false, false, false, false, false};
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                int star = list.get(i);
                if (star == 0) {
                    ifSelectedStar[6] = true;
                } else {
                    ifSelectedStar[star - 1] = true;
                }
            }
        }
        linearLayout.setGravity(Gravity.CENTER);
        // One LayoutParams instance is shared by all seven views. width and marginLeft are in dip
        // and converted here, and the left margin is written both as the start margin and as
        // leftMargin.
        LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(
                UIUtil.dip2px(width), UIUtil.dip2px(width));
        ivParams.setMarginStart(UIUtil.dip2px(marginLeft));
        ivParams.leftMargin = UIUtil.dip2px(marginLeft);
        for (int i = 0; i < 7; i++) {
            boolean isSelectStar = ifSelectedStar[i];
            AppCompatImageView iv = new AppCompatImageView(context);
            if (isSelectStar) {
                iv.setImageResource(R.mipmap.ic_star_light);
            } else {
                iv.setImageResource(R.mipmap.ic_star_gray);
            }
            iv.setLayoutParams(ivParams);
            linearLayout.addView(iv);
        }
    }


    //公会收益数额转换
    public static void convertClanGold(String gold, AppCompatTextView tvGold) {
        // Parses gold as a double, so a null or non-numeric string throws. From 1,000,000 the
        // value is shown in millions and from 1,000 in thousands, each cut to one decimal by the
        // "#.0" pattern with RoundingMode.FLOOR: 2,345,678 gives "2.3M" and 1,500 gives "1.5K".
        // Smaller values return the original string unchanged, so "999.50" stays "999.50".
        if (tvGold == null) {
            return;
        }
        double level = Double.parseDouble(gold);
        NumberFormat numberFormat = NumberFormat.getInstance(new Locale("en"));
        if (level >= 1000000) {
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            decimalFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            decimalFormat.setRoundingMode(RoundingMode.FLOOR);
            // The cut to one decimal comes from the formatter's FLOOR mode, not from this
            // arithmetic.
            double temp = (level / 1000000 * 10) / 10;
            String levelStr = decimalFormat.format(temp);
            tvGold.setText(levelStr + "M");
        } else if (level >= 1000) {
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            decimalFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            decimalFormat.setRoundingMode(RoundingMode.FLOOR);
            double temp = (level / 1000 * 10) / 10;
            String levelStr = decimalFormat.format(temp);
            tvGold.setText(levelStr + "K");
        } else {
            tvGold.setText(gold);
        }
    }

    //贵族价值转化
    public static String convertNobleValue(String number) {
        // Unlike convertClanGold, the thousands branch starts at 100,000. So 99,999 comes back as
        // the input string, 150,000 becomes "150.0K", and 123,456 gives 123.456, floored to
        // "123.4K"; millions start at 1,000,000, for example "1.0M".
        double gold = Double.parseDouble(number);
        if (gold >= 1000000) {
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            decimalFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            decimalFormat.setRoundingMode(RoundingMode.FLOOR);
            double temp = (gold / 1000000 * 10) / 10;
            String levelStr = decimalFormat.format(temp);
            return levelStr + "M";
        } else if (gold >= 100000) {
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            decimalFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            decimalFormat.setRoundingMode(RoundingMode.FLOOR);
            double temp = (gold / 1000 * 10) / 10;
            String levelStr = decimalFormat.format(temp);
            return levelStr + "K";
        } else {
            return number;
        }
    }

    //视频点赞数转换
    public static String convertVideoLike(String number) {
        // Same thresholds and output as convertNobleValue: thousands from 100,000 and millions
        // from 1,000,000, floored to one decimal; smaller values are returned as given.
        double like = Double.parseDouble(number);
        if (like >= 1000000) {
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            decimalFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            decimalFormat.setRoundingMode(RoundingMode.FLOOR);
            double temp = (like / 1000000 * 10) / 10;
            String levelStr = decimalFormat.format(temp);
            return levelStr + "M";
        } else if (like >= 100000) {
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            decimalFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            decimalFormat.setRoundingMode(RoundingMode.FLOOR);
            double temp = (like / 1000 * 10) / 10;
            String levelStr = decimalFormat.format(temp);
            return levelStr + "K";
        } else {
            return number;
        }
    }

    //将数字转化为K or M
    public static String convertKM(String number) {
        // Same thresholds as convertNobleValue, with one formatter serving both branches. In the
        // millions branch the value is scaled by 10 for the log and divided back before
        // formatting, so 2,345,678 logs 23.45678 and returns "2.3M".
        double gold = Double.parseDouble(number);
        DecimalFormat decimalFormat = new DecimalFormat("#.0");
        decimalFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        if (gold >= 1000000) {
            double temp = (gold / 1000000 * 10);
            LogUtil.i("convertKM", "temp=" + temp);
            String levelStr = decimalFormat.format(temp / 10);
            return levelStr + "M";
        } else if (gold >= 100000) {
            double temp = (gold / 1000 * 10) / 10;
            String levelStr = decimalFormat.format(temp);
            return levelStr + "K";
        } else {
            return number;
        }
    }

    public static void matchChatRoomMatter(Context context, ChatRoomMatter chatRoomMatter) {
        // WEB opens getWebUrl in WebViewAcitivity. ACTIVITY loads the class named by getClassName
        // by reflection and starts it, printing and otherwise ignoring a ClassNotFoundException.
        switch (chatRoomMatter.getMatterType()) {
            case WEB:
                WebViewAcitivity.startThis(context, chatRoomMatter.getWebUrl(), false);
                break;
            case ACTIVITY:
                try {
                    context.startActivity(new Intent(context, Class.forName(chatRoomMatter.getClassName())));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case DIALOG:
                try {
                    Class DialogClass = Class.forName(chatRoomMatter.getClassName());
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    //根据类型  判断可不可以购买
    public static boolean isCanBuy(String type, String currentLevel, String point) {
        // For types containing "vip" the answer is the global InfoDetail.is_vip flag; "vip" is
        // tested first, so a type containing both words follows that rule. For types containing
        // "noble", NumberUtils.toInt turns both strings into ints, 0 when empty or unparsable, and
        // buying is refused only when currentLevel is below point; for example "3" and "5" give 3
        // - 5 < 0, so false. A null type or any other type returns true.
        LogUtil.i("iscanby=uy", currentLevel + "----------" + point);
        boolean isCanBuy = true;
        if (type != null) {
            if (type.contains("vip")) {
                return InfoDetail.is_vip;
            } else if (type.contains("noble")) {
                int ownLevel = 0;
                int coinPoint = 0;
                if (!TextUtils.isEmpty(currentLevel)) {
                    ownLevel = NumberUtils.toInt(currentLevel);
                }
                try {
                    if (!TextUtils.isEmpty(point)) {
                        coinPoint = NumberUtils.toInt(point);
                    }
                } catch (Exception e) {

                }
                if (ownLevel - coinPoint < 0) {
                    isCanBuy = false;
                }
            }
        }
        return isCanBuy;
    }

    //财富等级小标识,包含三个等级的小标识
    public static void wealthLevelSmall(LinearLayout ll, AppCompatImageView img, int level) {
        // Below 6, 6 to 10, and 11 and up pick the three backgrounds and icons, matching
        // wealLeval's bands; each branch also logs the level.
        LogUtil.i("wealthLevelSmall", "wealthLevelSmall==" + level);
        if (level < 6) {
            LogUtil.i("wealthLevelSmall", "if==" + level);
            ll.setBackgroundResource(R.drawable.bg_wealth_level_1);
            img.setImageResource(R.mipmap.ic_caifudengji_diji);
        } else if (level < 11) {
            LogUtil.i("wealthLevelSmall", "else==" + level);
            ll.setBackgroundResource(R.drawable.bg_wealth_level_2);
            img.setImageResource(R.mipmap.ic_caifudengji_zhongji);
        } else {
            LogUtil.i("wealthLevelSmall", "else if==" + level);
            ll.setBackgroundResource(R.drawable.bg_wealth_level_3);
            img.setImageResource(R.mipmap.ic_caifudengji_gaoji);
        }
    }

    /**
     * Measures the default display through WindowManager, not the window belonging to c, and
     * returns pixels.
     */
    public static int getScreenWidth(Context c) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getScreenHeight(Context c) {
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * VIP 设置文字颜色
     *
     * @param v
     */
    public static void setVipTextColor(boolean isVip, int textColor, TextView v) {
        // textColor and the VIP colour are both colour resource ids resolved through getResources,
        // and VIP takes precedence over textColor. A null view is ignored.
        if (v == null) {
            return;
        }
        int color = textColor;
        if (isVip) {
            color = R.color.color_e9bf87;
        }
        v.setTextColor(UIUtil.getResources().getColor(color));
    }

    /**
     * 设置主播间相关名字颜色
     *
     * @param v
     * @param nobleLevel
     */
    public static void setNameHighlightColor(TextView v, String nobleLevel, boolean vip, int defaultTextColor) {
        // A recognised nobleLevel sets its colour. Otherwise setVipTextColor chooses between the
        // VIP colour and defaultTextColor, which must be a colour resource id.
        if (v == null) {
            return;
        }
        int color = getNobilityColor(nobleLevel);
        if (color != -2) {
            v.setTextColor(UIUtil.getColor(color));
        } else {
            setVipTextColor(vip, defaultTextColor, v);
        }
    }

    /**
     * 设置主播间相关名字颜色
     *
     * @param v
     * @param nobleLevel
     * @param defaultTextColor
     */
    public static void setNameHighlightColor(TextView v, String nobleLevel, int defaultTextColor) {
        // Without a VIP flag, an unrecognised level falls straight back to defaultTextColor, a
        // colour resource id.
        if (v == null) {
            return;
        }
        int color = getNobilityColor(nobleLevel);
        if (color != -2) {
            v.setTextColor(UIUtil.getColor(color));
        } else {
            v.setTextColor(UIUtil.getResources().getColor(defaultTextColor));
        }
    }

    //按贵族到期时间设置背景
    public static void setNobleWelBubble(String nobleLevel, String endTime, View vClick) {
        // endTime is read as a long. It and the current time from TimeUtil are both formatted by
        // BaseApp with the same "yyyy/MM/dd HH:mm:ss" pattern and parsed back, so the comparison
        // sees whole seconds at most. A later end time picks the drawable named "ic_nobility_"
        // plus the lowercased level; an equal or earlier end time, or an empty endTime, gives
        // round_40black_r10. A non-numeric endTime or a null level is caught, and the background
        // stays as it was.
        if (vClick == null) {
            return;
        }
        if (!TextUtils.isEmpty(endTime)) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            try {
                Date s = formatter.parse(BaseApp.getDateToString(Long.parseLong(endTime), "yyyy/MM/dd HH:mm:ss"));
                Date n = formatter.parse(BaseApp.getDateToString(Long.parseLong(TimeUtil.getCurrentTime()), "yyyy/MM/dd HH:mm:ss"));
                if (s.getTime() > n.getTime()) {
                    String nId = nobleLevel.toLowerCase();
                    // getIdentifier returns 0 when no drawable has that name, and
                    // setBackgroundResource(0) removes the background.
                    vClick.setBackgroundResource(UIUtil.getResources().getIdentifier("ic_nobility_" + nId, "drawable", UIUtil.getContext().getPackageName()));
                } else {
                    vClick.setBackgroundResource(R.drawable.round_40black_r10);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            vClick.setBackgroundResource(R.drawable.round_40black_r10);
        }
    }

    //设置聊天界面消息昵称项用户标识
    public static void setNobleWelBubble(String nobleLevel, AppCompatImageView imgBadge, View vClick) {
        // Builds a rounded background with a 10 dip radius and a 4 dip border from the level's
        // colour, and loads the mipmap named "ic_nobility_" plus the lowercased level. Both colour
        // lookups return the same resource, since the two-argument getNobilityColor returns the
        // one-argument result. For an unrecognised level the id is -2, getColor throws
        // Resources.NotFoundException, and the catch hides the badge and restores im_text_bg.
        if (imgBadge == null) {
            return;
        }
        if (vClick == null) {
            return;
        }
        if (!TextUtils.isEmpty(nobleLevel)) {
            try {
                int radius = UIUtil.dip2px(10);
                int stroke = UIUtil.dip2px(4);
                int colorTransparent = UIUtil.getColor(getNobilityColor(nobleLevel, 255));
                int colorPrimary = UIUtil.getColor(getNobilityColor(nobleLevel, 127));
                GradientDrawable gradientDrawable = getBadgeDrawable(radius, colorTransparent, stroke, colorPrimary);
                vClick.setBackground(gradientDrawable);
                String nId = nobleLevel.toLowerCase();
                int id = UIUtil.getResources().getIdentifier("ic_nobility_" + nId, "mipmap", UIUtil.getContext().getPackageName());
                imgBadge.setImageResource(id);
                imgBadge.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                imgBadge.setImageDrawable(null);
                imgBadge.setVisibility(View.GONE);
                vClick.setBackgroundResource(R.drawable.im_text_bg);
            }
        } else {
            imgBadge.setImageDrawable(null);
            imgBadge.setVisibility(View.GONE);
            vClick.setBackgroundResource(R.drawable.im_text_bg);
        }
    }

    //进入房间贵族背景设置
    public static void setNobleIntoRoomBg(String nobleLevel, AppCompatImageView imgBadge, View vClick) {
        // The border colour is resolved before the branch and stays the raw -2 when the level is
        // unrecognised. A non-empty level draws a 13 dip, 1 dip bordered background filled with
        // opaque 0xFF1A1A1A, sets the "icon_into_" icon for that level, and returns. An empty
        // level, or any exception, falls through to the same background shape with the
        // icon_into_count image.
        if (imgBadge == null) {
            return;
        }
        if (vClick == null) {
            return;
        }
        int radius = UIUtil.dip2px(13);
        int stroke = UIUtil.dip2px(1);
        int colorPrimary = getNobilityColor(nobleLevel, 255);
        if (colorPrimary != -2) {
            colorPrimary = UIUtil.getColor(colorPrimary);
        }
        GradientDrawable gradientDrawable;
        if (!TextUtils.isEmpty(nobleLevel)) {
            try {
                int colorTransparent = 0xFF1A1A1A;
                gradientDrawable = getBadgeDrawable(radius, colorTransparent, stroke, colorPrimary);
                vClick.setBackground(gradientDrawable);
                int id = UIUtil.getResources().getIdentifier("icon_into_" + nobleLevel.toLowerCase(), "mipmap", UIUtil.getContext().getPackageName());
                imgBadge.setImageResource(id);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        gradientDrawable = getBadgeDrawable(radius, 0xFF1A1A1A, stroke, colorPrimary);
        vClick.setBackground(gradientDrawable);
        imgBadge.setImageResource(R.mipmap.icon_into_count);
    }

    /**
     * When url yields a nine-patch, it becomes the background with 14/8/10/8 dip padding (start,
     * top, end, bottom), and the text colour is parsed from textColor, such as "#FFFFFF". An empty
     * or unparsable textColor falls back to defaultTextColor, which is a colour value, not a
     * resource id. Without a nine-patch, bgColor is used as a background resource with 8 dip
     * padding on every side.
     */
    public static void setBubble(TextView v, String url, int bgColor, String textColor, int defaultTextColor) {
        if (v == null) {
            return;
        }
        Drawable drawable = getNinePatchDrawable(url);
        if (drawable != null) {
            v.setBackground(drawable);
            v.setPaddingRelative(UIUtil.dip2px(14), UIUtil.dip2px(8), UIUtil.dip2px(10), UIUtil.dip2px(8));
            try {
                if (!TextUtils.isEmpty(textColor)) {
                    v.setTextColor(Color.parseColor(textColor));
                } else {
                    v.setTextColor(defaultTextColor);
                }
            } catch (Exception e) {
                v.setTextColor(defaultTextColor);
            }
        } else {
            v.setPaddingRelative(UIUtil.dip2px(8), UIUtil.dip2px(8), UIUtil.dip2px(8), UIUtil.dip2px(8));
            v.setBackgroundResource(bgColor);
            v.setTextColor(defaultTextColor);
        }
    }

    //自定义标签的设置
    public static void setDiyLabal(Context context, DiyLebal diyLebal, LinearLayout llLebalView, String language,
                                   AppCompatImageView imgLabel1, AppCompatImageView imgLabel2) {
        // A null label hides the whole label row. labelType "1" shows the image in imgLabel1 and
        // any other type uses imgLabel2. The visible view loads the "ar" or "en" address, and any
        // other language loads the zh address. language must not be null, since a String switch
        // calls hashCode.
        if (diyLebal != null) {
            llLebalView.setVisibility(View.VISIBLE);
            //判断是那种样式
            if (diyLebal.getLabelType().equals("1")) {
                imgLabel1.setVisibility(View.VISIBLE);
                imgLabel2.setVisibility(View.GONE);
                switch (language) {
                    //阿拉伯语
                    case "ar":
                        GlideUtils.displayNetPic(context, diyLebal.getArUrl(), imgLabel1);
                        break;
                    //英语
                    case "en":
                        GlideUtils.displayNetPic(context, diyLebal.getEnUrl(), imgLabel1);
                        break;
                    //默认为中文
                    default:
                        GlideUtils.displayNetPic(context, diyLebal.getZhUrl(), imgLabel1);
                }
            } else {
                imgLabel1.setVisibility(View.GONE);
                imgLabel2.setVisibility(View.VISIBLE);
                switch (language) {
                    //阿拉伯语
                    case "ar":
                        GlideUtils.displayNetPic(context, diyLebal.getArUrl(), imgLabel2);
                        break;
                    //英语
                    case "en":
                        GlideUtils.displayNetPic(context, diyLebal.getEnUrl(), imgLabel2);
                        break;
                    //默认为中文
                    default:
                        GlideUtils.displayNetPic(context, diyLebal.getZhUrl(), imgLabel2);
                }
            }
        } else {
            llLebalView.setVisibility(View.GONE);
        }
    }

    /**
     * Each of the seven recognised names maps to R.color.vipcolor. Matching is exact and
     * case-sensitive, so "Duke", empty and null all return -2, the value callers treat as no noble
     * colour.
     */
    public static int getNobilityColor(String nobleLevel) {
        int color = -2;
        if (!TextUtils.isEmpty(nobleLevel)) {
            switch (nobleLevel) {
                case "emperor":
                    color = R.color.vipcolor;
                    break;
                case "king":
                    color = R.color.vipcolor;
                    break;
                case "duke":
                    color = R.color.vipcolor;
                    break;
                case "marquis":
                    color = R.color.vipcolor;
                    break;
                case "count":
                    color = R.color.vipcolor;
                    break;
                case "viscount":
                    color = R.color.vipcolor;
                    break;
                case "baron":
                    color = R.color.vipcolor;
                    break;
            }
        }
        return color;
    }

    /**
     * Returns the one-argument result for nobleLevel whatever c is.
     */
    public static int getNobilityColor(String nobleLevel, int c) {
        return getNobilityColor(nobleLevel);
    }

    /**
     * The cache file name is the last 20 characters of the address under "/WalaTemp/", so an
     * address shorter than 20 characters throws inside the try and yields null. The file is
     * requested from DownLoadManager only when it is missing, then decoded from external storage.
     * null is returned unless the decoded bitmap carries a valid nine-patch chunk.
     */
    public static Drawable getNinePatchDrawable(String url) {
        try {
            LogUtil.i("UIUtil", "获取 .9 气泡图: " + url);
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            String name = url.substring(url.length() - 20);
            String localFile = "/WalaTemp/" + name;
            if (!FileUtil.isExistFile(localFile)) {
                DownLoadManager.getInstance(BaseApp.getApplication()).DownLoadFile(url, "/WalaTemp/", name);
            }
            String path = FileUtil.getExternalFile() + localFile;
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            LogUtil.i("UIUtil", "获取 .9 气泡图: " + path);
            if (bitmap != null) {
                // isNinePatchChunk rejects bitmaps decoded without a compiled nine-patch chunk, so
                // a plain image at this path is treated as no bubble.
                byte[] chunk = bitmap.getNinePatchChunk();
                boolean result = NinePatch.isNinePatchChunk(chunk);
                LogUtil.i("UIUtil", "获取 .9 气泡图: " + result);
                if (result) {
                    // An empty Rect gives the drawable zero padding; setBubble sets the text
                    // padding itself.
                    return new NinePatchDrawable(UIUtil.getResources(), bitmap, chunk, new Rect(), null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Oval shape. A fill is set only when path is 7 or 9 characters long, the lengths of "#RRGGBB"
     * and "#AARRGGBB"; Color.parseColor throws IllegalArgumentException for other text of those
     * lengths. Any other length leaves the drawable without a fill.
     */
    public static GradientDrawable getBadgeDrawable(int radius, String path) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setCornerRadius(radius);
        if (!TextUtils.isEmpty(path)) {
            if (path.length() == 7 || path.length() == 9) {
                int color = Color.parseColor(path);
                gradientDrawable.setColor(color);
            }
        }
        return gradientDrawable;
    }

    /**
     * Rounded rectangle with a solid fill and a border borderWidth pixels wide in borderColor; all
     * sizes are pixels, so callers convert from dip first.
     */
    public static GradientDrawable getBadgeDrawable(int radius, int backgroundColor, int borderWidth, int borderColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setColor(backgroundColor);
        gradientDrawable.setStroke(borderWidth, borderColor);
        return gradientDrawable;
    }

    public static GradientDrawable getNoRoundDrawable(GradientDrawable.Orientation orientation, int... colors) {
        return getGradientDrawable(GradientDrawable.RECTANGLE, orientation, null, colors);
    }

    /**
     * A one-element radius array makes getGradientDrawable apply r to every corner.
     */
    public static GradientDrawable getRoundAllDrawable(float r, GradientDrawable.Orientation orientation, int... colors) {
        return getGradientDrawable(GradientDrawable.RECTANGLE, orientation, new float[]{r}, colors);
    }

    /**
     * setCornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left, so
     * only the two left corners are rounded here.
     */
    public static GradientDrawable getRoundLeftDrawable(float r, GradientDrawable.Orientation orientation, int... colors) {
        float[] radius = {r, r, 0, 0, 0, 0, r, r};
        return getGradientDrawable(GradientDrawable.RECTANGLE, orientation, radius, colors);
    }

    /**
     * Rounds only top-left and top-right.
     */
    public static GradientDrawable getRoundTopDrawable(float r, GradientDrawable.Orientation orientation, int... colors) {
        float[] radius = {r, r, r, r, 0, 0, 0, 0};
        return getGradientDrawable(GradientDrawable.RECTANGLE, orientation, radius, colors);
    }

    /**
     * Rounds only top-right and bottom-right.
     */
    public static GradientDrawable getRoundRightDrawable(float r, GradientDrawable.Orientation orientation, int... colors) {
        float[] radius = {0, 0, r, r, r, r, 0, 0};
        return getGradientDrawable(GradientDrawable.RECTANGLE, orientation, radius, colors);
    }

    /**
     * Rounds only bottom-right and bottom-left.
     */
    public static GradientDrawable getRoundBottomDrawable(float r, GradientDrawable.Orientation orientation, int... colors) {
        float[] radius = {0, 0, 0, 0, r, r, r, r};
        return getGradientDrawable(GradientDrawable.RECTANGLE, orientation, radius, colors);
    }

    public static GradientDrawable getGradientDrawable(int... colors) {
        return getGradientDrawable(GradientDrawable.RECTANGLE, null, null, colors);
    }

    public static GradientDrawable getGradientDrawable(GradientDrawable.Orientation orientation, int... colors) {
        return getGradientDrawable(GradientDrawable.RECTANGLE, orientation, null, colors);
    }

    public static GradientDrawable getGradientDrawable(GradientDrawable.Orientation orientation,
                                                       float[] radius, int... colors) {
        return getGradientDrawable(GradientDrawable.RECTANGLE, orientation, radius, colors);
    }


    /**
     * One radius value applies to all corners and eight values set per-corner x/y pairs; any other
     * length, or null, gives square corners. One colour is a solid fill, and two or more form a
     * gradient. A null orientation keeps GradientDrawable's default top-to-bottom direction.
     */
    public static GradientDrawable getGradientDrawable(int shape, GradientDrawable.Orientation orientation,
                                                       float[] radius, int... colors) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(shape);

        //corners
        if (radius != null) {
            if (radius.length == 1) {
                gradientDrawable.setCornerRadius(radius[0]);
            } else if (radius.length == 8) {
                gradientDrawable.setCornerRadii(radius);
            } else {
                gradientDrawable.setCornerRadius(0);
            }
        } else {
            gradientDrawable.setCornerRadius(0);
        }

        //color
        if (colors != null) {
            if (colors.length == 1) {
                gradientDrawable.setColor(colors[0]);
            } else {
                gradientDrawable.setColors(colors);
            }
        }
        //变色方向
        if (orientation != null) {
            gradientDrawable.setOrientation(orientation);
        }
        return gradientDrawable;
    }


    /**
     * 获取 JSON 数组格式的id字符串
     */
    public static String getArrayIds(List<String> ids) {
        // Builds JSON array text, for example ["7","12"] for ids "7" and "12". A null or empty
        // list gives "" rather than "[]".
        if (ids != null && ids.size() > 0) {
            JsonArray array = new JsonArray();
            for (int i = 0; i < ids.size(); i++) {
                array.add(ids.get(i));
            }
            return array.toString();
        }
        return "";
    }


    /**
     * 格式化显示金额
     *
     * @param num
     * @return
     */
    public static String formatNum(String num) {
        // Non-numeric input gives "0". From 1,000 to 9,999 the value becomes thousands cut to one
        // decimal, so 1234 gives "1.2k". Values below 1,000, negatives included, come back as
        // BigDecimal prints them. From 10,000 the value is divided by 10,000 with unit "w", and
        // from 100,000,000 by 100,000,000 with unit "亿".
        String unit = "";
        String returnNum = "";
        StringBuffer sb = new StringBuffer();
        if (!NumberUtils.isNumber(num)) {
            return "0";
        }
        BigDecimal mile = new BigDecimal("1000");
        BigDecimal after = new BigDecimal("10000");
        BigDecimal hundredMillion = new BigDecimal("100000000");
        // new BigDecimal keeps the input's scale, so "500.00" is returned as "500.00".
        BigDecimal str = new BigDecimal(num);
        if (str.compareTo(after) == -1 && (str.compareTo(mile) == 0 || str.compareTo(mile) == 1)) {
            return str.divide(new BigDecimal(1000), 1, BigDecimal.ROUND_DOWN) + "k";
        } else {
            if (str.compareTo(after) == -1) {
                sb.append(str.toString());
            } else if ((str.compareTo(after) == 0 && str.compareTo(after) == 1) || str.compareTo(hundredMillion) == -1) {
                unit = "w";
                returnNum = str.divide(after).toString();
            } else if (str.compareTo(hundredMillion) == 0 || str.compareTo(hundredMillion) == 1) {
                unit = "亿";
                returnNum = str.divide(hundredMillion).toString();
            }
            // Keeps at most one decimal by cutting, not rounding, and drops it when that digit is
            // 0. For example 12,345 gives 1.2345, shown as "1.2w"; 10,500 gives 1.05, shown as
            // "1w"; 20,000 gives "2w".
            if (!"".equals(returnNum)) {
                int point = returnNum.indexOf(".");
                if (-1 == point) {
                    sb.append(returnNum);
                    sb.append(unit);
                } else {
                    if (!returnNum.substring((point + 1), (point + 1) + 1).equals("0")) {
                        sb.append(returnNum.substring(0, (point + 1) + 1));
                        sb.append(unit);
                    } else {
                        sb.append(returnNum.substring(0, (point + 1 - 1)));
                        sb.append(unit);
                    }
                }
            }
            if (sb.length() == 0) {
                return "0";
            }
            return sb.toString();
        }
    }

}
