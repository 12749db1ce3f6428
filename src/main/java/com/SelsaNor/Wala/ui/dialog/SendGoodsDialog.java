/*
 * A confirmation dialog for sending a purchasable item to another user. setBean fills it from
 * either a DressStoryBean or a StoreDriver, picking the message text, cover loader, duration and
 * price for that type. It then sets the currency icon and shows the dialog. The back key cannot
 * close it; cancel only dismisses, while send dismisses and then calls the listener given to the
 * constructor.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseDialog;
import com.SelsaNor.Wala.bean.StoreDriver;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.engine.dressup.DressStoryBean;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;

/****
 * 礼物发送
 ****/

public class SendGoodsDialog extends BaseDialog {

    @BindView(R.id.iv_cover)
    AppCompatImageView ivCover;
    @BindView(R.id.svga_nobility_header)
    SimpleDraweeView svgaImageView;
    @BindView(R.id.drivier_price)
    AppCompatTextView drivierPrice;
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;

    @BindView(R.id.tv_user_name)
    AppCompatTextView tvSendName;

    @BindView(R.id.drivier_cancle)
    AppCompatTextView cancle;

    @BindView(R.id.drivier_send)
    AppCompatTextView send;

    @BindView(R.id.price_icon)
    AppCompatImageView price_icon;
    private DressStoryBean mybean = null;
    private StoreDriver storebean = null;
    private Context mContext;
    private sendGoodsListener sendGoodsListener;
    private Object object;

    public SendGoodsDialog(@NonNull Context context, sendGoodsListener sendGoodsListener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.sendGoodsListener = sendGoodsListener;
        ButterKnife.bind(this);
        setCancelable(false);
        cancle.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });
        // The dialog closes before the listener runs; with a null listener, send just closes it.
        send.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
            if (sendGoodsListener!=null)
                sendGoodsListener.onSendItem();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_send_goods;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }


    /**
     * The name is wrapped in a purple font tag, placed into the item type's format string and
     * rendered with Html.fromHtml. For the name "Ali", the %s receives <font
     * color="#8900FF">Ali</font>. An object of any other type leaves cover, time and price
     * unchanged, but the text is still set and the dialog still shows.
     */
    public void setBean(Object object, String name, String currency) {
        String content="<font color=\"#8900FF\">%s</font>";
        String showString ;
        String mName = String.format(content, name);
       showString= String.format(mContext.getString(R.string.send_dervier), mName);
        if (object instanceof DressStoryBean) {
            showString=String.format(mContext.getString(R.string.send_frame_string), mName);
            mybean = (DressStoryBean) object;
            tvTime.setText(mybean.getDuration());
            drivierPrice.setText("" + mybean.getPrice_origin());

            // A webp headwear goes through Fresco, and the Glide view turns INVISIBLE but keeps
            // its space; the other branch does the reverse.
            if (!TextUtils.isEmpty(mybean.getHeadwearWebp())) {
                ivCover.setVisibility(View.INVISIBLE);
                svgaImageView.setVisibility(View.VISIBLE);
                FrescoUtil.getInstance().loadImage(svgaImageView, mybean.getHeadwearWebp());
            } else {
                ivCover.setVisibility(View.VISIBLE);
                svgaImageView.setVisibility(View.INVISIBLE);
                // Any cover URL containing ".gif" anywhere, such as a.gif?v=2, goes to the GIF
                // loader.
                boolean isgif = mybean.getCover().contains(".gif");
                if (isgif) {
                    GlideUtils.loadNetGif(mContext, mybean.getCover(), ivCover);
                } else {
                    GlideUtils.displayNetPic(mContext, mybean.getCover(), ivCover);
                }
            }
        }else if (object instanceof StoreDriver){
            showString=String.format(mContext.getString(R.string.send_dervier), mName);
            ivCover.setVisibility(View.VISIBLE);
            svgaImageView.setVisibility(View.INVISIBLE);
            storebean = (StoreDriver) object;
            // A non-empty valid_time text is shown as it is; otherwise the expire_time stamp is
            // formatted into a date.
            if (!TextUtils.isEmpty(storebean.getValid_time())){
                tvTime.setText(storebean.getValid_time());
            }else {
                tvTime.setText(TimeUtil.stampToDate(storebean.getExpire_time()));
            }
            drivierPrice.setText("" + storebean.getPrice());
            // Store images are resolved to a full URL through LocalUrl, while dress-up covers are
            // used as given.
            GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(storebean.getImage()), ivCover);
        }

        // An exact, case-sensitive match: only "gold" picks the coin icon, and every other value,
        // empty included, picks the diamond one. A null currency makes equals throw.
        if (currency.equals("gold")) {
            price_icon.setImageResource(R.mipmap.ic_jinbichongzhi_small);
        } else {
            price_icon.setImageResource(R.mipmap.ic_qianbao_zuanshi);
        }
        tvSendName.setText(Html.fromHtml(showString));
        show();
    }

    public interface sendGoodsListener {
        void onSendItem();
    }
}
