/*
 * Shows a user's medal wall in a two-column grid. The medals come from a serialized bean in the
 * intent when one is passed; otherwise an async fetch by user id fills the list on success or
 * shows a toast on failure. The header shows a title on the signed-in user's own wall and the
 * user's name on anyone else's. Page and item views are logged as analytics events, and tapping a
 * medal opens MedalWallItemActivity with that medal's entry.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.UserDetailMedalBean;
import com.SelsaNor.Wala.callback.UserDetailMedalCallback;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.model.UserModel;
import com.SelsaNor.Wala.model.impl.UserModelImpl;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.ui.adapter.MedalWallAdapter;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MedalWallActivity extends BaseActivity implements UserDetailMedalCallback, OnRecyItemClickListener {


   AppCompatTextView tvTitle;
   AppCompatImageView ivBack;
   RecyclerView recyMedal;
   LinearLayout linUser;
   AppCompatTextView tvName;

   private MedalWallAdapter adapter;
   private String userName = "";
   private String userId = "";
   UserModel userModel;

   /**
    * Source both of the list and of the items opened on click; null until a bean extra or a
    * successful fetch sets it.
    */
   private UserDetailMedalBean myBean = null;

   @Override
   protected int getRootView() {
      return R.layout.activity_medal_wall;
   }

   @Override
   protected void init() {
      setImmerseLayout(ivBack);
      // userModel must exist before initRecycle, which uses it when no bean was passed.
      userModel = new UserModelImpl();
   }

   private void initRecycle() {
      GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
      recyMedal.setLayoutManager(layoutManager);
      // With a bean the list shows at once; without one the adapter starts empty and
      // onMedalSuccess later replaces its list.
      if (myBean != null) {
         adapter = new MedalWallAdapter(this, myBean.getList(), this);
      } else {
         adapter = new MedalWallAdapter(this, new ArrayList<>(), this);
         userModel.getUserDetailMedal(userId, this);
      }
      recyMedal.setAdapter(adapter);
   }

   @Override
   protected void initData() {
      userId = getIntent().getStringExtra("userId");
      userName = getIntent().getStringExtra("userName");
      try {
         // getSerializableExtra yields null when the extra is absent, which leads initRecycle down
         // the fetch path.
         myBean = (UserDetailMedalBean) getIntent().getSerializableExtra("bean");
      } catch (NullPointerException e) {
            myBean = null;
      }
      initRecycle();
      // The userId extra must be present, since it is dereferenced here; matching the signed-in id
      // selects the own-wall title.
      if (userId.equals(InfoDetail._id)) {
         tvTitle.setVisibility(View.VISIBLE);
         linUser.setVisibility(View.INVISIBLE);
         tvTitle.setText(R.string.mefragment_medal);
      } else {
         tvTitle.setVisibility(View.INVISIBLE);
         linUser.setVisibility(View.VISIBLE);
         tvName.setText(userName);
      }
      //数据埋点
      JSONObject mJson = new JSONObject();
      if (InfoDetail._id.equals(userId)) {
         try {
            mJson.put("FM5_22_4", "勋章墙_我的勋章墙页面曝光数");
         } catch (JSONException e) {
            // Ignore
         }
         AppLog.onEventV3("勋章墙_我的勋章墙页面曝光数", mJson);
      } else {
         try {
            mJson.put("FM5_22_5", "勋章墙_他人勋章墙页面曝光数");
         } catch (JSONException e) {
            // Ignore
         }
         AppLog.onEventV3("勋章墙_他人勋章墙页面曝光数", mJson);
      }
   }

   @Override
   protected void setListener() {
      ivBack.setOnClickListener((v)->{
         Tracker.onClick(v);
         supportFinishAfterTransition();
      });
   }

   @Override
   protected void updateUI() {

   }

   @Override
   public void dealBaseHandlerMsg(Message msg) {

   }

   @Override
   public void onMedalSuccess(UserDetailMedalBean mbean) {
      // A null result leaves the current list and myBean unchanged.
      if (mbean != null) {
         myBean = mbean;
         adapter.setList(mbean.getList());
            }
   }

   @Override
   public void onMedalFail(String code, String msg) {
      ToastUtil.getIntance().showToast(msg);
   }

   /**
    * position indexes myBean's list, which is the same list the adapter shows. The adapter stays
    * empty until myBean is set, so nothing can be clicked before then.
    */
   @Override
   public void onItemClick(View view, int position) {
      JSONObject json = new JSONObject();
      try {
         json.put("FM5_22_7", "勋章墙_勋章详情页曝光数");
      } catch (JSONException e) {
         // Ignore
      }
      AppLog.onEventV3("勋章墙_勋章详情页曝光数", json);
      Intent intent = new Intent(this, MedalWallItemActivity.class);
      intent.putExtra("bean", myBean.getList().get(position));
      startActivity(intent);
   }

   @Override
   public void onItemLongClick(View view, int position) {

   }
}
