/*
 * Shows first-recharge entries as rows with an image, a name and a description, passing the
 * context and list on to RecyclerBaseAdapter.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.adapter.RecyclerBaseAdapter;
import com.SelsaNor.Wala.base.adapter.ViewHolder;
import com.SelsaNor.Wala.bean.FirstRechargeNewBean;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.GlideUtils;

import java.util.List;

public class FirstRechargeNewAdapter extends RecyclerBaseAdapter<FirstRechargeNewBean.ListBean> {


    public FirstRechargeNewAdapter(Context context, List<FirstRechargeNewBean.ListBean> mList) {
        super(context, mList);
    }

    /**
     * The image path goes through LocalUrl.getPicUrl before GlideUtils loads it into frn_img; the
     * name and description are set as given.
     */
    @Override
    protected void bindDataForView(ViewHolder holder, FirstRechargeNewBean.ListBean bean, int position) {

        AppCompatImageView frnImageView = (AppCompatImageView) holder.getView(R.id.frn_img);
        AppCompatTextView frnDescView = (AppCompatTextView) holder.getView(R.id.frn_desc);
        AppCompatTextView frnNameView = (AppCompatTextView) holder.getView(R.id.frn_name);

        LinearLayout itemView = (LinearLayout) holder.getView(R.id.itemView);


        GlideUtils.displayNetPic(getContext(),
                LocalUrl.getPicUrl(bean.getImage()),
                frnImageView);

        frnDescView.setText(bean.getDesc());
        frnNameView.setText(bean.getName());


    }

    /**
     * Every row uses item_first_recharge_new, whatever the view type.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = getView(R.layout.item_first_recharge_new, parent);
        return new ViewHolder(view);
    }
}
