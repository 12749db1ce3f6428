/*
 * Shows the user's blacklist in a swipeable list and lets them remove one user at a time or a
 * batch of users through server requests. initList fetches the users on every resume, parses them
 * into blackList and installs a fresh adapter. setListener connects item taps, the swipe "remove"
 * action and the title-bar batch action to that shared list. Both removal paths change blackList
 * in place only after the server reports success, then refresh the adapter, so a load must have
 * finished before any removal can run.
 */
package com.SelsaNor.Wala.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.domain.MyBlackList;
import com.SelsaNor.Wala.engine.myCenter.BlackListRequest;
import com.SelsaNor.Wala.engine.myCenter.MyBlackListRequest;
import com.SelsaNor.Wala.engine.myCenter.RemoveBlackListBatch;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.adapter.BlackListAdapter;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BlackListActivity extends BaseActivity {
    /**
     * Operation code passed to BlackListRequest so that the request removes the user from the
     * blacklist.
     */
    private final static int REMOVE = 1;
    /**
     * These view fields are assigned by BlackListActivity_ViewBinding from the layout, and
     * initTitle needs them bound before it runs.
     */
    SwipeMenuListView menuList;
    TextView tv_title_bar;
    ImageView back;
    TextView title_right;
    private MyBlackList myBlackList;
    /**
     * Null until the first successful load; each removal edits this list and then calls
     * notifyDataSetChanged on the adapter built from it.
     */
    List<MyBlackList.DataBean.UsersBean> blackList;
    BlackListAdapter blackListAdapter;


    @Override
    protected int getRootView() {
        return R.layout.activity_blacklist;
    }

    @Override
    protected void updateUI() {
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        initTitle();
    }

    /**
     * Requests the blacklist from the server and, on success, replaces the adapter with one built
     * from the new list; the swipe menu creator is also set again on each call.
     */
    private void initList() {
        showProgressDialog("", false);
        new MyBlackListRequest(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) {
                LogUtil.i("tag", "黑名单列表--->" + data);
                myBlackList = GsonUtil.parse(data, MyBlackList.class);
                blackList = myBlackList.getData().getUsers();
                // A new adapter is built on every load, so what is shown always reflects the
                // latest server state rather than earlier local edits.
                blackListAdapter = new BlackListAdapter(baseContext, blackList);
                menuList.setAdapter(blackListAdapter);
                dismissProgressDialog();
            }

            @Override
            public void onFail(String code, String msg, String extra) {
                ToastUtil.getIntance().showToast(msg);
                dismissProgressDialog();
            }
        });

        // Every row's swipe menu holds exactly one item, so the menu click listener only ever sees
        // index 0.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "remove" item
                SwipeMenuItem remove = new SwipeMenuItem(
                        baseContext);
                // set item background
                remove.setBackground(new ColorDrawable(Color.rgb(234, 78, 61)));
                // set item width
                remove.setWidth(UIUtil.dip2px(67));
                // set item title
                remove.setTitle(getString(R.string.remove));
                // set item title fontsize
                remove.setTitleSize(13);
                // set item title font color
                remove.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(remove);
            }
        };

        menuList.setMenuCreator(creator);
    }

    private void initTitle() {
        tv_title_bar.setText(R.string.blacklist);
        title_right.setText(R.string.quick_move);
        title_right.setVisibility(View.VISIBLE);
        back.setOnClickListener((v) -> {
            Tracker.onClick(v);
            supportFinishAfterTransition();
        });
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData re-fetches the list each time the screen comes back
        // to the foreground, for example after returning from a user's detail page.
        initList();
    }

    @Override
    protected void setListener() {
        menuList.setOnItemClickListener((parent, view1, position, id) -> {
            Tracker.onItemClick(parent, view1, position, id);
            // The position indexes blackList directly, which relies on the adapter's rows being in
            // the same order as blackList.
            NewUserDetailsActivity.startThis(baseContext, blackList.get(position).get_id());
        });
        menuList.setOnMenuItemClickListener((position, menu, index) -> {
            // Index 0 is the single "remove" item added by the creator in initList.
            switch (index) {
                case 0:
                    showProgressDialog("", false);
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", blackList.get(position).get_id());
                    new BlackListRequest(REMOVE, map, new RetrofitCallback() {
                        @Override
                        public void onSuccess(String code, String data) {
                            LogUtil.i("tag", "移除黑名单--->" + data);
                            try {
                                final JSONObject jsonObject = new JSONObject(data);
                                final String msg = jsonObject.optString("msg");
                                ToastUtil.getIntance().showLongToast(msg);
                                // The row is removed only after the server succeeds, using the
                                // position captured when the swipe item was tapped, instead of
                                // reloading the whole list.
                                blackList.remove(position);
                                blackListAdapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            dismissProgressDialog();
                        }

                        @Override
                        public void onFail(String code, String msg, String extra) {
                            ToastUtil.getIntance().showToast(msg);
                            dismissProgressDialog();
                        }
                    });
                    break;
            }
            // Returning false lets the swipe list close the open menu after the click.
            return false;
        });
        title_right.setOnClickListener((v) -> {
            Tracker.onClick(v);
            // The batch action does nothing when the list is null or empty, so no dialog or
            // request is made in that case.
            if (blackList != null && blackList.size() > 0) {
                String[] array = new String[]{getString(R.string.remove_all_black_user)};
                AlertDialog dialog = new AlertDialog.Builder(baseContext).setTitle(
                        getString(R.string.live_tip))
                        .setPositiveButton("确定", (dialogInterface, which) -> {
                            Tracker.onClick(dialogInterface, which);
                            // isFastDoubleClick drops a repeated tap so that a second batch
                            // request is not sent.
                            if (!ButtonUtils.isFastDoubleClick()) {
                                showProgressDialog("", false);
                                removeAllBlack();
                                dialogInterface.dismiss();
                            }
                        })
                        .setNegativeButton("取消", (dialogInterface, which) -> {
                            Tracker.onClick(dialogInterface, which);
                            if (!ButtonUtils.isFastDoubleClick()) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setItems(array, (dialogInterface, i) -> Tracker.onClick(
                                dialogInterface, i))
                        .create();
                dialog.show();
                // The negative button is looked up after show(), when the dialog's buttons exist.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                        Color.parseColor("#A6B0BE"));
            }
        });
    }

    /**
     * Sends one batch request for at most the first 100 users and, on success, removes exactly
     * those entries locally. For example, with 250 users the request carries 100 ids and 150
     * remain shown, and tapping the action again sends the next 100.
     */
    final void removeAllBlack() {
        // The snapshot is taken before the request so that the later removeAll drops the same
        // entries whose ids were sent.
        final List<MyBlackList.DataBean.UsersBean> removeList = getBlackList();
        if (removeList != null && removeList.size() > 0) {
            showProgressDialog("", false);
            String user_ids = getRemoveIds(removeList);
            LogUtil.i("tag", "user_ids--->" + user_ids);
            Map<String, String> map = new HashMap<>();
            map.put("user_ids", user_ids);
            new RemoveBlackListBatch(map, new RetrofitCallback() {
                @Override
                public void onSuccess(String code, String data) {
                    LogUtil.i("tag", "批量移除--->" + data);
                    try {
                        final JSONObject jsonObject = new JSONObject(data);
                        final String msg = jsonObject.optString("msg");
                        ToastUtil.getIntance().showLongToast(msg);
                        // Removes from blackList the entries that were sent, leaving any beyond
                        // the first 100 in place.
                        blackList.removeAll(removeList);
                        blackListAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    dismissProgressDialog();
                }

                @Override
                public void onFail(String code, String msg, String extra) {
                    ToastUtil.getIntance().showToast(msg);
                    dismissProgressDialog();
                }
            });

        }
    }

    // at most the first 100 entries are removed per batch
    private List<MyBlackList.DataBean.UsersBean> getBlackList() {
        // Stays null when there is nothing to remove; removeAllBlack checks for that before
        // sending a request.
        List<MyBlackList.DataBean.UsersBean> temp = null;
        if (blackList != null && blackList.size() > 0) {
            int size = blackList.size();
            if (size > 100) {
                size = 100;
            }
            temp = new ArrayList<>();
            // Copies entries from index 0 in order, so each batch always starts at the top of the
            // current list.
            for (int i = 0; i < size; i++) {
                temp.add(blackList.get(i));
            }
        }
        return temp;
    }

    /**
     * Joins the users' ids with commas and no trailing comma; ids a, b and c give "a,b,c", a
     * single id gives just that id, and an empty list gives an empty string.
     */
    public String getRemoveIds(List<MyBlackList.DataBean.UsersBean> list) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            MyBlackList.DataBean.UsersBean usersBean = list.get(i);
            if (i == list.size() - 1) {
                buffer.append(usersBean.get_id());
            } else {
                buffer.append( usersBean.get_id() + ",");
            }
        }
        return buffer.toString();
    }
}
