/*
 * Shows a small popup beside an anchor view with a magic status's effect text, an expiry line and
 * a green or red icon, then closes it after three seconds. showPopup fills the views, places the
 * popup and queues message 0 on a handler that holds the popup only weakly. Dismissing the popup
 * by any route removes a pending message 0.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.MagicStatus;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.SelsaNor.Wala.utils.UIUtil;

import java.lang.ref.WeakReference;

public class MagicStatusPopuWindow extends PopupWindow {

  private TextView magicStatusText;
  private TextView magicStatusTime;
  private ImageView magicStatusImg;


  /**
   * Created in the constructor with the no-argument Handler constructor, so the popup must be
   * built on a thread with a Looper.
   */
  private MagicStatusHandler magicStatusHandler;


  private View mMenuView;

  public MagicStatusPopuWindow(Context ctx) {
    super(ctx);
    this.mMenuView = ((LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_magic_status, null);
    magicStatusHandler = new MagicStatusHandler(this);
    initSetting();
  }


  private void initSetting() {
    this.setContentView(this.mMenuView);
    // 设置宽、高
    this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
    this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);


    this.setFocusable(true);
    this.setAnimationStyle(android.R.style.Animation_Dialog);
    this.setBackgroundDrawable(new ColorDrawable(0));
    magicStatusText = mMenuView.findViewById(R.id.magic_status);
    magicStatusTime = mMenuView.findViewById(R.id.magic_status_time);
    magicStatusImg = mMenuView.findViewById(R.id.magic_status_img);

    this.setOnDismissListener(new OnDismissListener() {
      @Override
      public void onDismiss() {
        // Removing message 0 keeps a timer queued by an earlier showing from closing a later one.
        magicStatusHandler.removeMessages(0);
      }
    });
  }

  public void showPopup(View view, MagicStatus magicStatus) {
    magicStatusText.setText(magicStatus.getEffect());
    long time = magicStatus.getExpire_time();
    // The expiry text is TimeUtil.stamp13ToDate of expire_time followed by the efficacy string.
    String effective = TimeUtil.stamp13ToDate(time) + UIUtil.getString(R.string.efficacy);
    magicStatusTime.setText(effective);
    if(magicStatus.isIs_buff()){  //是否有益魔法
        magicStatusImg.setImageResource(R.mipmap.green_magic_status_icon);
    }else{
      magicStatusImg.setImageResource(R.mipmap.red_magic_status_icon);
    }

    int[] location = new int[2];
    view.getLocationOnScreen(location);
    // Worked example for the else branch: a 40-pixel-wide, 40-pixel-tall anchor at x 300, y 500
    // puts the popup at x 300 - 200 - 20 = 80, y 480.
    if (location[0] == view.getWidth()) {
      showAtLocation(view,
        Gravity.NO_GRAVITY, location[0] + view.getWidth(), location[1] - view.getHeight() / 2);
    } else {
      LogUtil.i("tag", "走 else");
      showAtLocation(view,
        Gravity.NO_GRAVITY, location[0] - view.getWidth() * 5 - 20, location[1] - view.getHeight() / 2);
    }

    // 3 秒后自动关闭
    magicStatusHandler.sendEmptyMessageDelayed(0, 3000);
  }


  private static class MagicStatusHandler extends Handler {
    /**
     * A weak reference lets the popup be collected even while a delayed message is queued;
     * handleMessage then does nothing.
     */
    WeakReference<MagicStatusPopuWindow> weakReference;

    public MagicStatusHandler(MagicStatusPopuWindow magicStatusPopuWindow) {
      weakReference = new WeakReference<>(magicStatusPopuWindow);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      MagicStatusPopuWindow magicStatusPopuWindow = weakReference.get();
      if (magicStatusPopuWindow != null) {
        // Checking isShowing skips dismiss when the popup was already closed.
        if (magicStatusPopuWindow.isShowing()) {
          magicStatusPopuWindow.dismiss();
        }
      }
    }
  }
}
