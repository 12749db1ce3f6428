/*
 * Shows a paged clan ranking made of a list fed by RankContronller, a header that moves with the
 * pull distance and swaps content, and a panel with the user's own rank. init builds the adapter
 * and controller that initData and the listeners use, so init must run first; initData then
 * requests page 0 with this fragment as the callback. A refresh resets page to 0 and load-more
 * advances it. onLevelRankData fills the adapter, while onLevelRankDataError stops the spinners
 * and can roll the page back, so requests and replies share the page field.
 */
package com.SelsaNor.Wala.ui.fragment.rank;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.bean.RankUser;
import com.SelsaNor.Wala.callback.rank.LevelRankCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.RankContronller;
import com.SelsaNor.Wala.mylistener.EndlessRecyclerOnScrollListener;
import com.SelsaNor.Wala.mylistener.OnRankTranslationListener;
import com.SelsaNor.Wala.ui.adapter.rank.ClanRankAdapter;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.google.android.gms.common.util.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ClanRankFragment extends BaseFragment implements LevelRankCallback, ClanRankAdapter.OnItemClickListener{
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    @BindView(R.id.mine_layout)
    ConstraintLayout mineLayout;
    @BindView(R.id.mine_rank_text)
    AppCompatTextView mineRankText;
    @BindView(R.id.mine_avatar_img)
    CircleImageView mineAvatarImg;
    @BindView(R.id.mine_name_text)
    AppCompatTextView mineNameText;
    @BindView(R.id.mine_level_text)
    AppCompatTextView mineLevelText;
    @BindView(R.id.mine_distance_img)
    AppCompatImageView mineDistanceImg;
    @BindView(R.id.mine_distance_text)
    AppCompatTextView mineDistanceText;
    @BindView(R.id.mine_rank_value_text)
    AppCompatTextView mineRankValueText;
    @BindView(R.id.no_content_text)
    AppCompatTextView noContentText;
    @BindView(R.id.rh_txt)
    TextView stateTv;
    @BindView(R.id.rank_view)
    ViewGroup rankView;
    @BindView(R.id.rank_view2)
    View rankView2;

    private ClanRankAdapter clanRankAdapter;
    private RankContronller rankContronller;
    /**
     * Zero-based index of the last page requested. Refresh sets it to 0, load-more increments it,
     * and a failed later page decrements it.
     */
    private int page=0;

    @Override
    protected void init() {
        // The fragment itself is passed to the adapter as the item click listener.
        clanRankAdapter=new ClanRankAdapter(getContext(),this);
        rankContronller=new RankContronller();
    }

    @Override
    protected void initData(View view) {
        // Sets the rh_txt view's text to opaque white.
        stateTv.setTextColor(0xffffffff);

        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(clanRankAdapter);

        // First request, for page 0. The reply arrives in onLevelRankData or onLevelRankDataError.
        rankContronller.getClanRankData(page,this);
    }

    @Override
    protected void setListener() {
        //监听recyclerView 的移动来设置自己栏的上滑空白隐藏
        recyclerView.addOnScrollListener(new OnRankTranslationListener(mineLayout));

        //监听上拉加载
        swipeToLoadLayout.setLoadMoreEnabled(true);
        // Near the end of the list, this only switches the layout into its loading-more state. The
        // fetch itself happens in the OnLoadMoreListener set below.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        //监听下拉刷新
        swipeToLoadLayout.setOnRefreshListener(()->{
            // Resetting page to 0 makes onLevelRankData replace the adapter contents and redraw
            // the own-rank panel.
            page=0;
            rankContronller.getClanRankData(page,ClanRankFragment.this);
        });
        //监听上拉加载
        swipeToLoadLayout.setOnLoadMoreListener(()->{
            // More pages are fetched only while the adapter holds fewer than 98 items. For
            // example, at 97 items page goes from 2 to 3 and a request is made; at 98 or more, the
            // spinner is just stopped.
            if (clanRankAdapter.getItemCount()<98){
                page++;
                rankContronller.getClanRankData(page,ClanRankFragment.this);
            }else {
                swipeToLoadLayout.setLoadingMore(false);
            }

        });

        //监听刷动距离 改变头部展示
        swipeToLoadLayout.setOnSwipeScrollListener((dis)->{
            int dis2= UIUtil.dip2px(288);
            // dis is the swipe offset in pixels. isMove holds while the offset has not gone more
            // than 230dp upward: at -100dp isMove is true and rankView2 is hidden, while at -300dp
            // it is false and rankView2 is shown again.
            boolean isMove=dis>= -UIUtil.dip2px(230);
            int visibility=rankView2.getVisibility();
            // Visibility is set only when it differs from the current state, so repeated calls
            // with the same state leave the view untouched.
            if (isMove&&visibility!=View.GONE){
                rankView2.setVisibility(View.GONE);
            }else {
                if (!isMove&&visibility!=View.VISIBLE) {
                    rankView2.setVisibility(View.VISIBLE);
                }
            }
            // rankView follows the pull offset directly, pixel for pixel.
            rankView.setTranslationY(dis);
        });
    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {

    }

    @Override
    protected int getRootView() {
        return R.layout.fragment_rank_clan;
    }

    @Override
    public void onLevelRankData(int page, RankUser myRank ,List<RankUser>... clanRanks) {
        // Pages after the first only append the second list. The first list and the own-rank panel
        // are set from page 0 only.
        if (page>0){
            swipeToLoadLayout.setLoadingMore(false);
            clanRankAdapter.addData(clanRanks[1]);
        }else {
            swipeToLoadLayout.setRefreshing(false);
            // clanRanks must hold at least two lists, because indices 0 and 1 are read.
            clanRankAdapter.setData(clanRanks[0],clanRanks[1]);
            setMineData(myRank);
        }
        //隐藏占位图
        if (rankView!=null && (page==0 || !CollectionUtils.isEmpty(clanRanks[1]))){
            // The third child of rankView is toggled here. It is shown when the first page's second
            // list is null or empty; an empty appended page leaves it as it is. The null check
            // covers calls that arrive after the views are unbound.
            rankView.getChildAt(2).setVisibility(CollectionUtils.isEmpty(clanRanks[1])?View.VISIBLE:View.GONE);
        }

    }

    @Override
    public void onLevelRankDataError(int page) {
        if (page>0){
            // The page is rolled back only if no other request has changed it meanwhile. For
            // example, a failed page 3 sets page to 2 so the next load-more asks for 3 again, but
            // a refresh that already reset page to 0 is left alone.
            if (this.page==page) this.page=page-1;
            swipeToLoadLayout.setLoadingMore(false, false);
        }else {
            swipeToLoadLayout.setRefreshing(false, false);
        }
    }

    /**
     * Fills the own-rank panel from mineData. When mineData is null, it hides the panel's children
     * and shows noContentText instead.
     */
    private void setMineData(RankUser mineData) {
        if (mineData!=null){
            mineLayoutHideOrDisplay(View.VISIBLE);
            noContentText.setVisibility(View.INVISIBLE);
            GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(mineData.getAvatar()),mineAvatarImg);
            mineNameText.setText(mineData.getName());
            String s=String.format(UIUtil.getString(R.string.magic_level2),mineData.getLevel());
            mineLevelText.setText(s+" ");
            // Ranks are zero-based. A rank of 1000 or above shows 999+ with the up icon; otherwise
            // rank+1 is shown, so rank 0 displays as 1.
            if (mineData.getRank()>=1000){
                mineRankText.setText("999+ ");
                mineDistanceImg.setImageResource(R.mipmap.ic_rank_distance_up);
                mineDistanceText.setTextColor(UIUtil.getResources().getColor(R.color.themePink));
            }else {
                mineRankText.setText(mineData.getRank()+1 +" ");
                // Only rank 0 gets the down icon and the color_ff83ac color. Every other rank
                // below 1000 uses the up icon in themePink.
                if (mineData.getRank()==0){
                    mineDistanceImg.setImageResource(R.mipmap.ic_rank_distance_down);
                    mineDistanceText.setTextColor(UIUtil.getResources().getColor(R.color.color_ff83ac));
                }else {
                    mineDistanceImg.setImageResource(R.mipmap.ic_rank_distance_up);
                    mineDistanceText.setTextColor(UIUtil.getResources().getColor(R.color.themePink));
                }
            }
            LogUtil.i("getDistance","clan"+ mineData.getDistance());
            String value=TextUtils.isEmpty(mineData.getExp())?"--":mineData.getExp();
            // Distance falls back to -- when it is empty or the rank is 1000 or more. The exp
            // value falls back to -- only when it is empty.
            String distance=TextUtils.isEmpty(mineData.getDistance())||mineData.getRank()>=1000?"--":mineData.getDistance();
            mineDistanceText.setText(distance);
            mineRankValueText.setText(value);
        }else {
            mineLayoutHideOrDisplay(View.INVISIBLE);
            noContentText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClickListener(View itemView, int position, RankUser rankUser) {

    }

    /**
     * Sets the state on each child rather than on mineLayout itself, so the layout keeps its own
     * visibility. With INVISIBLE, the children still take up their space.
     */
    private void mineLayoutHideOrDisplay(int state){
        int childCount=mineLayout.getChildCount();
        for (int i=0;i<childCount;i++){
            mineLayout.getChildAt(i).setVisibility(state);
        }
    }

    /**
     * 显示页面友盟统计
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The event is recorded each time the fragment becomes visible to the user, and never when
        // it is hidden.
        if (isVisibleToUser) {
            //友盟统计
            MobclickAgent.onEvent(getActivity(),"FM1_2_9_1");
        }


    }
}
