/*
 * Lists the clans followed by the user given in the "userId" argument, one page at a time, with
 * pull-to-refresh and load-more. The page field is shared by the listeners and the request
 * callback: refresh sets it to 0, load-more increments it, and a failed load-more steps it back.
 * Results for page 0 replace the adapter data and later pages are appended. The empty-state layout
 * follows the adapter's item count. Tapping a clan enters its room through ClanEntrance.
 */
package com.SelsaNor.Wala.ui.fragment.detail;

import android.content.Context;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.engine.clan.ClanFollowListRequest;
import com.SelsaNor.Wala.helper.ClanEntrance;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.mylistener.EndlessRecyclerOnScrollListener;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.activity.UserFollowActivity;
import com.SelsaNor.Wala.ui.adapter.ClanListAdapter;
import com.SelsaNor.Wala.ui.dialog.InputRoomPwdDialog;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserFollowClanFragment extends BaseFragment implements OnRecyItemClickListener {

    SwipeToLoadLayout swipeToLoadLayout;
    RecyclerView      recyclerView;
    LinearLayout noContentLayout;

    private String userId;
    /**
     * Holds the last page requested, starting at 0. The callback decides using the value captured
     * when the request was made, not this field.
     */
    private int page;

    private ClanListAdapter adapter;

    @Override
    protected int getRootView() {
        return R.layout.fragment_user_follow_clan;
    }

    @Override
    protected void init() {

      // Arguments are required here. Without them getArguments() returns null and this line
      // throws.
      userId = getArguments().getString("userId");

    }

    @Override
    protected void initData(View view) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager); //创建 Adapter

        // The adapter starts empty, and the first response fills it through setData.
        adapter = new ClanListAdapter(getContext(), new ArrayList<>(),"");
        adapter.setItemClickLintener(this);
        recyclerView.setAdapter(adapter);

        initClanList(page);
    }

    @Override
    protected void updateUI() {

    }

    @Override
    protected void setListener() {
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Reaching the end of the list only puts the layout into its loading-more state.
                // The page is advanced in the load-more listener below, not here.
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        swipeToLoadLayout.setOnRefreshListener(() -> {
            page = 0;
            initClanList(0);
        }); // 上拉加载

        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            page ++;
            initClanList(page);
        });

    }

    /**
     * The empty-state layout is shown only when the adapter holds no items, for example after a
     * refresh that returns no clans.
     */
    private void showNoContentLayout(){
        noContentLayout.setVisibility(adapter.getItemCount() >0 ?View.GONE:View.VISIBLE);
    }

    @Override
    public void onItemClick(View view, int position) {
        ClanInfo clanInfo = adapter.getItem(position);
        // Items without an id are ignored, so no room entry is attempted for them.
        if(clanInfo!=null && !TextUtils.isEmpty(clanInfo.get_id()))
        intentChatRoom(getContext(),clanInfo);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }


    /**
     * Every callback casts getActivity() to UserFollowActivity, so this fragment must be hosted by
     * that activity. The progress dialog shown in onStarPre is dismissed on finish, on failure,
     * and before the password is asked for.
     */
    private void intentChatRoom(Context mContext, ClanInfo info){
        ClanEntrance.getInstance().enterRoom(false, info.get_id(), mContext, new ClanEntrance.EnterRoomListener() {
            @Override
            public void onStarPre() {
                ((UserFollowActivity) getActivity()).showProgressDialog("", false);
            }

            @Override
            public void onEnterRoomFinish() {
                ((UserFollowActivity) getActivity()).dismissProgressDialog();
            }

            @Override
            public void onEnterRoomFail() {
                ((UserFollowActivity) getActivity()).dismissProgressDialog();
            }

            @Override
            public void verifyRoomPwd(boolean isPwdError, String roomID) {
                ((UserFollowActivity) getActivity()).dismissProgressDialog();
                // The dialog receives the error flag, the room id and this same listener.
                InputRoomPwdDialog dialog = new InputRoomPwdDialog(mContext, isPwdError, roomID, this);
                dialog.show();
            }

            @Override
            public void onInitiativeNext(String msg) {

            }
        });

    }

    private void initClanList(int page){
        new ClanFollowListRequest(page,  userId,new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                Log.i("tag","家族数据---》"+msg);

                JSONObject jsonObject = new JSONObject(msg);
                JSONObject data = jsonObject.optJSONObject("data");
                ClanInfo clanData = GsonUtil.parse(data,ClanInfo.class);
                List<ClanInfo> followList = clanData.getFollowing_clan();
                // This branches on the page argument: a refresh (0) replaces the list, and any
                // later page is appended. An empty later page adds nothing.
                if (page == 0) {
                    swipeToLoadLayout.setRefreshing(false, true);
                    adapter.setData(followList);
                } else {
                    swipeToLoadLayout.setLoadingMore(false, true);
                    if (!CollectionUtils.isEmpty(followList)) {
                        adapter.addData(followList);
                    }
                }
                // An empty or missing page turns load-more off until a response with data arrives.
                // For example, page 3 returning no clans stops further paging, and a refresh that
                // returns clans turns it back on.
                swipeToLoadLayout.setLoadMoreEnabled(!CollectionUtils.isEmpty(followList));
                showNoContentLayout();
            }

            @Override
            public void onFail(String code, String msg, String jsonObject) {
                ToastUtil.getIntance().showToast(msg);
                // A failed load-more rolls the field back. For example, a failed page 2 sets page
                // to 1, so the next load-more asks for 2 again. A failed refresh only ends the
                // refresh state.
                if (page >0) {
                    UserFollowClanFragment.this.page = page - 1;
                    swipeToLoadLayout.setLoadingMore(false, false);
                }else {
                    swipeToLoadLayout.setRefreshing(false, false);

                }
            }
        });
    }

    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {

    }
}
