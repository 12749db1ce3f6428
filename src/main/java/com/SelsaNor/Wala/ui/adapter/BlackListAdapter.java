/*
 * Feeds a list of blacklisted users into a list view, one row per user. getView inflates the row
 * layout only when no recycled view is passed in. It then binds a BlackListViewHolder to that view
 * and keeps the holder in the view's tag. Finally it fills name, avatar, gender styling and age
 * from the user at that position. Every call reads the list given to the constructor by reference,
 * so changes to that list show through.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.MyBlackList;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.UIUtil;

import java.util.List;

public class BlackListAdapter extends BaseAdapter {
    private Context context;
    private List<MyBlackList.DataBean.UsersBean> list;

    public BlackListAdapter(Context context, List<MyBlackList.DataBean.UsersBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null; an empty list gives zero rows.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id does not follow a user when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BlackListViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_blacklist, parent, false);
            viewHolder = new BlackListViewHolder(convertView);
            // Storing the holder in the tag lets a recycled row skip inflation and view lookups.
            // The else branch relies on every row view having come from this method.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BlackListViewHolder) convertView.getTag();
        }
        viewHolder.blacklistItemName.setText(list.get(position).getNick_name());
        GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(list.get(position).getAvatar()), viewHolder.blacklistItemAvatar);
        UIUtil.genderCirleBgLayout(list.get(position).getGender(),viewHolder.blacklistItemGender,viewHolder.user_age_gender_layout);
        // Appending an empty string turns the age value into its text form, e.g. 25 becomes "25".
        viewHolder.blacklistItemAge.setText(list.get(position).getAge() + "");
        return convertView;
    }

    static class BlackListViewHolder {
        @BindView(R.id.blacklist_item_avatar)
        CircleImageView blacklistItemAvatar;
        @BindView(R.id.blacklist_item_name)
        TextView blacklistItemName;
        @BindView(R.id.blacklist_item_gender)
        AppCompatImageView blacklistItemGender;
        @BindView(R.id.blacklist_item_age)
        TextView blacklistItemAge;
        @BindView(R.id.blacklist_item_signature)
        TextView blacklistItemSignature;
        @BindView(R.id.user_age_gender_layout)
        LinearLayout user_age_gender_layout;
        BlackListViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
