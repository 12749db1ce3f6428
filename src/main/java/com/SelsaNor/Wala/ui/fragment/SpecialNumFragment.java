/*
 * Shows a paged two-column grid of special numbers for one price band and lets the user buy one.
 * loadData is the single place requests start: it runs only once the fragment is visible, its
 * views are set up and the host activity is known. It compares the activity's current search text
 * with the text last sent, and from that either skips the call, restarts at page 0 or asks for the
 * requested page. GoodsController answers through the SpecialNumCallback methods, which fill or
 * extend the adapter, stop the refresh and load-more spinners and keep the page counter. A
 * purchase runs from the item button to a confirmation dialog, then controller.buySpecialNum, then
 * the start, success and failure callbacks, which drive the host activity's progress dialog and
 * remove the bought row.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.bean.SpecialNum;
import com.SelsaNor.Wala.callback.specialnum.SpecialNumCallback;
import com.SelsaNor.Wala.controller.GoodsController;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.myinterface.OnRecyItemBtnClickListener;
import com.SelsaNor.Wala.mylistener.EndlessRecyclerOnScrollListener;
import com.SelsaNor.Wala.ui.activity.SpecialNumSearchActivity;
import com.SelsaNor.Wala.ui.adapter.SpecialNumAdapter;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.google.android.gms.common.util.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SpecialNumFragment extends BaseFragment implements OnRecyItemBtnClickListener,SpecialNumCallback {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.no_content_layout)
    LinearLayout linearLayout;
    private SpecialNumAdapter adapter;
    private String content="";// "All", "min-max" or "min+"
    private GoodsController controller;
    /**
     * Search text of the list now shown, compared in loadData with the activity's current text; it
     * starts as "" and pull-to-refresh may set it to null so that comparison fails.
     */
    private String searchText="";
    private SpecialNumSearchActivity activity;
    /**
     * isVisibleToUser mirrors the last visibility hint and isInit turns true once the grid is set
     * up; loadData needs both.
     */
    boolean  isVisibleToUser=false,isInit=false;
    /**
     * Page of the last request or response, where 0 is the first page; load-more asks for page+1.
     */
    private int page=0;
    /**
     * Must be given the host activity before anything loads: loadData reads its current search
     * text and the buy callbacks use its progress dialog.
     */
    public void setFather(SpecialNumSearchActivity activity){
        this.activity=activity;
    }
    @Override
    protected int getRootView() {
        return R.layout.fragment_special_num;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser=isVisibleToUser;
        // Every visibility change tries a first-page load; loadData drops the call while the
        // fragment is hidden, not set up or has no activity.
        loadData(0);
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void init() {
         controller=new GoodsController();
        // getArguments() must be non-null here; without a "content" entry the fragment lists all
        // prices.
        content=getArguments().getString("content","All");
    }

    @Override
    protected void initData(View view) {
        isInit=true;
        adapter=new SpecialNumAdapter(getContext(),new ArrayList<>(),this);
        GridLayoutManager layoutManager=new GridLayoutManager(getContext(),2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
    @Override
    protected void updateUI() {
    }

    @Override
    protected void setListener() {
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Reaching the end only turns on the layout's loading-more state; the request for
                // page+1 is sent from the load-more listener set below.
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(() -> {
            // Forgets the shown search so loadData sends it again; before any search nothing is sent.
            if(!TextUtils.isEmpty(searchText)) searchText=null;
            loadData( 0);
        });
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            loadData(page+1);
        });
    }

    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {

    }

    @Override
    public void onItemBtnClick(View v, int position) {
        MobclickAgent.onEvent(getContext(), "clickSpecialIDBuy");
        SpecialNum specialNum = adapter.getItem(position);
        // This call passes false for renewSpecialid, so the dialog shows the buy prompt.
        showBuyDialog(position,false , specialNum.getSpecialNum(), specialNum.getPrice(), specialNum.getDay());
    }

    @Override
    public void onItemBtnLongClick(View v, int position) {

    }

    @Override
    public void onSpecialNumList(int page,String specialNum,String price,String expireTime, String day, List<SpecialNum> data) {
         // A positive page extends the list and page 0 replaces it; a null list leaves the adapter
         // as it was but still stops the spinner.
         if(page>0){
             if(data!=null)
                 adapter.addData(data,this.searchText);
             swipeToLoadLayout.setLoadingMore(false);
         }else {

             if(data!=null)
                 adapter.setData(data,this.searchText);
             swipeToLoadLayout.setRefreshing(false);
         }
        // The empty-state layout follows the adapter's total count, not the size of this page.
        if(adapter.getItemCount()<=0){
            linearLayout.setVisibility(View.VISIBLE);
        }else {
            linearLayout.setVisibility(View.GONE);
        }
         // An empty page turns load-more off so paging stops after the last page; a later
         // non-empty response turns it back on.
         swipeToLoadLayout.setLoadMoreEnabled(!CollectionUtils.isEmpty(data));
         // Records the page just answered, so the next load-more asks for the one after it.
         this.page=page;
    }

    @Override
    public void onSpecialNumFail(int page,String errmsg) {
        // The page counter is moved back before the failed page, so the next load-more asks for the same page again.
        if(page>0){
            this.page=page-1;
            swipeToLoadLayout.setLoadingMore(false,false);
        }else {
            swipeToLoadLayout.setRefreshing(false,false);
        }
    }

    @Override
    public void onBuySpecialNumStart() {
         if(activity!=null)
             activity.showProgressDialog("",false);
    }

    @Override
    public void onBuySpecialNumSuccess(int position,boolean renewSpecialid,String specialNum,String price,String expireTime,String day) {
        // Removes the row at the position carried through buySpecialNum and stores the number in
        // the shared InfoDetail state.
        adapter.removeItem(position);
        InfoDetail.specialNum=specialNum;
        if(activity!=null){
            activity.dismissProgressDialog();
        }

    }

    @Override
    public void onBuySpecialNumFailer(String code,String errmsg) {
        if(activity!=null)
            activity.dismissProgressDialog();
        // code must be non-null: "2003" opens the no-balance dialog, "2004" shows the
        // already-owned message, and any other code shows errmsg.
        if(code.equals("2003")){
            MyAlertDialog dialog=new MyAlertDialog(getContext());
            dialog.showNoBalanceDialog();
        }else if(code.equals("2004")){
            ToastUtil.getIntance().showToast(R.string.you_already_have_special_id);
        }else {
            ToastUtil.getIntance().showToast(errmsg);
        }

    }

    public void loadData(int page) {
        // activity.currentSearchText is dereferenced below, so it must be non-null.
        if (!isVisibleToUser||!isInit || activity == null) return;
        // With the same text the requested page is kept; with new text, or null after a refresh,
        // any request becomes page 0, e.g. loadData(3) after a new search sends page 0.
        if(activity.currentSearchText.equals(searchText)) {
            this.page=page;
        }else {
            this.page=0;
            page=0;
        }

        if(page<=0){
            // the first page for this search text is already shown
            if(activity.currentSearchText.equals(searchText)){
                swipeToLoadLayout.setRefreshing(false);
                return;
            }
            searchText=activity.currentSearchText;
        }
        // "All" in any case lists every price; "1000+" splits into ["1000"] and sends max "";
        // "100-500" splits into min "100" and max "500".
        if(content.equalsIgnoreCase("All")){
            controller.searchSpecialNum(page,searchText,this);
        }else {
            if(content.contains("+"))
            {
                String[] priceTemp=content.split("\\+");
                controller.searchSpecialNumByPrice(page,this.searchText,priceTemp[0],"",this);
            }else {
                String priceTemp[]=content.split("-");
                controller.searchSpecialNumByPrice(page,this.searchText,priceTemp[0],priceTemp[1],this);
            }
        }
    }
    private void showBuyDialog(int position,boolean renewSpecialid ,String specialNum, String price, String day) {
        // The purchase is sent only after the user confirms, and position is passed along so the
        // success callback can remove that row.
        MyAlertDialog alertDialog = new MyAlertDialog(getContext(), new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                MobclickAgent.onEvent(getContext(), "clickSpecialIDOk");
                buySpecialIdRequest(position,renewSpecialid, specialNum);
            }
        });
        if(renewSpecialid){
            alertDialog.showAlertDialog(String.format(getString(R.string.are_you_sure_renew_special_id), price, day));
        }else {
            alertDialog.showAlertDialog(String.format(getString(R.string.are_you_sure_buy_special_id), price, day));
        }
    }
    private void buySpecialIdRequest(int position,boolean renewSpecialid, String specialNum) {
        controller.buySpecialNum(position,renewSpecialid,specialNum,this);

    }

}
