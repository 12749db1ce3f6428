/*
 * Shows games as a horizontal row of cards, each with an image loaded from the game's picture path
 * and a start button. A start tap goes to an OnRecyItemBtnClickListener with the clicked view and
 * the bound position, after a fast-double-click check drops repeated taps. The game list is held
 * by reference and replaced through setList, which redraws all cards.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Game;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.myinterface.OnRecyItemBtnClickListener;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class GameHorizontalAdapter extends RecyclerView.Adapter<GameHorizontalAdapter.GameHolder> {

    private Context mContext;
    private List<Game> games;
    private LayoutInflater inflater;
    private OnRecyItemBtnClickListener listener;

    /**
     * The list must be non-null by the time RecyclerView asks for the count, because getItemCount
     * reads its size directly.
     */
    public GameHorizontalAdapter(Context context, List<Game> list, OnRecyItemBtnClickListener btnClickListener) {
        this.mContext = context;
        this.games = list;
        inflater = LayoutInflater.from(context);
        this.listener = btnClickListener;
    }

    public void setList(List<Game> list) {
        games = list;
        notifyDataSetChanged();
    }

    public Game getItem(int position) {
        return games.get(position);
    }

    @Override
    public GameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_game_horizontal, parent, false);
        return new GameHolder(view);
    }

    @Override
    public void onBindViewHolder(GameHolder holder, final int position) {
        Game game = games.get(position);
        // The stored picture path is turned into a full URL by LocalUrl before it is loaded into
        // the card.
        String picUrl = LocalUrl.getPicUrl(game.getGamePicUrl());
        GlideUtils.displayNetPic(mContext, picUrl, holder.gameImage);

        holder.gameStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // A tap that ButtonUtils counts as a fast double click returns before the listener
                // is called.
                if (ButtonUtils.isFastDoubleClick())
                    return;
                if (listener != null) {
                    // position is the value captured when this card was bound.
                    listener.onItemBtnClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return games.size();
    }


    /**
     * Its fields are assigned through GameHorizontalAdapter$GameHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
    class GameHolder extends RecyclerView.ViewHolder {

        RoundedImageView gameImage;
        Button gameStartBtn;

        public GameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
