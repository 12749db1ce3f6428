/*
 * Shows VIP backgrounds as rows with a preview image, a name and a button whose look shows whether
 * the background is equipped, custom or available to set. Rows come from the RecyclerBaseAdapter
 * data list. onCreateViewHolder inflates a row through getView, and bindDataForView fills a
 * VipBackgroundHolder. updateItem moves the equipped mark to one id and redraws the list, and
 * getItemById finds a background by its id. Button taps pass the row position to the listener set
 * through setListener.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.adapter.RecyclerBaseAdapter;
import com.SelsaNor.Wala.base.adapter.ViewHolder;
import com.SelsaNor.Wala.bean.VipBackground;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.myinterface.OnRecyItemBtnClickListener;
import com.SelsaNor.Wala.mylistener.onMultiClickListener;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class VipBackgroundAdapter extends RecyclerBaseAdapter<VipBackground> {
    private Context mContext;
    private OnRecyItemBtnClickListener listener;

    /**
     * Optional; until it is set, button taps do nothing, and no analytics event is sent either.
     */
    public void setListener(OnRecyItemBtnClickListener listener) {
        this.listener = listener;
    }

    public VipBackgroundAdapter(Context context, List<VipBackground> dataList) {
        super(context,dataList);
        this.mContext = context;
    }

    // marks only the background with the given id as equipped
    public void updateItem(String id){
        for (int i = 0; i < getItemCount(); i++) {
            VipBackground background = getDataList().get(i);
            if (background.backgroundId.equals(id)){
                background.isEquip = true;
            }else {
                background.isEquip = false;
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Returns the first background whose backgroundId equals the given id, or null when none does.
     */
    public VipBackground getItemById(String id){
        for (int i = 0; i < getItemCount(); i++) {
            VipBackground background = getDataList().get(i);
            if (background.backgroundId.equals(id)){
               return background;
            }
        }
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(R.layout.item_vip_background, parent);
        return new VipBackgroundHolder(view);
    }


    @Override
    protected void bindDataForView(ViewHolder holder, final VipBackground vipBackground, final int position) {
        VipBackgroundHolder vipHolder = (VipBackgroundHolder) holder;

        vipHolder.nameTv.setText(vipBackground.backgroundName);

        // Only an equipped background that is not custom gets the selected drawable, and the same
        // test picks the 50 percent translucent white text color further down.
        vipHolder.button.setBackgroundResource(vipBackground.isEquip && !vipBackground.isCustom ? R.drawable.bg_vipbackground_sel_20 : R.drawable.bg_vip_20);
        // A custom background always gets Immediately_set, even when equipped. Otherwise an
        // equipped one gets current_set and any other gets set_background.
        vipHolder.button.setText(vipBackground.isCustom ? R.string.Immediately_set : vipBackground.isEquip ? R.string.current_set : R.string.set_background);
        vipHolder.button.setTextColor(getContext().getResources().getColor(vipBackground.isEquip && !vipBackground.isCustom ? R.color.white_translate_50 : R.color.myWhite));
        GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(vipBackground.backgroundUrl), vipHolder.imageView);

        vipHolder.button.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (listener != null) {
                    // The analytics event fires only for a background not yet equipped. It sits
                    // inside the listener check, so it is skipped while no listener is set.
                    if (!vipBackground.isEquip){
                        MobclickAgent.onEvent(mContext,"FM8_1_7");
                    }
                    listener.onItemBtnClick(view, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Views are found by id through the base ViewHolder's getView and then cast, so the layout
     * must give image_tv, name_tv and button these types.
     */
    class VipBackgroundHolder extends ViewHolder {
        RoundedImageView imageView;
        AppCompatTextView nameTv, button;

        public VipBackgroundHolder(View view) {
            super(view);
            imageView = (RoundedImageView) getView(R.id.image_tv);
            nameTv = (AppCompatTextView) getView(R.id.name_tv);
            button = (AppCompatTextView) getView(R.id.button);
        }
    }
}
