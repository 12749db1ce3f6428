/*
 * Shows a user's magic items in a RecyclerView, one row per Magic with its name, count, cover
 * image with a colored border, and level text. onCreateViewHolder inflates a row and MagicHolder
 * binds its views with ButterKnife. onBindViewHolder then fills the row from the shared magicList.
 * setData replaces that list and addData appends to it, and both refresh the whole list. A row
 * click passes the bound position to the listener given at construction, after Tracker records the
 * click and a fast double click filter runs.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Magic;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.ui.view.BorderImageView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

public class UserMagicAdapter extends RecyclerView.Adapter<UserMagicAdapter.MagicHolder> {

    private Context         context;
    private LayoutInflater  inflater;
    private OnRecyItemClickListener onItemClickListener;
    /**
     * May be null until getItemCount swaps in an empty list, and setData can store null again.
     */
    private List<Magic> magicList;

    public UserMagicAdapter(Context context, List<Magic> list, OnRecyItemClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.onItemClickListener = listener;
        this.magicList = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, and it is replaced with a real ArrayList so that later
        // addData calls have a list to append to.
        if (magicList == null) {
            magicList = new ArrayList<>();
        }

        return magicList.size();
    }

    public Magic getItem(int position) {
        // Returns null only when the list is null or empty; otherwise position must lie within 0
        // to size minus 1.
        if (magicList != null && magicList.size() > 0) {
            return magicList.get(position);
        } else return null;
    }

    public void setData(List<Magic> magicList) {
        this.magicList = magicList;
        notifyDataSetChanged();
    }

    public void addData(List<Magic> magicList) {
        // Appends in place, so the list object passed to the constructor or to setData grows as
        // well and must accept addAll.
        this.magicList.addAll(magicList);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @NonNull
    @Override
    public MagicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_magic, parent, false);
        return new MagicHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MagicHolder holder, final int position) {

        Magic magic = magicList.get(position);
        holder.magic_mame.setText(magic.getName());
        // Concatenating with an empty string turns the count into a String, so setText takes the
        // CharSequence overload rather than the one that reads an int as a string resource id.
        holder.magic_num.setText(magic.getNum() + "");
        // levels below 1 are shown as level 1
        if (magic.getMagic_level() <= 0 ){
            // The clamp is written back into the Magic object, so that list item keeps level 1
            // after this bind and on later binds.
            magic.setMagic_level(1);
        }
        GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(magic.getCover()), holder.magic_img);

        // A border color is applied only when the color text is non-empty. "#" is prefixed, so a
        // stored "FF0000" is parsed as "#FF0000", and Color.parseColor throws
        // IllegalArgumentException on text it cannot read.
        if (!TextUtils.isEmpty(magic.getColor())){
            int color = Color.parseColor("#"+magic.getColor());
            holder.magic_img.setBorderColor(color);
        }
        // The magic_level string is used as a format pattern with the level as its single
        // argument; a stored level of 0 is formatted as 1 because of the clamp above.
        String levelText =
                String.format(context.getString(R.string.magic_level),magic.getMagic_level());
        holder.magicLevelText.setText(levelText);

        holder.item_magic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The Tracker call comes first, so a click dropped by the fast double click check
                // is still recorded.
                if (ButtonUtils.isFastDoubleClick())
                    return;

                if (onItemClickListener != null) {
                    // Reports the position captured when this row was bound.
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    class MagicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_magic)
        LinearLayout item_magic;
        @BindView(R.id.magic_name)
        TextView magic_mame;
        @BindView(R.id.magic_num)
        TextView magic_num;
        @BindView(R.id.magic_img)
        BorderImageView magic_img;
        @BindView(R.id.magic_level_text)
        AppCompatTextView magicLevelText;
        @BindView(R.id.star_layout)
        LinearLayout star_layout;

        public MagicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Rebuilds the star row for the item's level: level 7 gives star = (6 % 5) + 1 = 2 and level =
     * 6 / 5 = 1, so it shows two images of mipmap magic_level_1, while level 5 gives five images
     * of magic_level_0.
     */
    private void addMagicLevelImage(MagicHolder holder, Magic magic) {

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins here are in pixels, not dp.
        linearParams.setMargins(4, 0, 4, 0);

        // every 5 levels switch to the next star image; the remainder gives the star count
        int star = (magic.getMagic_level() - 1) % 5 + 1;
        int level = (magic.getMagic_level() - 1) / 5;
        // The image is looked up by name at runtime, so each level group needs a mipmap named
        // magic_level_0, magic_level_1 and so on; getIdentifier returns 0 when no resource has the
        // name.
        int imgId = context.getResources().getIdentifier("magic_level_" + level, "mipmap", context.getPackageName());


        // Removing the old images first stops stars from an earlier bind of a recycled holder from
        // adding up.
        holder.star_layout.removeAllViews();
        for (int k = 1; k <= star; k++) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(imgId);
            // These limits are in pixels.
            imageView.setMaxWidth(18);
            imageView.setMaxHeight(18);
            imageView.setLayoutParams(linearParams);
            holder.star_layout.addView(imageView);
        }
    }
}
