/*
 * Adapter for the clan card stack: it binds each ClanInfo to a card showing cover, name,
 * description and a liveness value with a banded background. Tapping a card starts entry into that
 * clan's room, and a password dialog is shown when the entry flow asks for one. The loading image
 * on each card runs only while the card is attached to the window. New data is merged into the
 * held list and the whole list is reshuffled.
 */
package com.SelsaNor.Wala.ui.view.momo;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.helper.ClanEntrance;
import com.SelsaNor.Wala.ui.dialog.InputRoomPwdDialog;
import com.SelsaNor.Wala.ui.view.LoadingImage;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

public class TanTanAdapter extends RecyclerView.Adapter<TanTanAdapter.TanTanHolder> {

    private LayoutInflater inflater;

    private Context mContext;

    private List<ClanInfo> clanInfoList;

    /**
     * Shuffling covers the items already present too, so cards the user has not yet swiped can
     * change order or position.
     */
    public void addData(List<ClanInfo> clanInfos) {
        clanInfoList.addAll(clanInfos);
        Collections.shuffle(clanInfoList);
        notifyDataSetChanged();
    }

    /**
     * The list is kept by reference, so items removed from it by the swipe callback disappear from
     * this adapter as well.
     */
    public TanTanAdapter(Context mContext, List<ClanInfo> list) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.clanInfoList = list;
    }

    @Override
    public TanTanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TanTanHolder(inflater.inflate(R.layout.item_clanpic_mode, parent, false));
    }

    @Override
    public void onBindViewHolder(final TanTanHolder holder, int position) {
        final ClanInfo itemData = clanInfoList.get(position);
        GlideUtils.displayRoundNetPic(mContext, LocalUrl.getPicUrl(itemData.getAvatar()), holder.imageView);
        holder.clanNameTv.setText(itemData.getNick_name());
        holder.clanDescTv.setText(itemData.getClan_info());
        holder.activeValueTv.setText(itemData.getLiveness_num());
        // NumberUtils.toInt returns 0 for null or unparsable text, so a non-numeric value such as
        // "abc" falls into the lowest band.
        int activeValue = NumberUtils.toInt(itemData.getLiveness_num());
        // The background is set when the liveness text is non-empty and cleared otherwise.
        if(!TextUtils.isEmpty(itemData.getLiveness_num())){
            // Bands: "120" picks the under-300 background, "450" the 300 to 800 one, and "800" or
            // more the top one.
            if (activeValue < 300) {
                holder.activeBg.setBackgroundResource(R.mipmap.active_value_bg_299);
            } else if (activeValue < 800) {
                holder.activeBg.setBackgroundResource(R.mipmap.active_value_bg_3_800);
            } else {
                holder.activeBg.setBackgroundResource(R.mipmap.active_value_bg_800);
            }
        } else {
            // Resource id 0 removes the background, so a recycled view does not keep the previous
            // card's band.
            holder.activeBg.setBackgroundResource(0);
        }
        // A new listener is set on every bind so that it captures this position's itemData instead
        // of data from an earlier bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // Taps that come too quickly after the previous one are ignored, so a double tap
                // does not start room entry twice.
                if(!ButtonUtils.isFastDoubleClick()){
                    intentChatRoom(mContext, itemData);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return clanInfoList.size();
    }

    @Override
    public void onViewAttachedToWindow(TanTanHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The loading animation is tied to attachment, so cards that are recycled or scrolled out
        // stop it.
        holder.activeImg.startLoading();
    }

    @Override
    public void onViewDetachedFromWindow(TanTanHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.activeImg.stopLoading();
    }

    /**
     * The fields are not private because the binding class assigns them directly.
     */
    class TanTanHolder extends RecyclerView.ViewHolder {
        AppCompatImageView  imageView;
        LinearLayout activeBg ;
        LoadingImage activeImg;
        TextView activeValueTv;
        TextView clanNameTv;
        TextView clanDescTv;


        public TanTanHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //跳转房间
    private void intentChatRoom(Context context, ClanInfo clanInfo) {

        // When the room needs a password, the same listener instance is handed to the dialog, so
        // the dialog's result goes back into this entry flow.
        ClanEntrance.getInstance().enterRoom(false, clanInfo.get_id(), context, new ClanEntrance.EnterRoomListener() {
            @Override
            public void verifyRoomPwd(boolean locked, String info) {
                new InputRoomPwdDialog(context, locked, info, this).show();
            }

            @Override
            public void onStarPre() {

            }

            @Override
            public void onInitiativeNext(String roomId) {

            }

            @Override
            public void onEnterRoomFinish() {

            }

            @Override
            public void onEnterRoomFail() {

            }
        });

    }
}
