/*
 * Shows a clan ranking screen with a header podium for the top three entries, a paged RecyclerView
 * for the rest, and a row for the current user's own entry. initData creates the adapter and a
 * RankContronller and requests page 0. The controller replies through onLevelRankData or
 * onLevelRankDataError, which fill the adapter, the podium and the mine row, then end the refresh
 * or load-more spinner. The page field is shared: the swipe listeners advance or reset it before
 * each request, and the error callback rolls it back. Tapping a podium image or a list row calls
 * enterRoom, which closes the screen once ClanEntrance reports that the room was entered.
 */
package com.SelsaNor.Wala.ui.fragment.rank;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.RankUser;
import com.SelsaNor.Wala.callback.rank.LevelRankCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.RankContronller;
import com.SelsaNor.Wala.helper.ClanEntrance;
import com.SelsaNor.Wala.mylistener.EndlessRecyclerOnScrollListener;
import com.SelsaNor.Wala.mylistener.OnRankTranslationListener;
import com.SelsaNor.Wala.ui.adapter.rank.ClanRankAdapter;
import com.SelsaNor.Wala.ui.dialog.InputRoomPwdDialog;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.NoDoubleClickUtils;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.List;

public class ClanRankActivity extends BaseActivity implements LevelRankCallback, ClanRankAdapter.OnItemClickListener {

    View include_title_bar;

    AppCompatImageView iv_left_img;
    AppCompatTextView title_bar_text;

    /**
     * Header container that moves with the swipe offset. Its third child is shown only when a
     * loaded page has no list entries.
     */
    ViewGroup rankView; // 头部排行榜

    /**
     * Second header view, hidden or shown by how far the swipe layout has been pulled.
     */
    View rankView2; // 头部排行榜

    RecyclerView recyclerView;

    AppCompatTextView noContentText;

    AppCompatTextView mineRankText;

    CircleImageView mineAvatarImg;

    AppCompatTextView mineNameText;

    AppCompatTextView mineLevelText;

    AppCompatImageView mineDistanceImg;

    AppCompatTextView mineDistanceText;

    AppCompatTextView mineRankValueText;

    ConstraintLayout mineLayout;

    SwipeToLoadLayout swipeToLoadLayout;

    AppCompatImageView firstAvatarImg;

    AppCompatTextView firstNameText;

    AppCompatTextView firstLevelText;

    AppCompatImageView secondAvatarImg;

    AppCompatTextView secondNameText;

    AppCompatTextView secondLevelText;

    AppCompatImageView thirdAvatarImg;

    AppCompatTextView thirdNameText;

    AppCompatTextView thirdLevelText;
    TextView stateTv;
    AppCompatImageView iv1;
    AppCompatImageView iv2;
    AppCompatImageView iv3;


    private ClanRankAdapter clanRankAdapter;

    /**
     * Zero-based index of the last page requested. 0 means the first load or a refresh.
     */
    private int page = 0;
    private RankContronller rankContronller;


    @Override
    protected void updateUI() {

    }

    @Override
    protected void init() {
        // The argument has no alpha byte, so the bar's background is fully transparent and the
        // white title text is drawn over whatever lies behind it.
        include_title_bar.setBackgroundColor(0xffffff);
        StatusBarUtil.setStatusBar(this, false, 0, false);
        iv_left_img.setVisibility(View.VISIBLE);
        title_bar_text.setVisibility(View.VISIBLE);
//设置字体颜色
        title_bar_text.setTextColor(0xFFFFFFFF);
        title_bar_text.setText(R.string.clan_rank);


    }

    @Override
    protected void initData() {
        // The adapter and controller must exist before the first response arrives, because
        // onLevelRankData writes into the adapter.
        clanRankAdapter = new ClanRankAdapter(this, this);

        rankContronller = new RankContronller();
        stateTv.setTextColor(0xffffffff);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(clanRankAdapter);
        showProgressDialog("");
        // Only the first page is requested here. Later pages come from the load-more listener.
        rankContronller.getClanRankData(page, this);
    }

    @Override
    protected void setListener() {
        iv_left_img.setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
        });
        OnRankTranslationListener onRankTranslationListener = new OnRankTranslationListener(mineLayout);
        recyclerView.addOnScrollListener(onRankTranslationListener);

        swipeToLoadLayout.setLoadMoreEnabled(true);

        // This listener only stops the load-more indicator. The next page itself is requested by
        // the swipe layout's load-more listener below.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(false);
            }
        });

        swipeToLoadLayout.setOnRefreshListener(() -> {
            // A refresh restarts paging at 0. A later error for an older page therefore does not
            // roll page back (see onLevelRankDataError).
            page = 0;
            rankContronller.getClanRankData(0, ClanRankActivity.this);
        });
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            // Paging stops once the adapter holds 98 or more items. At that point the spinner is
            // ended and page is left unchanged.
            if (clanRankAdapter.getItemCount() < 98) {
                page++;
                rankContronller.getClanRankData(page, ClanRankActivity.this);
            } else {
                swipeToLoadLayout.setLoadingMore(false);
            }

        });


        swipeToLoadLayout.setOnSwipeScrollListener(scrollY -> {
            int viewHeight = UIUtil.dip2px(288);

            // The header counts as collapsed while the pull offset is above minus 230 dp. For
            // example, an offset of -100 dp hides rankView2 and -250 dp shows it. Visibility is
            // written only when it differs, so repeated scroll events do not set it again.
            boolean isDown = scrollY >= -UIUtil.dip2px(230);
            int vis = rankView2.getVisibility();
            if (isDown == true && vis != View.GONE) {
                rankView2.setVisibility(View.GONE);
            } else if (isDown == false && vis != View.VISIBLE) {
                rankView2.setVisibility(View.VISIBLE);
            }
            // The header follows the swipe offset directly, so it moves together with the content.
            rankView.setTranslationY(scrollY);
        });

        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Taps are dropped when the double-click guard fires. Nothing happens until
                // setHeaderData has stored a first entry with a non-empty id. The iv2 and iv3
                // handlers below do the same for second and third place.
                if (!NoDoubleClickUtils.isDoubleClick2()) {
                    if (firstUser != null && !TextUtils.isEmpty(firstUser.get_id())) {
                        enterRoom(firstUser.get_id());
                    }
                }
            }
        });
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!NoDoubleClickUtils.isDoubleClick2()) {
                    if (secondUser != null && !TextUtils.isEmpty(secondUser.get_id())) {
                        enterRoom(secondUser.get_id());
                    }
                }
            }
        });
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!NoDoubleClickUtils.isDoubleClick2()) {
                    if (thirdUser != null && !TextUtils.isEmpty(thirdUser.get_id())) {
                        enterRoom(thirdUser.get_id());
                    }
                }
            }
        });
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    public void onLevelRankData(int page, RankUser mineRank, List<RankUser>... rankUserList) {
        dismissProgressDialog();
        if (page > 0) {
            swipeToLoadLayout.setLoadingMore(false);
            clanRankAdapter.addData(rankUserList[1]);
        } else {
            swipeToLoadLayout.setRefreshing(false);
            clanRankAdapter.setData(rankUserList[0], rankUserList[1]);
            setMineData(mineRank);
            setHeaderData(rankUserList[0]);
        }

        // The empty marker (the third child of rankView) is updated on page 0 every time, but on
        // later pages only when they brought entries. An empty trailing page therefore leaves it
        // hidden after data was already listed.
        if (rankView != null && (page == 0 || !CollectionUtils.isEmpty(rankUserList[1]))) {
            rankView.getChildAt(2).setVisibility(CollectionUtils.isEmpty(rankUserList[1]) ? View.VISIBLE : View.GONE);
        }


    }

    @Override
    public void onLevelRankDataError(int page) {
        dismissProgressDialog();
        if (page > 0) {
            // The counter is rolled back only if no refresh has reset it in the meantime. For
            // example, a failed page 2 sets page to 1, so the next load-more asks for page 2
            // again.
            if (this.page == page) this.page = page - 1;
            swipeToLoadLayout.setLoadingMore(false, false);
        } else {
            swipeToLoadLayout.setRefreshing(false, false);
        }
    }

    /**
     * A null entry hides the mine row's children and shows the no-content text instead.
     */
    private void setMineData(RankUser mineUser) {
        if (mineUser != null) {
            mineLayoutHideOrDisplay(View.VISIBLE);
            noContentText.setVisibility(View.INVISIBLE);
            GlideUtils.displayNetPic(this, LocalUrl.getPicUrl(mineUser.getAvatar()), mineAvatarImg);
            mineNameText.setText(mineUser.getName());
            String level = String.format(UIUtil.getString(R.string.magic_level2), mineUser.getLevel());
            mineLevelText.setText(level + " ");

            // getRank is zero-based here: rank 0 shows "1 " and rank 41 shows "42 ". From 1000
            // upward the text is capped at "999+ " and the distance shows "--". Only rank 0 gets
            // the down icon and the other colour.
            if (mineUser.getRank() >= 1000) {
                mineRankText.setText("999+ ");
                mineDistanceImg.setImageResource(R.mipmap.ic_rank_distance_up);
                mineDistanceText.setTextColor(UIUtil.getResources().getColor(R.color.themePink));
            } else {
                mineRankText.setText((mineUser.getRank() + 1) + " ");
                if (mineUser.getRank() == 0) {
                    mineDistanceImg.setImageResource(R.mipmap.ic_rank_distance_down);
                    mineDistanceText.setTextColor(UIUtil.getResources().getColor(R.color.color_ff83ac));
                } else {
                    mineDistanceImg.setImageResource(R.mipmap.ic_rank_distance_up);
                    mineDistanceText.setTextColor(UIUtil.getResources().getColor(R.color.themePink));
                }
            }

            LogUtil.i("getDistance", "clan" + mineUser.getDistance());


            // An empty exp or distance is shown as "--" rather than left blank.
            String exel = TextUtils.isEmpty(mineUser.getExp()) ? "--" : mineUser.getExp();
            String distance = TextUtils.isEmpty(mineUser.getDistance()) || mineUser.getRank() >= 1000 ? "--" : mineUser.getDistance();
            mineDistanceText.setText(distance);
            mineRankValueText.setText(exel);
        } else {
            mineLayoutHideOrDisplay(View.INVISIBLE);
            noContentText.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sets each child rather than mineLayout itself, so the row container stays in place.
     * INVISIBLE children also keep their space.
     */
    private void mineLayoutHideOrDisplay(int visibility) {
        int childCount = mineLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            mineLayout.getChildAt(i).setVisibility(visibility);
        }
    }

    /**
     * Podium entries from the latest page-0 response, read by the iv1 to iv3 click handlers. They
     * stay null until a list of at least three arrives.
     */
    private RankUser firstUser;
    private RankUser secondUser;
    private RankUser thirdUser;

    private void setHeaderData(List<RankUser> rankUserList) {
        // Fewer than three entries leaves both the podium views and the stored users as they were.
        if (rankUserList.size() < 3) return;
        firstUser = rankUserList.get(0);
        secondUser = rankUserList.get(1);
        thirdUser = rankUserList.get(2);
        // An entry with an empty id gets the placeholder image and "--" in both texts. First place
        // requests its avatar with 75 dp and 12 dp as the size arguments, while second and third
        // use 60 dp and 10 dp.
        if (!TextUtils.isEmpty(firstUser.get_id())) {
            // 设置用户头像
            GlideUtils.displayNetPic(baseContext,
                    LocalUrl.getRoundAvatarUrl(firstUser.getAvatar(), UIUtil.dip2px(75), UIUtil.dip2px(12)),
                    R.drawable.ic_shouye_paihangbang_morenfang, firstAvatarImg);
            //设置用户名
            firstNameText.setText(firstUser.getName());
            //设置用户等级
            firstLevelText.setText(baseContext.getString(R.string.magic_level2, firstUser.getLevel()));

        } else {
            firstAvatarImg.setImageResource(R.drawable.ic_shouye_paihangbang_morenfang);
            firstNameText.setText("--");
            firstLevelText.setText("--");
        }
        if (!TextUtils.isEmpty(secondUser.get_id())) {
            // 设置用户头像
            GlideUtils.displayNetPic(baseContext,
                    LocalUrl.getRoundAvatarUrl(secondUser.getAvatar(), UIUtil.dip2px(60), UIUtil.dip2px(10)),
                    R.drawable.ic_shouye_paihangbang_morenfang, secondAvatarImg);
            //设置用户名
            secondNameText.setText(secondUser.getName());
            //设置用户等级
            secondLevelText.setText(baseContext.getString(R.string.magic_level2, secondUser.getLevel()));
        } else {
            secondAvatarImg.setImageResource(R.drawable.ic_shouye_paihangbang_morenfang);
            secondNameText.setText("--");
            secondLevelText.setText("--");
        }
        if (!TextUtils.isEmpty(thirdUser.get_id())) {
            // 设置用户头像
            GlideUtils.displayNetPic(baseContext,
                    LocalUrl.getRoundAvatarUrl(thirdUser.getAvatar(), UIUtil.dip2px(60), UIUtil.dip2px(10)),
                    R.drawable.ic_shouye_paihangbang_morenfang, thirdAvatarImg);
            //设置用户名
            thirdNameText.setText(thirdUser.getName());
            //设置用户等级
            thirdLevelText.setText(baseContext.getString(R.string.magic_level2, thirdUser.getLevel()));
        } else {
            thirdAvatarImg.setImageResource(R.drawable.ic_shouye_paihangbang_morenfang);
            thirdNameText.setText("--");
            thirdLevelText.setText("--");
        }


    }

    @Override
    public void onItemClickListener(View view, int position, RankUser rankUser) {
        Log.e("排行榜数据", String.valueOf(rankUser));
        // Rows without a RankUser or without an id are ignored.
        if (rankUser == null || TextUtils.isEmpty(rankUser.get_id())) return;
        enterRoom(rankUser.get_id());

    }

    /**
     * Hands the id to ClanEntrance. The listener shows a progress dialog while entry runs and
     * closes this screen on success. When a password is needed, it dismisses the dialog and opens
     * InputRoomPwdDialog, passing the same listener so the dialog's outcome reaches these
     * callbacks.
     */
    private void enterRoom(String _id) {
        // 进入房间
        ClanEntrance.getInstance().enterRoom(false, _id, this, true, new ClanEntrance.EnterRoomListener() {
            @Override
            public void onStarPre() {
                showProgressDialog("", false);
            }

            @Override
            public void onEnterRoomFinish() {
                dismissProgressDialog();
                finish();
            }

            @Override
            public void onEnterRoomFail() {
                dismissProgressDialog();
            }

            @Override
            public void verifyRoomPwd(boolean audiencePwd, String roomId) {
                dismissProgressDialog();
                // Here, this is the anonymous listener, not the activity, so the dialog reports
                // back through the callbacks above.
                new InputRoomPwdDialog(ClanRankActivity.this, audiencePwd, roomId, this).show();
            }

            @Override
            public void onInitiativeNext(String roomId) {
            }
        });
    }

    @Override
    protected int getRootView() {
        // Layout inflated for this screen; it must contain every view the fields above refer to.
        return R.layout.fragment_rank_clan;
    }
}
