/*
 * Shows one medal's detail as a three-page pager, one page per cover entry in the passed bean,
 * with a horizontal strip kept on the same index. Swiping the pager moves the strip's highlight,
 * and tapping a strip item moves the pager. The starting page follows the medal's level, and an
 * exposure event is logged when the listeners are set.
 */
package com.SelsaNor.Wala.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.UserDetailMedalBean;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.ui.adapter.MyPagerAdapter;
import com.SelsaNor.Wala.ui.adapter.WallItemStateAdapter;
import com.SelsaNor.Wala.ui.fragment.WallMedalItemFragment;
import com.SelsaNor.Wala.utils.LogUtil;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MedalWallItemActivity extends BaseActivity implements OnRecyItemClickListener {

   RecyclerView recyclerView;
   ViewPager vp;
   AppCompatImageView ivBack;

   UserDetailMedalBean mBean;

   WallItemStateAdapter adapter;

   private List<Fragment> wallFragments;
   private MyPagerAdapter myPagerAdapter;

   @Override
   protected int getRootView() {
      return R.layout.activity_medal_iteml;
   }

   @Override
   protected void init() {
   }

   @Override
   protected void initData() {
      // The strip adapter is created first because the level handling below calls setFlag on it.
      initRecycle();
      // The bean extra is required and must hold at least three cover entries, since indices 0 to
      // 2 are read.
      mBean = (UserDetailMedalBean) getIntent().getSerializableExtra("bean");
      wallFragments = new ArrayList<>();
      for (int i = 0; i < 3; i++) {
         WallMedalItemFragment fragment = new WallMedalItemFragment();
         Bundle bundle = new Bundle();
         LogUtil.i("UserDetailMedalBean--",mBean.getCover_url().get(i).toString());
         bundle.putSerializable("data", mBean.getCover_url().get(i));
         fragment.setArguments(bundle);
         wallFragments.add(fragment);
      }
      myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), wallFragments);
      vp.setAdapter(myPagerAdapter);
      // Level n opens page n-1, so level 2 opens the second page, and -1 opens the first. The
      // strip flag is set directly here so it matches the page without relying on the listener.
      if (mBean.getLevel() != -1) {
         vp.setCurrentItem(mBean.getLevel() - 1);
         adapter.setFlag(mBean.getLevel() - 1);
      }else {
         vp.setCurrentItem(0);
         adapter.setFlag(0);
      }
      // A limit of 3 keeps all three pages created.
      vp.setOffscreenPageLimit(3);
   }

   private void initRecycle() {
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      recyclerView.setLayoutManager(layoutManager);
      adapter = new WallItemStateAdapter(this, this);
      recyclerView.setAdapter(adapter);
   }

   @Override
   protected void setListener() {
      ivBack.setOnClickListener((v)->{
         Tracker.onClick(v);
         supportFinishAfterTransition();
      });
      // Keeps the strip highlight on whichever page the user swipes to.
      vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrolled(int i, float v, int i1) {

         }

         @Override
         public void onPageSelected(int i) {
            adapter.setFlag(i);
         }

         @Override
         public void onPageScrollStateChanged(int i) {

         }
      });
      JSONObject json = new JSONObject();
      try {
         json.put("FM5_22_7", "勋章墙_勋章详情页曝光数");
      } catch (JSONException e) {
         // Ignore
      }
      AppLog.onEventV3("勋章墙_勋章详情页曝光数", json);
   }

   @Override
   protected void updateUI() {

   }

   @Override
   public void dealBaseHandlerMsg(Message msg) {

   }

   /**
    * A strip tap moves the pager, and the pager's listener then updates the highlight.
    */
   @Override
   public void onItemClick(View view, int i) {
      vp.setCurrentItem(i);
   }

   @Override
   public void onItemLongClick(View view, int position) {

   }
}
