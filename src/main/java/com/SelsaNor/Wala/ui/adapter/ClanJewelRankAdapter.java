/*
 * Shows a clan ranking in a RecyclerView, one row per JewelDayRank, with jewel gaps against nearby
 * rows when the caller's own row index is known. The owner passes in the list and the caller's
 * clan id through setData, the caller's own index and jewel text through setMyposition and
 * setMyjewel, and a click callback through setRecyclerViewListener. onBindViewHolder reads these
 * fields on every bind and hands each row to setNormalData. setNormalData picks a medal or a
 * number for the rank, highlights the row whose id matches the clan id, and shows gaps for the
 * three rows on each side of myposition.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.JewelDayRank;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

public class ClanJewelRankAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private LayoutInflater inflater;

    private List<JewelDayRank> roomRanks;

    private OnRecyItemClickListener onRecyItemClickListener;

    /**
     * Set only by setData, and setNormalData calls equals on it, so setData with a non-null clanId
     * must run before any row is bound.
     */
    private String mclanId;

    /**
     * Index of the caller's own row in roomRanks; -1 turns off all gap figures.
     */
    private int myposition = -1;

    /**
     * The caller's own jewel total as text; it is parsed with NumberUtils.toInt, which yields 0
     * for null or non-numeric text.
     */
    private String mjewel;

    public ClanJewelRankAdapter(Context context, List<JewelDayRank> roomRanks) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.roomRanks = roomRanks;
    }

    public void setMyposition(int myposition) {
        this.myposition = myposition;
    }

    public void setMyjewel(String myjewel) {
        this.mjewel = myjewel;
    }

    /**
     * Keeps the given list by reference and redraws every row.
     */
    public void setData(List<JewelDayRank> list, String clanId) {
        mclanId = clanId;
        roomRanks = list;
        notifyDataSetChanged();
    }

    public JewelDayRank getItem(int position) {
        return roomRanks.get(position);
    }

    public void setRecyclerViewListener(OnRecyItemClickListener recyItemClickListener) {
        onRecyItemClickListener = recyItemClickListener;
    }

    @Override
    public int getItemCount() {
        // roomRanks must be non-null here; the constructor and setData store whatever list they
        // are given.
        return roomRanks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // There is only one row layout, so viewType is ignored.
        View view = inflater.inflate(R.layout.item_clan_jewel_rank, parent, false);
        return new RankNormalHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final JewelDayRank item = roomRanks.get(position);
        LogUtil.i("ClanJewelRankAdapter", roomRanks.size() + "");
        // The cast holds because onCreateViewHolder only returns RankNormalHolder.
        setNormalData((RankNormalHolder) holder, item, position);
        // The listener captures the position at bind time; a tap is passed on only when
        // isFastDoubleClick reports false and a callback has been set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick() && onRecyItemClickListener != null) {
                    onRecyItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    //绑定normal类型的View
    private void setNormalData(RankNormalHolder normalHolder, final JewelDayRank item, int position) {
        LogUtil.i("ClanJewelRankAdapter-----", roomRanks.size() + "");

        // Rows 0 to 2 show a medal image and hide the number; any other row shows its one-based
        // rank, so position 3 reads "4".
        switch (position) {
            case 0:
                normalHolder.ranText.setVisibility(View.INVISIBLE);
                normalHolder.ranImg.setVisibility(View.VISIBLE);
                normalHolder.ranImg.setImageResource(R.mipmap.clan_rank_first);
                break;
            case 1:
                normalHolder.ranText.setVisibility(View.INVISIBLE);
                normalHolder.ranImg.setVisibility(View.VISIBLE);
                normalHolder.ranImg.setImageResource(R.mipmap.clan_rank_second);
                break;
            case 2:
                normalHolder.ranText.setVisibility(View.INVISIBLE);
                normalHolder.ranImg.setVisibility(View.VISIBLE);
                normalHolder.ranImg.setImageResource(R.mipmap.clan_rank_third);
                break;
            default:
                normalHolder.ranText.setVisibility(View.VISIBLE);
                normalHolder.ranImg.setVisibility(View.INVISIBLE);
                String pos = String.valueOf(position + 1);
                normalHolder.ranText.setText(pos);
                break;
        }
        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(item.getAvatar()), normalHolder.clanImg);
        normalHolder.clanLevel.setText(mContext.getString(R.string.magic_level,item.getLevel()));
        normalHolder.clanName.setText(item.getName());
        // Holders are recycled, so the gap views are hidden on every bind and shown again below
        // only for the rows that need them; otherwise a reused row would keep an old gap.
        normalHolder.goldNum.setVisibility(View.INVISIBLE);
        normalHolder.tvType.setVisibility(View.INVISIBLE);
        normalHolder.iconGold.setVisibility(View.INVISIBLE);
        // The background is set in both branches so a recycled row never keeps the highlight of
        // the clan it showed before.
        if(mclanId.equals(item.get_id())){
            normalHolder.clanback.setBackgroundColor(mContext.getResources().getColor(R.color.color_01da9d));
        }else{
            normalHolder.clanback.setBackgroundColor(mContext.getResources().getColor(R.color.myWhite));
        }
        // The seven checks compare position with distinct offsets of myposition, so at most one
        // matches; rows more than three away keep the gap views hidden.
        if (myposition != -1) {
            // Rows above the caller's own row show how far the caller is behind: their jewel minus
            // mjewel. With myposition 5, row 3 matches myposition - 2, and jewel "1500" against
            // mjewel "1000" gives 500, labelled with the fall string.
            if (position == myposition - 3) {
                normalHolder.goldNum.setVisibility(View.VISIBLE);
                normalHolder.tvType.setVisibility(View.VISIBLE);
                normalHolder.iconGold.setVisibility(View.VISIBLE);
                int num = NumberUtils.toInt(item.getJewel()) - NumberUtils.toInt(mjewel);
                normalHolder.tvType.setText(R.string.fall);
                UIUtil.convertClanGold(num + "", normalHolder.goldNum);
            }
            if (position == myposition - 2) {
                normalHolder.goldNum.setVisibility(View.VISIBLE);
                normalHolder.tvType.setVisibility(View.VISIBLE);
                normalHolder.iconGold.setVisibility(View.VISIBLE);
                int num = NumberUtils.toInt(item.getJewel()) - NumberUtils.toInt(mjewel);
                normalHolder.tvType.setText(R.string.fall);
                UIUtil.convertClanGold(num + "", normalHolder.goldNum);
            }
            if (position == (myposition - 1)) {
                normalHolder.goldNum.setVisibility(View.VISIBLE);
                normalHolder.tvType.setVisibility(View.VISIBLE);
                normalHolder.iconGold.setVisibility(View.VISIBLE);
                int num = NumberUtils.toInt(item.getJewel()) - NumberUtils.toInt(mjewel);
                normalHolder.tvType.setText(R.string.fall);
                UIUtil.convertClanGold(num + "", normalHolder.goldNum);
            }
            // Rows below show the caller's lead, mjewel minus their jewel. With myposition 5 and
            // mjewel "1000", row 8 with jewel "700" matches myposition + 3 and gives 300 with the
            // lead string.
            if (position == (myposition + 3)) {
                normalHolder.goldNum.setVisibility(View.VISIBLE);
                normalHolder.tvType.setVisibility(View.VISIBLE);
                normalHolder.iconGold.setVisibility(View.VISIBLE);
                int num = NumberUtils.toInt(mjewel) - NumberUtils.toInt(item.getJewel());
                normalHolder.tvType.setText(R.string.lead);
                UIUtil.convertClanGold(num + "", normalHolder.goldNum);
            }
            if (position == (myposition + 2)) {
                normalHolder.goldNum.setVisibility(View.VISIBLE);
                normalHolder.tvType.setVisibility(View.VISIBLE);
                normalHolder.iconGold.setVisibility(View.VISIBLE);
                int num = NumberUtils.toInt(mjewel) - NumberUtils.toInt(item.getJewel());
                normalHolder.tvType.setText(R.string.lead);
                UIUtil.convertClanGold(num + "", normalHolder.goldNum);
            }
            if (position == (myposition + 1)) {
                normalHolder.goldNum.setVisibility(View.VISIBLE);
                normalHolder.tvType.setVisibility(View.VISIBLE);
                normalHolder.iconGold.setVisibility(View.VISIBLE);
                int num = NumberUtils.toInt(mjewel) - NumberUtils.toInt(item.getJewel());
                normalHolder.tvType.setText(R.string.lead);
                UIUtil.convertClanGold(num + "", normalHolder.goldNum);
            }
            // The caller's own row shows its raw jewel text and the icon, but tvType stays hidden
            // from the reset above.
            if (position == myposition) {
                normalHolder.goldNum.setVisibility(View.VISIBLE);
                normalHolder.iconGold.setVisibility(View.VISIBLE);
                UIUtil.convertClanGold(item.getJewel(), normalHolder.goldNum);
            }
        } else {
            normalHolder.goldNum.setVisibility(View.INVISIBLE);
            normalHolder.tvType.setVisibility(View.INVISIBLE);
            normalHolder.iconGold.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * normal  viewHolder
     */
    class RankNormalHolder extends RecyclerView.ViewHolder {

        AppCompatImageView ranImg;

        AppCompatTextView ranText;


        RoundedImageView clanImg;

        AppCompatTextView clanName;

        AppCompatTextView clanLevel;

        AppCompatTextView goldNum;

        AppCompatImageView iconGold;

        AppCompatTextView tvType;

        ConstraintLayout clanback;

        public RankNormalHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the fields above through
            // ClanJewelRankAdapter$RankNormalHolder_ViewBinding, so every field must match an id
            // in item_clan_jewel_rank.
            ButterKnife.bind(this, itemView);
        }
    }

}
