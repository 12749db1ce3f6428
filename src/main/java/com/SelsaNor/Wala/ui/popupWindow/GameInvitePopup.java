/*
 * Banner popup at the top of the screen that announces a game invitation and lets the user join
 * the game. setContent stores the RongGameMessage, schedules an automatic close after 10 seconds,
 * fills in the avatar, name and invite text, wires the join button and shows the window. A mostly
 * vertical swipe on the banner closes it, and dismiss() removes the pending timeout message before
 * closing. The timeout Handler reaches the popup only through a WeakReference, so a queued message
 * does not keep a discarded popup reachable.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Game;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.GameController;
import com.SelsaNor.Wala.mylistener.onMultiClickListener;
import com.SelsaNor.Wala.ui.message.RongGameMessage;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.GlideUtils;

import java.lang.ref.WeakReference;

public class GameInvitePopup  extends PopupWindow {

    private final int COUNT_DOWN_DISMISS = 0x1640;

    CircleImageView circleImageView;
    AppCompatTextView userNameText;
    AppCompatTextView inviteContentText;
    Button joinGameBtn;

    private View rootView;
    private Context context;

    private RongGameMessage rongGameMessage;

    private PopupGameInviteHandle handle;

    private int downX;
    private int downY;
    private int deltaX;
    private int deltaY;
    private boolean isMove = false;

    public GameInvitePopup(Context context) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        rootView = mLayoutInflater.inflate(R.layout.popup_game_invite, null);
        setContentView(rootView);

        // Width is the screen width in pixels minus 64 px.
        setWidth(getScreenWidth() - 64);// 设置弹出窗体的宽
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗体的高
        setAnimationStyle(R.style.NewMsgPopupAnimation);
        ButterKnife.bind(this, rootView);
        handle = new PopupGameInviteHandle(GameInvitePopup.this);
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // DOWN records the start point and clears isMove, each MOVE overwrites
                // deltaX/deltaY with the latest pointer position, and UP compares the two. For a
                // press at (100, 200) released after moving to (110, 120), offsetX is -10 and
                // offsetY is 80, so the vertical distance wins and the popup closes. A tap with no
                // MOVE leaves isMove false and never closes it.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = (int) event.getX();
                        downY = (int) event.getY();
                        isMove = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isMove = true;
                        deltaX = (int) event.getX();
                        deltaY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        //水平滑动偏移量
                        int offsetX = downX - deltaX;
                        //垂直滑动偏移量
                        int offsetY = downY - deltaY;
                        if (isMove && Math.abs(offsetX) < Math.abs(offsetY)) {
                            dismiss();
                        }
                        break;
                }
                // Returning true claims every event that reaches the root view, so the MOVE and UP
                // events of a gesture that began there are delivered here.
                return true;
            }
        });
    }


    public RongGameMessage getRongGameMessage() {
        return rongGameMessage;
    }

    private int getScreenWidth() {
        int width;
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        width = dm.widthPixels;
        return width;
    }

    public void setContent(RongGameMessage rongGameMessage) {
        this.rongGameMessage = rongGameMessage;
        // The 10 s timeout is queued before the views are filled, and any later dismiss() cancels
        // it.
        handle.sendEmptyMessageDelayed(COUNT_DOWN_DISMISS, 10000);
        String userPic = String.valueOf(rongGameMessage.getInfo().getPortraitUri());
        String userName = rongGameMessage.getInfo().getName();
        String userId = rongGameMessage.getInfo().getUserId();
        GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(userPic), circleImageView);
        userNameText.setText(userName);
        inviteContentText.setText(context.getString(R.string.you_receive_game_invite, rongGameMessage.getGameName()));
        // The Game passed to agreeInviteMatch is built once here from the message fields and
        // captured, together with userId, by the join listener.
        Game game = new Game();
        game.setGameId(rongGameMessage.getGameId());
        game.setGameUrl(rongGameMessage.getGameUrl());
        game.setGameName(rongGameMessage.getGameName());
        game.setGamePicUrl(rongGameMessage.getGamePicUrl());
        joinGameBtn.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                GameController.getInstance().agreeInviteMatch(joinGameBtn, userId, game);
                // Dismissing after agreeInviteMatch also removes the pending timeout.
                dismiss();
            }
        });
        showAtLocation(rootView, Gravity.TOP, 0, 0);
    }

    @Override
    public void dismiss() {
        handle.removeMessages(COUNT_DOWN_DISMISS);
        super.dismiss();
    }

    static class PopupGameInviteHandle extends Handler {
        WeakReference<GameInvitePopup> weakReference;

        public PopupGameInviteHandle(GameInvitePopup popup) {
            weakReference = new WeakReference<>(popup);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Any message on this handler closes the popup, whatever its what code; nothing
            // happens if the popup has already been collected.
            if (weakReference.get() != null) {
                weakReference.get().dismiss();
            }
        }
    }
}
