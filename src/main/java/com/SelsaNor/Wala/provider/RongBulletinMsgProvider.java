/*
 * Renders a bulletin chat message as a centered card with an image, a title, a time range and a
 * look button, and opens the bulletin in BannerActivity. newView inflates the layout, binds a
 * ViewHolder through ButterKnife and keeps the context. bindView loads the image, formats the
 * begin and end stamps as "begin-end" and wires the button. Both the button and a tap on the row
 * go through jumpBanner, which opens the page only when the bulletin's language matches.
 */
package com.SelsaNor.Wala.provider;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Banner;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.ui.activity.BannerActivity;
import com.SelsaNor.Wala.ui.message.RongBulletinMsg;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = RongBulletinMsg.class, showPortrait = false, centerInHorizontal = true, showSummaryWithName = false, showProgress = false)
public class RongBulletinMsgProvider extends IContainerItemProvider.MessageProvider<RongBulletinMsg> {

    private Context mContext;

    @Override
    public void bindView(View v, int position, RongBulletinMsg content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // The stored image_url is passed through LocalUrl.getPicUrl before Glide loads it, while
        // jumpBanner hands the raw value to the Banner.
        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(content.image_url), holder.bulletinImage);
        holder.bulletinTitleTv.setText(content.title);
        String beginTime = TimeUtil.stamp2MDHM(Long.valueOf(content.begin_time));
        String endTime = TimeUtil.stamp2MDHM(Long.valueOf(content.end_time));
        holder.bulletinTimeTv.setText(beginTime + "-" + endTime);
        holder.lookBtn.setOnClickListener(view -> {
            Tracker.onClick(view);
            // The button ignores taps that ButtonUtils counts as a fast double click, so quick
            // repeats open one page; the row tap in onItemClick has no such guard.
            if (!ButtonUtils.isFastDoubleClick()) {
                jumpBanner(content);
            }
        });
    }

    @Override
    public Spannable getContentSummary(RongBulletinMsg data) {
        return new SpannableString(data.title);
    }

    @Override
    public void onItemClick(View view, int position, RongBulletinMsg content, UIMessage message) {
        LogUtil.i("RongBulletinMsg", "RongBulletinMsg==" + content.lang);
        jumpBanner(content);
    }

    @Override
    public void onItemLongClick(View view, int position, RongBulletinMsg content, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.provider_bulletin, group, false);
        view.setTag(new ViewHolder(view));
        return view;
    }

    private void jumpBanner(RongBulletinMsg content) {
        // Accepts lang "all" for any user, or a non-empty lang equal to InfoDetail.lang. For
        // example, "all" opens the page, while a null or empty lang, or one differing from
        // InfoDetail.lang, shows the not_same_language_area toast.
        if ("all".equals(content.lang) || (!TextUtils.isEmpty(content.lang) && InfoDetail.lang.equals(content.lang))) {
            String uid= RongIM.getInstance().getCurrentUserId();
            Banner banner = new Banner();
            banner.setId(content.id);
            banner.setThumbnail(content.image_url);
            banner.setTitle(content.title);
            // Content reuses the title; no other field of the message is used for it.
            banner.setContent(content.title);
            banner.setImage_url(content.image_url);
            // The current IM user id is appended as a query parameter, so action_url "/event" with
            // uid "42" gives "/event?user_id=42"; share_url below keeps the plain URL without the
            // id.
            banner.setAction_url(content.action_url + "?user_id=" + uid);
            banner.setShare_url(content.action_url);
            banner.setBegin_time(content.begin_time);
            banner.setEnd_time(content.end_time);
            BannerActivity.startThis(mContext, banner);
        } else {
            ToastUtil.getIntance().showToast(R.string.not_same_language_area);
        }
    }

    class ViewHolder {
        RoundedImageView bulletinImage;
        AppCompatTextView bulletinTimeTv;
        AppCompatTextView bulletinTitleTv;
        Button lookBtn;

        public ViewHolder(View view) {
            // ButterKnife fills the four fields by id when the holder is built in newView.
            ButterKnife.bind(this, view);
        }
    }
}
