/*
 * Shows the user's friend list in a pull-to-refresh list that can load more, with an empty-state
 * view when the first page has no friends. Each request asks for one page: refresh and updateUI
 * ask for page 0, load-more asks for one past the last page loaded, and page records that last
 * page. Page 0 replaces the adapter's list, later pages are appended, and an empty or missing page
 * turns load-more off. Item clicks go to the listener set through setOnItemClick, and setType only
 * takes effect if called before initData, because mtype is read once when the adapter is built.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.bean.FriendList;
import com.SelsaNor.Wala.engine.GetFriendListRequest;
import com.SelsaNor.Wala.mylistener.EndlessRecyclerOnScrollListener;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.adapter.RvFrFriendAdapter;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FrFriendFragment extends BaseFragment {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.fr_friend_null_bg)
    RelativeLayout fr_friend_null_bg;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv)
    TextView tv;

    private List<FriendList> frList;
    private RvFrFriendAdapter friendsAdapter;
    /**
     * Last page number that loaded successfully; a failed load-more leaves it unchanged, so the
     * next attempt asks for the same page again.
     */
    private int page = 0;
    private String mtype = "";

    @Override
    protected int getRootView() {
        return R.layout.fragment_fr_friend;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initData(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        frList = new ArrayList<>();
        friendsAdapter = new RvFrFriendAdapter(getContext(),frList,mtype);
        recyclerView.setAdapter(friendsAdapter);

        showProgressDialog("");
        getFriend(0);

        friendsAdapter.setClick(new RvFrFriendAdapter.onItemClick() {
            @Override
            public void item(FriendList friendList) {
                // With no listener set, clicks are ignored.
                if (itemClick!=null){
                    itemClick.item(friendList);
                }
            }
        });

        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Only puts the layout into its loading-more state; no request is made here, since
                // page requests come from the refresh and load-more listeners set below.
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        swipeToLoadLayout.setOnRefreshListener(() -> getFriend(0));
        swipeToLoadLayout.setOnLoadMoreListener(() -> getFriend(page+1));
    }

    /**
     * True when the last response held no friends or no data; it decides whether load-more stays
     * enabled.
     */
    private boolean jsonEmpty;
    /**
     * The type argument is the page number, sent as "page"; 0 means a refresh.
     */
    private void getFriend(int type){
        Map<String,String> par = new HashMap<>();
        par.put("type","list");
        par.put("page",type+"");
        GetFriendListRequest request = new GetFriendListRequest(par, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String message) throws JSONException {
                dismissProgressDialog();
                LogUtil.i("tag","我的好友列表---->"+message);
                // The views are set to null on unbind, so a response that arrives after the view
                // is gone is dropped once the progress dialog is dismissed.
                if(swipeToLoadLayout != null){
                    JSONObject json = new JSONObject(message);
                    FriendList friendLists = GsonUtil.parse(json.optJSONObject("data"),FriendList.class);

                    if (type>0){
                        swipeToLoadLayout.setLoadingMore(false);
                    }else {
                        swipeToLoadLayout.setRefreshing(false);
                    }

                    if (friendLists!=null){
                        jsonEmpty= CollectionUtils.isEmpty(friendLists.getList());

                        if(!jsonEmpty){
                            fr_friend_null_bg.setVisibility(View.GONE);
                            swipeToLoadLayout.setVisibility(View.VISIBLE);

                            if (type==0){
                                frList =friendLists.getList();
                                friendsAdapter.setLists(frList);
                            }else {
                                friendsAdapter.AddLists(friendLists.getList());
                            }

                        }else {
                            // An empty later page keeps the rows already shown; only an empty
                            // first page swaps in the empty-state view.
                            if (type==0){
                                swipeToLoadLayout.setVisibility(View.GONE);
                                fr_friend_null_bg.setVisibility(View.VISIBLE);
                            }
                        }

                    }else {
                        if (type==0){
                            swipeToLoadLayout.setVisibility(View.GONE);
                            fr_friend_null_bg.setVisibility(View.VISIBLE);
                        }
                        jsonEmpty=true;
                    }

                    // Example: after page 2, load-more asks for 3. If it comes back empty,
                    // load-more is disabled and page becomes 3; a later refresh re-enables
                    // load-more only if page 0 has friends.
                    swipeToLoadLayout.setLoadMoreEnabled(!jsonEmpty);
                    page =type;
                }
            }

            @Override
            public void onFail(String code, String msg, String code_num) {
                dismissProgressDialog();
                if(swipeToLoadLayout != null){
                    ToastUtil.getIntance().showToast(msg);
                    // Stops whichever indicator the request started, based on the page number.
                    if (type>0){
                        swipeToLoadLayout.setLoadingMore(false,false);
                    }else {
                        swipeToLoadLayout.setRefreshing(false,false);
                    }
                }
            }
        });
    }

    @Override
    protected void updateUI() {
        // Reloads the list from the first page.
        getFriend(0);
    }

    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {

    }

    public void setType(String type) {
        this.mtype = type;
    }

    /**
     * Callback for a tapped friend, forwarded from the adapter's own click interface.
     */
    public interface onItemClick{
        void item(FriendList friendList);
    }

    private onItemClick itemClick;

    public void setOnItemClick(onItemClick click){
        this.itemClick = click;
    }
}
