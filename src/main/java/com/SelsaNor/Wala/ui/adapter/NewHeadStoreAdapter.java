/*
 * Shows DressStoryBean items in a RecyclerView in one layout, switching the texts, gradient tag,
 * price row and image slot on each item's fields and on the list mode. onBindViewHolder sends each
 * DrivierHolder to onBindDriverHolderData, which reads the item at that position from headList.
 * Items with a webp headwear URL load through Fresco into svgaImageView; the others load their
 * cover through Glide as a gif or a still image. Try, buy and send taps are debounced and reported
 * by position through DressClickCallback.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.engine.dressup.DressStoryBean;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * The adapter keeps the caller's list by reference; setData, addData and setItem all change the
 * list it reads positions from.
 */
public class NewHeadStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<DressStoryBean> headList;
    private LayoutInflater inflater;
    /**
     * May stay unset; each listener checks for null before calling it.
     */
    private DressClickCallback drivierClickCallback;
    /**
     * Compared with "shop"; any other value gives the owned-items texts, with renew and equip
     * labels.
     */
    private String mType;

    public void setData(List<DressStoryBean> headList) {
        this.headList = headList;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list and redraws every row; the list must already be non-null.
     */
    public void addData(List<DressStoryBean> headList) {
        this.headList.addAll(headList);
        notifyDataSetChanged();
    }

    public void setDrivierClickCallback(DressClickCallback drivierClickCallback) {
        this.drivierClickCallback = drivierClickCallback;
    }

    public NewHeadStoreAdapter(Context context, List<DressStoryBean> headList, String type) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.headList = headList;
        this.mType = type;
    }

    /**
     * Replaces the element at position by remove then add, which keeps the list size, but nothing
     * notifies RecyclerView, so the caller must refresh that row.
     */
    public void setItem(DressStoryBean headList, int position) {

        this.headList.remove(position);

        this.headList.add(position, headList);

    }


    @Override
    public int getItemCount() {
        // No null check here, so the list given to the constructor or setData must not be null.
        return headList.size();
    }

    /**
     * Returns null only for a null or empty list; other out-of-range positions still throw.
     */
    public DressStoryBean getItem(int position) {
        if ((null != headList && headList.size() > 0)) {
            return headList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The only layout, so every holder is a DrivierHolder.
        View driveView = inflater.inflate(R.layout.head_store_new_item, parent, false);
        return new DrivierHolder(driveView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This check always passes with a single view type and only guards the cast.
        if (viewHolder instanceof DrivierHolder) {
            onBindDriverHolderData((DrivierHolder) viewHolder, position);
        }
    }


    class DrivierHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_item)
        CardView card_item;

        @BindView(R.id.validity_time)
        AppCompatTextView drivierTime;

        @BindView(R.id.drivier_img)
        AppCompatImageView driverImg;

        @BindView(R.id.drivier_give)
        AppCompatTextView drivierSend;

        @BindView(R.id.drivier_price)
        AppCompatTextView drivierPrice;


        @BindView(R.id.drivier_buy)
        AppCompatTextView drivierBuy;

        @BindView(R.id.try_drivier)
        AppCompatTextView tryDrivier;

        @BindView(R.id.svga_nobility_header)
        SimpleDraweeView svgaImageView;

        @BindView(R.id.iV_activity)
        AppCompatTextView tvActivity;

        @BindView(R.id.tv_content)
        AppCompatTextView tvContent;

        @BindView(R.id.price_icon)
        AppCompatImageView price_icon;

        @BindView(R.id.lin_gold)
        LinearLayout lin_gold;


        public DrivierHolder(View itemView) {
            super(itemView);
            // Missing or wrongly typed views in head_store_new_item throw here, when the holder is
            // created.
            ButterKnife.bind(this, itemView);

        }
    }


    private void onBindDriverHolderData(DrivierHolder viewHolder, final int position) {
        final DrivierHolder holder = viewHolder;
        DressStoryBean bean = headList.get(position);


        // The pay_method string picks the currency icon: "gold" or, for any other value, the other
        // icon.
        if (bean.getPay_method().equals("gold")) {
            holder.price_icon.setImageResource(R.mipmap.ic_jinbichongzhi_small);

        } else {
            holder.price_icon.setImageResource(R.mipmap.ic_qianbao_zuanshi);
        }

        // "shop" mode shows duration and price_origin; other modes show the expiry date,
        // price_renew, and an equip label that is "now outfit" only when getEquip() is 1.
        if (mType.equals("shop")) {
            // SHop 模式
            holder.drivierTime.setText(bean.getDuration());
            holder.drivierBuy.setText(R.string.buy);
            holder.drivierSend.setText(R.string.send);
            holder.drivierPrice.setText("" + bean.getPrice_origin());
        } else {
            //Myhead 模式

            holder.drivierTime.setText(TimeUtil.stamp2DateYear(bean.getExpire_time()));
            holder.drivierBuy.setText(R.string.renwe_btn);

            holder.drivierPrice.setText("" + bean.getPrice_renew());
            if (bean.getEquip() == 1) {
                holder.drivierSend.setText(R.string.now_outfit);
            } else {
                holder.drivierSend.setText(R.string.outfit);
            }
        }

        // The gradient height comes from the text line height, which is known before the view has
        // been laid out.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0,
                holder.tvActivity.getLineHeight(),
                new int[]{Color.parseColor("#FFD522"), Color.parseColor("#F2FFFF")},
                new float[]{0, 1}, Shader.TileMode.CLAMP);



        // gradient fill for the tag text
        holder.tvActivity.getPaint().setShader(linearGradient);
        // A non-empty tag wins over the price check: it shows the tag and description and hides
        // the price row and the buy and send buttons.
        if (!TextUtils.isEmpty(bean.getTag())) {
            //tag
            holder.tvActivity.setVisibility(View.VISIBLE);
            holder.tvActivity.setText(bean.getTag());
            holder.lin_gold.setVisibility(View.INVISIBLE);
            holder.drivierBuy.setVisibility(View.GONE);
            holder.drivierSend.setVisibility(View.GONE);

            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText("" + bean.getDesc());
        } else {
            holder.tvActivity.setVisibility(View.GONE);
            // price_origin is compared as the string "-1"; that value hides the price and buttons
            // like the tag case, while any other string, such as "0", shows them.
            if (bean.getPrice_origin().equals("-1")) {

                holder.lin_gold.setVisibility(View.INVISIBLE);
                holder.drivierBuy.setVisibility(View.GONE);
                holder.drivierSend.setVisibility(View.GONE);
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText("" + bean.getDesc());
            } else {
                holder.lin_gold.setVisibility(View.VISIBLE);
                holder.drivierBuy.setVisibility(View.VISIBLE);
                holder.drivierSend.setVisibility(View.VISIBLE);
                holder.tvContent.setVisibility(View.GONE);

            }


        }

        // A non-empty webp URL selects the Fresco view; driverImg is made INVISIBLE so both image
        // slots keep their space in the layout.
        if (!TextUtils.isEmpty(bean.getHeadwearWebp())) {

            holder.driverImg.setVisibility(View.INVISIBLE);
            holder.svgaImageView.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImage(holder.svgaImageView, bean.getHeadwearWebp());
        } else {
            //覆盖显示
            holder.driverImg.setVisibility(View.VISIBLE);
            holder.svgaImageView.setVisibility(View.INVISIBLE);

            // A cover URL containing ".gif" anywhere is loaded as an animated gif; any other URL
            // is loaded as a still picture.
            if (bean.getCover().contains(".gif")){
                GlideUtils.loadNetGif(context,bean.getCover(),holder.driverImg);
            }else {
                GlideUtils.displayNetPic(context, bean.getCover(), holder.driverImg);
            }
        }


        // The listeners capture this bind's position and are replaced on every rebind; fast repeat
        // taps are dropped by ButtonUtils.isFastDoubleClick.
        holder.tryDrivier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (ButtonUtils.isFastDoubleClick()) {
                } else {
                    if (drivierClickCallback != null) {
                        drivierClickCallback.onTryHead(position);
                    }
                }
            }
        });

        holder.drivierBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (ButtonUtils.isFastDoubleClick()) {
                } else {
                    if (drivierClickCallback != null) {
                        drivierClickCallback.onBuyHead(position);
                    }
                }
            }
        });

        holder.drivierSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (ButtonUtils.isFastDoubleClick()) {
                } else {
                    if (drivierClickCallback != null) {
                        drivierClickCallback.onSendHead(position);
                    }
                }
            }
        });

    }


    /**
     * Implemented by the owning screen; each method receives the adapter position of the tapped
     * row.
     */
    public interface DressClickCallback {
        void onTryHead(int position);

        void onBuyHead(int position);

        void onSendHead(int position);
    }

}
