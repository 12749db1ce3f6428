/*
 * Full-screen preview dialog with two modes that share one layout. setData shows the chosen
 * headwear over the current user's avatar and nickname. setDriver hides that frame and plays a
 * vehicle animation, either SVGA through LoadSvgaHelper or WebP through Fresco, then closes itself
 * when the animation ends. The views are looked up in initView, so that method must run before
 * either setter. Both setters make the dialog non-cancelable and call show() last, which leaves
 * the close button and the animation callbacks as the ways to dismiss it.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseDialog;
import com.SelsaNor.Wala.bean.StoreDriver;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.dressup.DressStoryBean;
import com.SelsaNor.Wala.helper.LoadSvgaHelper;
import com.SelsaNor.Wala.helper.SVGAnimCallback;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.FileUtil;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;

import io.rong.imlib.model.MessageContent;

import java.io.File;

/**
 * 选择头饰后立即显示
 */

public class TryHeadDialog extends BaseDialog implements LoadSvgaHelper.LoadSVGACallback{

    private CircleImageView avatar;
    private FrameLayout frameLayout;
    private RelativeLayout preViewLayout;
    private AppCompatImageView preViewAnimImg;
    private SimpleDraweeView simpleDraweeView;
    private AppCompatImageView nobilityHeader;
    private AppCompatTextView nickName;
    private AppCompatImageView ivClose;
    SVGAImageView preViewImg;
    SimpleDraweeView preview_img_webp;
    private boolean isCommonEnd = false;
    private Context mContext;
    private TranslateAnimation translateAnimation;
    public TryHeadDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext=context;
        // Stretches the dialog window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        //平移动画
        translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
                -UIUtil.getScreenWidth(mContext), Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        // Built with absolute values: it moves a view from x = 0 to minus the screen width,
        // playing once over 3000 ms. Only startOnce uses it.
        translateAnimation.setRepeatCount(0);
        translateAnimation.setDuration(3*1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_try_head;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Finds every view that setData, setDriver and the animation callbacks use. Calling those
        // first would leave the fields null.
        ivClose = (AppCompatImageView) findViewById(R.id.iv_close);
        avatar = (CircleImageView) findViewById(R.id.avatar);
        nobilityHeader = (AppCompatImageView) findViewById(R.id.nobility_header_img);
        simpleDraweeView = (SimpleDraweeView) findViewById(R.id.svga_nobility_header);
        nickName = (AppCompatTextView) findViewById(R.id.nick_name);
        frameLayout = (FrameLayout) findViewById(R.id.fragment);
        preViewLayout = (RelativeLayout) findViewById(R.id.preview_layout);
        preViewAnimImg = (AppCompatImageView) findViewById(R.id.preview_anim_img);
        preViewImg = (SVGAImageView) findViewById(R.id.preview_img);
        preview_img_webp = (SimpleDraweeView) findViewById(R.id.preview_img_webp);
        // A running SVGA animation is stopped before dismissing, so its finish callback is not
        // waited on.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (preViewImg.isAnimating()) {
                    preViewImg.stopAnimation();
                    preViewImg.clearAnimation();
                }
                dismiss();
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Headwear mode: shows the avatar frame and nickname and hides the vehicle preview area.
     */
    public void setData(DressStoryBean dressStoryBean){
        frameLayout.setVisibility(View.VISIBLE);
        nickName.setVisibility(View.VISIBLE);
        preViewLayout.setVisibility(View.GONE);
        // With cancelling off, the back key and touches outside do not close the dialog; only the
        // close button does.
        setCancelable(false);
        // A non-empty WebP headwear URL is shown through Fresco in the drawee view. Otherwise the
        // cover image goes through Glide: as a GIF if the URL contains ".gif" anywhere (for
        // example "a.gif?v=2"), or else as a still picture.
        if (!TextUtils.isEmpty(dressStoryBean.getHeadwearWebp())){
            nobilityHeader.setVisibility(View.INVISIBLE);
            simpleDraweeView.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImage(simpleDraweeView,dressStoryBean.getHeadwearWebp());
        }else{
            nobilityHeader.setVisibility(View.VISIBLE);
            simpleDraweeView.setVisibility(View.INVISIBLE);
            if(dressStoryBean.getCover().contains(".gif")){
                GlideUtils.loadNetGif(mContext,dressStoryBean.getCover(), nobilityHeader);
            }else{
                GlideUtils.displayNetPic(mContext,dressStoryBean.getCover(), nobilityHeader);
            }
        }
        // The nickname and avatar come from the static InfoDetail fields, not from the bean.
        nickName.setText(InfoDetail.nick_name);
        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(InfoDetail.avatar), avatar);
        show();
    }

    /**
     * Vehicle mode: hides the avatar frame and nickname, shows the preview area, and starts
     * loading before show().
     */
    public void setDriver(StoreDriver storeDriver){
        frameLayout.setVisibility(View.GONE);
        nickName.setVisibility(View.GONE);
        preViewLayout.setVisibility(View.VISIBLE);
        setCancelable(false);
        startLoadAnim(storeDriver);
        show();

    }
    /**
     * 开始下载礼物文件
     * @param storeDriver
     */
    private void startLoadAnim(StoreDriver storeDriver) {
        // Chooses the loader from the URL ending. ".svga" uses SVGA and ".webp" uses WebP. Any
        // other non-empty value gets ".webp" appended (for example "car01" becomes "car01.webp").
        // An empty URL falls back to the vehicle id plus ".webp" (id 12 becomes "12.webp").
        String animation_url = storeDriver.getAnimation_url();
        LogUtil.i("DriverStore","======="+animation_url);
        if (!TextUtils.isEmpty(animation_url)) {
            if (animation_url.endsWith(".svga")) {
                loadSVAGAnimation(animation_url);
            } else if (animation_url.endsWith(".webp")) {
                loadWEBPAnimation(storeDriver.getAnimation_url());
            } else {
                loadWEBPAnimation(storeDriver.getAnimation_url() + ".webp");
            }
        } else {
            //兼容老礼物效果
            loadWEBPAnimation(storeDriver.getVehicle_id() + ".webp");
        }
    }
    /**
     * 加载svaga 资源
     *
     * @param animation_url
     */
    private void loadSVAGAnimation(String animation_url) {

        // A cached file is read from the external directory plus LocalConfig.SVGA_PATH plus the
        // URL string. Otherwise it is streamed from the network. Either way the result arrives in
        // onLoadSVGASuccess or onLoadSVGAFail on this dialog.
        if (FileUtil.isExisSvgaImg(animation_url)) {//已经加载过、直接走本地礼物
            String filePath = FileUtil.getExternalFile() + File.separator + LocalConfig.SVGA_PATH + animation_url;
            LoadSvgaHelper.getInstance(mContext).loadFileSvga(filePath, null, this);
        } else {
            LoadSvgaHelper.getInstance(mContext).getLoadAnimStream(animation_url, null, this);
        }
    }



    /**
     * webP 动画回调
     */
    private FrescoUtil.loadWebpCallback loadCallback = new FrescoUtil.loadWebpCallback() {
        // The Handler is tied to the looper of the thread that calls this method. It closes the
        // dialog after the reported duration in milliseconds, but only if it is still showing, so
        // an earlier onAnimationStop does not lead to a second dismiss.
        @Override
        public void onAnimationStart(long duration, MessageContent msg) {
            isCommonEnd = false;
            new Handler().postDelayed(() -> {
                if (isShowing()) {
                    LogUtil.i("startAnimation==", "延时到了的操作,释放webp动画");
                    dismiss();
                }
            }, duration);
            preViewLayout.setVisibility(View.VISIBLE);
            preViewAnimImg.setVisibility(View.GONE);
            preViewImg.setVisibility(View.VISIBLE);
            LogUtil.i("startAnimation==", " onAnimationStart 开始播放webP动画");
        }

        @Override
        public void onAnimationFail(MessageContent message) {

            // The dialog stays open after a failure; only the toast tells the user, and the close
            // button remains the way out.
            isCommonEnd = true;
            ToastUtil.getIntance().showToast(R.string.now_get_drivier_effect_wait);
            LogUtil.i("startAnimation==", " onAnimationFail");
        }

        @Override
        public void onAnimationStop(MessageContent msg) {
            // Normal end of the WebP animation closes the dialog straight away.
            isCommonEnd = true;
            dismiss();
            LogUtil.i("startAnimation==", " onAnimationStop webP动画播放完毕");
        }
    };

    @Override
    public void onLoadSVGASuccess(SVGADrawable svgaDrawable, MessageContent messageContent) {
        preViewLayout.setVisibility(View.VISIBLE);
        preViewAnimImg.setVisibility(View.GONE);
        preViewImg.setVisibility(View.VISIBLE);
        preViewImg.setImageDrawable(svgaDrawable);
        preViewImg.setCallback(new SVGAnimCallback(null, new SVGAnimCallback.SVGACallBack() {
            @Override
            public void onFinished(MessageContent message) {
                dismiss();
            }
        }));
        preViewImg.startAnimation();
    }

    @Override
    public void onLoadSVGAFail(MessageContent messageContent) {
        ToastUtil.getIntance().showToast(R.string.now_get_drivier_effect_wait);
    }

    @Override
    public void onStarLoadingSVGA() {

    }

    /**
     * 加载webp 资源
     *
     * @param animation_url
     */
    private void loadWEBPAnimation(String animation_url) {
        if (animation_url.startsWith("http")) {
            //截取后的图片名（文件夹名）
            String[] split = animation_url.split("/");
            if (split.length > 1) {
                animation_url = split[split.length - 1];
            }
            LogUtil.i("startAnimation->", "截取后id= " + animation_url);
        }
        Uri uri = Uri.parse(LocalUrl.getWebPUrl(animation_url));
        LogUtil.i("startAnimation==", "本地无存储,加载网络地址播放: " + LocalUrl.getWebPUrl(animation_url));
        FrescoUtil.getInstance().loadImageByUri(preview_img_webp, uri, null, loadCallback, false);
    }

    /**
     * 显示封面图并执行一次平移动画
     */
    private void startOnce(String coverStr){
        // Loads the cover through LocalUrl.getPicUrl, shows the static image view instead of the
        // SVGA view, and plays translateAnimation on it once.
        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(coverStr), preViewAnimImg);
        preViewLayout.setVisibility(View.VISIBLE);
        preViewAnimImg.setVisibility(View.VISIBLE);
        preViewImg.setVisibility(View.GONE);
        preViewAnimImg.setAnimation(translateAnimation);
        preViewAnimImg.startAnimation(translateAnimation);
    }

}
