/*
 * Fragment that shows a striped progress bar and either one winner's avatar with a
 * gradient-coloured name or a row of five reward images, filled from a serialized
 * ClanTreasureBoxInfoBean. getInstance stores the bean in the fragment arguments and init reads it
 * back. init then sets the progress range and picks which of the two containers is visible. init
 * also registers the fragment with RoomCaseDialog as its CaseProgressCallbackTwo, so later calls
 * to onProgressTwo and onUserInfo update the same bar and swap the same two containers. A tap on
 * btn forwards event 4134 to LiveKit.
 */
package com.SelsaNor.Wala.ui.fragment.main;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.bean.ClanTreasureBoxInfoBean;
import com.SelsaNor.Wala.callback.CaseProgressCallbackTwo;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.mylistener.LiveKit;
import com.SelsaNor.Wala.ui.activity.RoomCaseDialog;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.ui.view.LinearGradientFontSpan2;
import com.SelsaNor.Wala.ui.view.StripeProgressBar;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class RoomCaseFragmentTwo extends BaseFragment implements View.OnClickListener, CaseProgressCallbackTwo {

    /**
     * Package-private rather than private so RoomCaseFragmentTwo_ViewBinding can assign them from
     * the inflated layout; they are null before binding and again after unbind.
     */
    LinearLayout btn;
    AppCompatImageView img_1;
    AppCompatImageView img_2;
    AppCompatImageView img_3;
    AppCompatImageView img_4;
    AppCompatImageView img_5;
    StripeProgressBar stripeProgressBar;
    LinearLayout boxLinear;
    LinearLayout boxUserLinear;
    CircleImageView headImg;
    TextView nameTv;
    AppCompatImageView nextIv;

    /**
     * Read from the arguments in init, and also read by the delayed progress runnable after init
     * returns.
     */
    private ClanTreasureBoxInfoBean boxInfoBean;

    /**
     * Stores the bean under the key "bean", which init reads back; a null bean is accepted, and
     * init then skips all bean-driven setup.
     */
    public static RoomCaseFragmentTwo getInstance( ClanTreasureBoxInfoBean boxInfoBean ) {
        RoomCaseFragmentTwo photoFragment = new RoomCaseFragmentTwo();

        Bundle args = new Bundle();
        args.putSerializable( "bean", boxInfoBean );
        photoFragment.setArguments( args );
        return photoFragment;
    }

    private int type;

    /**
     * Wraps the whole text in one LinearGradientFontSpan2 running from #FF9500 to #FFE620;
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end outside the span, and an empty
     * string gets a zero-length span.
     */
    private void getSpan( String string, TextView nameTv ) {
        SpannableStringBuilder spannableStringBuild1 = new SpannableStringBuilder( string );
        LinearGradientFontSpan2 span1;
        span1 = new LinearGradientFontSpan2( Color.parseColor( "#FF9500" ),
                Color.parseColor( "#FFE620" ) );
        spannableStringBuild1.setSpan( span1, 0,
                spannableStringBuild1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        nameTv.setText( spannableStringBuild1 );
    }

    @Override
    protected void init() {
        // Uses the mirrored arrow image when the saved language code contains "ar", otherwise the
        // normal arrow.
        if ( LanguagePreference.getAppConfig(getContext()).readLanguage().getLanguage().contains("ar")) {
            nextIv.setImageResource(R.mipmap.ic_jiantou_jingxiang);
        }else {
            nextIv.setImageResource(R.mipmap.ic_jiantou);
        }
        // Registered before the bean is read, so the callbacks are in place even when the bean or
        // its data is null.
        RoomCaseDialog.setCaseProgressCallbackTwo( this );

        boxInfoBean = ( ClanTreasureBoxInfoBean ) getArguments().getSerializable( "bean" );
        if ( null != boxInfoBean && null != boxInfoBean.getData() ) {
            // The bar's maximum is lv2; for example, with lv2 = 500 and exp = 125, the bar is a
            // quarter full.
            stripeProgressBar.setMax( boxInfoBean.getData().getLv2() );
            stripeProgressBar.setType( 1 );
            // Exp is only drawn at level 1; at any other level the bar keeps its starting progress
            // until onProgressTwo sets it. The value is set 100 ms later through a Handler rather
            // than at once.
            if ( boxInfoBean.getData().getLevel() == 1 ) {
                //设置进度
                new Handler().postDelayed( new Runnable() {
                    public void run() {
                        stripeProgressBar.setProgress( boxInfoBean.getData().getExp() );
                    }
                }, 100 );
            }
            // A present superWinner2 takes priority: the winner container is shown and the reward
            // row is hidden, even if reward data also exists.
            if ( null != boxInfoBean.getData().getSuperWinner2() ) { //大奖
                boxUserLinear.setVisibility( View.VISIBLE );
                boxLinear.setVisibility( View.GONE );
                GlideUtils.displayNetPic( getContext(), LocalUrl.getPicUrl( boxInfoBean.getData().getSuperWinner2().getAvatar() ), headImg );
                getSpan( boxInfoBean.getData().getSuperWinner2().getUser_name(), nameTv );
            } else if ( null != boxInfoBean.getData().getRewar().getLv2() ) {
                boxUserLinear.setVisibility( View.GONE );
                boxLinear.setVisibility( View.VISIBLE );
                // Expects at least five entries, with indexes 0 to 4 mapped to img_1 to img_5;
                // fewer throws IndexOutOfBoundsException and any extras are ignored.
                List<ClanTreasureBoxInfoBean.DataBean.RewarBean.Lv2Bean> iterations = boxInfoBean.getData().getRewar().getLv2();
                // Entries of type "bill" show their image field; every other type shows its cover,
                // and each of the five slots applies the same rule.
                if (iterations.get(0).getType().equals("bill")) {
                    GlideUtils.displayNetPic( getContext(), LocalUrl.getPicUrl( iterations.get(0).getImage() ), img_1 );
                }else {
                    GlideUtils.displayNetPic( getContext(), LocalUrl.getPicUrl( iterations.get(0).getCover() ), img_1 );
                }
                if (iterations.get(1).getType().equals("bill")) {
                    GlideUtils.displayNetPic( getContext(), LocalUrl.getPicUrl( iterations.get(1).getImage() ), img_2 );
                }else {
                    GlideUtils.displayNetPic( getContext(), LocalUrl.getPicUrl( iterations.get(1).getCover() ), img_2 );
                }
                if (iterations.get(2).getType().equals("bill")) {
                    GlideUtils.displayNetPic( getContext(), LocalUrl.getPicUrl( iterations.get(2).getImage() ), img_3 );
                }else {
                    GlideUtils.displayNetPic( getContext(), LocalUrl.getPicUrl( iterations.get(2).getCover() ), img_3 );
                }
                if (iterations.get(3).getType().equals("bill")) {
                    GlideUtils.displayNetPic( getContext(), LocalUrl.getPicUrl( iterations.get(3).getImage() ), img_4 );
                }else {
                    GlideUtils.displayNetPic( getContext(), LocalUrl.getPicUrl( iterations.get(3).getCover() ), img_4 );
                }
                if (iterations.get(4).getType().equals("bill")) {
                    GlideUtils.displayNetPic( getContext(), LocalUrl.getPicUrl( iterations.get(4).getImage() ), img_5 );
                }else {
                    GlideUtils.displayNetPic( getContext(), LocalUrl.getPicUrl( iterations.get(4).getCover() ), img_5 );
                }
            }
        }
    }

    @Override
    protected void setListener() {
        btn.setOnClickListener( this );
    }

    @Override
    public void onClick( View v ) {
        Tracker.onClick( v );
        // Tracker.onClick runs before the debounce check, so rapid repeat taps are still reported
        // to the tracker but do not fire the event again.
        if ( !ButtonUtils.isFastDoubleClick() ) {
            switch ( v.getId() ) {
                case R.id.btn:
                    LiveKit.handleEvent( 4134, "" );
                    break;
            }
        }
    }

    @Override
    protected int getRootView() {
        return R.layout.fragment_room_case;
    }

    /**
     * These hooks are left empty; all view setup happens in init.
     */
    @Override
    protected void initData( View view ) {
    }

    @Override
    protected void updateUI() {
    }

    @Override
    public void dealBaseFragmentHandlerMsg( Message msg ) {
    }

    @Override
    public void onProgressTwo( int progress ) {
        // Sets progress immediately, with no delay, against the maximum set in init.
        stripeProgressBar.setProgress( progress );
    }

    @Override
    public void onUserInfo( String uid, String name, String avatar ) {
        // Performs the same container swap as the winner branch in init, replacing the reward row
        // whatever the bean held.
        boxUserLinear.setVisibility( View.VISIBLE );
        boxLinear.setVisibility( View.GONE );
        GlideUtils.displayNetPic( getContext(), LocalUrl.getPicUrl( avatar ), headImg );
        getSpan( name, nameTv );
    }

}
