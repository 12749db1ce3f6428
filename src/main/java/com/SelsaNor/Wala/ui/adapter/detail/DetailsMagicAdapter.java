/*
 * Shows a user's magic list in a RecyclerView, one row per entry with its name, cover image and
 * formatted level. The list is taken from the UserDetail passed to the constructor and replaced
 * through setData, which also triggers a full rebind. Each holder attaches its views through
 * ButterKnife when it is built, and onBindViewHolder fills them for the entry at the given
 * position.
 */
package com.SelsaNor.Wala.ui.adapter.detail;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Magic;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailsMagicAdapter extends RecyclerView.Adapter<DetailsMagicAdapter.DatailsMagicHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Refers to the UserDetail's own user_magic list, not a copy of it. It may be null until
     * getItemCount swaps in an empty list.
     */
    private List<Magic> magics;
    private UserDetail userDetail;

    public DetailsMagicAdapter(Context context, UserDetail userDetail) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.userDetail = userDetail;
        magics = userDetail.user_magic;

    }

    /**
     * Swaps only the list reference. The userDetail field keeps the object given to the
     * constructor.
     */
    public void setData(UserDetail userDetail) {
        magics = userDetail.user_magic;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list becomes an empty one, so the view gets zero rows instead of a
        // NullPointerException here.
        if (magics == null) magics = new ArrayList<>();
        return magics.size();
    }

    private Magic getItem(int position) {
        if (userDetail != null && magics != null) {
            return (magics.get(position));
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public DetailsMagicAdapter.DatailsMagicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_details_magic, parent, false);
        return new DetailsMagicAdapter.DatailsMagicHolder(view);
    }


    @Override
    public void onBindViewHolder(DatailsMagicHolder holder, int position) {
        Magic magic = magics.get(position);
        holder.magic_mame.setText(magic.getName());

        // A level of zero or below is raised to 1 on the model object itself, so the stored Magic
        // changes and the text below shows at least level 1. For example, level 0 is written back
        // as 1.
        if (magic.getMagic_level() <= 0) magic.setMagic_level(1);

        //  magic img
        GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(magic.getCover()), holder.magic_img);

        //  level text
        String magicLevel = String.format(context.getString(R.string.magic_level), magic.getMagic_level());
        // The magic_level string resource is the format pattern, and the level integer is its only
        // argument.
        holder.magicLevelText.setText(magicLevel);
    }

    private void addMagicLevelImage(DatailsMagicHolder holder, Magic magic) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(4, 0, 4, 0);
        lp.width = 32;
        lp.height = 32;

        // every 5 levels switch to the next star image
        int range = 5;
        int mLevel = magic.getMagic_level();
        int starCount = (mLevel - 1) % range + 1;
        int num = (magic.getMagic_level() - 1) / range;
        Resources resources = context.getResources();
        int resId = resources.getIdentifier("magic_level_" + num, "mipmap", context.getPackageName());


        //  remove all star items before adding
        holder.star_layout.removeAllViews();

        for (int i = 1; i <= starCount; i++) {
            ImageView iv = new ImageView(context);
            iv.setLayoutParams(lp);
            iv.setMaxWidth(32);
            iv.setMaxHeight(32);
            iv.setImageResource(resId);
            holder.star_layout.addView(iv);
        }
    }

    /**
     * Holder whose fields are filled by ButterKnife.bind from the row view, which runs the
     * matching binding class.
     */
    class DatailsMagicHolder extends RecyclerView.ViewHolder {
        LinearLayout item_magic;
        TextView magic_mame;
        ImageView magic_img;
        AppCompatTextView magicLevelText;
        LinearLayout star_layout;

        public DatailsMagicHolder(View Item) {
            super(Item);
            ButterKnife.bind(this, Item);
        }
    }
}
