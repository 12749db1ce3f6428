/*
 * A bottom sheet with a board of mic emojis and a title bar whose tip text and two buttons depend
 * on the caller's seat positions and identity. The constructor binds the views and saves the join
 * button's original text. setData then resets that button, wires up the emoji board, the buttons
 * and a touch listener, and chooses which of the title bar, up button and join button are visible.
 * Every click goes to the one MicEressionItem set through setListenest, together with the clicked
 * view and either the emoji item or an empty string.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.AppCompatTextView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.MicExpressionList;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.helper.AvRoomHelper;
import com.SelsaNor.Wala.helper.ChatRoomHelper;
import com.SelsaNor.Wala.ui.view.MicEmojiBoard;
import com.SelsaNor.Wala.utils.LogUtil;
import com.bytedance.applog.tracker.Tracker;

public class MicExpressionTextDialog extends BottomSheetDialog {
    MicEmojiBoard micEmojiBoard;
    RelativeLayout rltitle;
    AppCompatTextView tvmicTip;
    AppCompatTextView btnUp;
    AppCompatTextView btnJoin;
    /**
     * The single callback for every click; it stays null until setListenest is called.
     */
    private MicEressionItem micEressionItem;
    /**
     * Y positions of the latest touch down and touch up, compared to detect a vertical swipe.
     */
    private float mPosY;
    private float mCurrentPosY;
    private boolean isEnable = true;
    private View mMenuView;
    /**
     * The join button's original text, kept so setData can restore it after an earlier call
     * replaced it with the mic-full text.
     */
    private CharSequence mJoinText;

    private Context mContext;

    public MicExpressionTextDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
        mMenuView = getLayoutInflater().inflate(R.layout.dialog_mic_expression, null);
        setContentView(mMenuView);
        ButterKnife.bind(this, mMenuView);
        // Read once here, right after binding and before any setData call can change it.
        mJoinText = btnJoin.getText();
    }

    public void setData(String chatRoomId, MicExpressionList micEffectList, int userPosition, int myPosition, int myTouristPosition, boolean[] touristSeat, boolean isUserMuted, ChatRoomHelper mChatRoomHelper, boolean[] touristMuted, AvRoomHelper avRoomHelper) {
        // avRoomHelper is used right away, so it must not be null. mChatRoomHelper is checked for
        // null before use.
        int currentIdentity = avRoomHelper.getCurrentIdentity();
        // Resets the join button to enabled with its original text, because the same dialog can be
        // filled again. Earlier calls may have left it disabled with the mic-full text.
        btnJoin.setEnabled(true);
        btnJoin.setText(mJoinText);
        micEmojiBoard.setMicEmojiData(micEffectList.getList());
        micEmojiBoard.setItemClickListener(new MicEmojiBoard.OnEmojiItemClickListener() {
            @Override
            public void onClick(String micEffectItem) {
                // Emoji taps are dropped when the chat room helper returns -1 as the current
                // user's mic index. With a null helper, every tap is passed on.
                if (mChatRoomHelper != null && mChatRoomHelper.getMicIndexByUserId(InfoDetail._id) == -1) {
                    return;
                }
                micEressionItem.micEressionitem(micEmojiBoard, micEffectItem);
            }
        });

        btnUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (micEressionItem != null) {
                    micEressionItem.micEressionitem(view, "");
                    // After forwarding the click, the up button hides and the title bar collapses,
                    // but the sheet stays open, unlike the join path.
                    btnUp.setVisibility(View.INVISIBLE);
                    rltitle.setVisibility(View.GONE);
                }
            }
        });

        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (micEressionItem != null) {
                    micEressionItem.micEressionitem(view, "");
                    rltitle.setVisibility(View.GONE);
                    // Join forwards the click, then closes the sheet. Both button paths do nothing
                    // until a callback is set.
                    MicExpressionTextDialog.this.dismiss();
                }

            }
        });

        //监听麦位上下移动
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        mPosY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        mCurrentPosY = motionEvent.getY();
                        // A release more than 100 pixels above or below the press consumes the
                        // event. For example, down at 400 and up at 250 gives 150, which is over
                        // 100, so it returns true. Smaller moves and all other actions return
                        // false.
                        if (Math.abs(mPosY - mCurrentPosY) > 100) {
                            LogUtil.i("MicExpressionTextDialog", "" + Math.abs(mPosY - mCurrentPosY));
                            return true;

                        }
                        break;
                }

                return false;
            }
        });

        LogUtil.i("MicExpressionList-----", myPosition + "----" + currentIdentity);
        // Any myPosition other than -1 only hides the title bar and leaves the buttons as they
        // were. All the branching below runs only when it is -1.
        if (myPosition != -1) {

            rltitle.setVisibility(View.GONE);

        } else {
            rltitle.setVisibility(View.VISIBLE);

            // With a tourist position, identity 11 gets the tourist tip and a seat check, and
            // every other identity goes straight to the up button.
            if (myTouristPosition != -1) {

                if (currentIdentity == 11) {
                    rltitle.setVisibility(View.VISIBLE);
                    tvmicTip.setText(R.string.tourist_all);
                    btnJoin.setVisibility(View.VISIBLE);
                    // With ishaveClan both buttons are hidden; otherwise only join shows. Either
                    // way, join gets the theme background.
                    if (InfoDetail.ishaveClan) {
                        btnUp.setVisibility(View.INVISIBLE);
                        btnJoin.setVisibility(View.INVISIBLE);
                    } else {
                        btnUp.setVisibility(View.INVISIBLE);
                        btnJoin.setVisibility(View.VISIBLE);
                    }
                    btnJoin.setBackground(mContext.getResources().getDrawable(R.drawable.bg_theme_color_20));
                    LogUtil.i("MicExpressionList-----", "---AAA----" + touristSeat.length);

                    for (int i = 0; i < touristSeat.length; i++) {
                        LogUtil.i("MicExpressionList-----", "===touris==" + i + "==" + touristSeat[i] + "===ban===" + touristMuted[i]);
                    }

                    // The first of seats 0 to 3 that is true in touristSeat and false in
                    // touristMuted switches to the up-mic tip and shows up instead of join. For
                    // example, touristSeat {false,true,…} with touristMuted {false,false,…}
                    // matches seat 1. If no seat matches, the tourist tip and the earlier
                    // visibility stay. Both arrays are read at indices up to 3 until a seat
                    // matches.
                    if (touristSeat[0] && !touristMuted[0]) {
                        LogUtil.i("MicExpressionList-----", "---AAA----" + 0);
                        tvmicTip.setText(R.string.up_mic_expression);
                        btnUp.setVisibility(View.VISIBLE);
                        btnJoin.setVisibility(View.INVISIBLE);
                    } else if (touristSeat[1] && !touristMuted[1]) {
                        LogUtil.i("MicExpressionList-----", "---AAA----" + 1);
                        tvmicTip.setText(R.string.up_mic_expression);
                        btnUp.setVisibility(View.VISIBLE);
                        btnJoin.setVisibility(View.INVISIBLE);
                    } else if (touristSeat[2] && !touristMuted[2]) {
                        LogUtil.i("MicExpressionList-----", "---AAA----" + 2);
                        tvmicTip.setText(R.string.up_mic_expression);
                        btnUp.setVisibility(View.VISIBLE);
                        btnJoin.setVisibility(View.INVISIBLE);
                    } else if (touristSeat[3] && !touristMuted[3]) {
                        LogUtil.i("MicExpressionList-----", "---AAA----" + 3);
                        tvmicTip.setText(R.string.up_mic_expression);
                        btnUp.setVisibility(View.VISIBLE);
                        btnJoin.setVisibility(View.INVISIBLE);
                    }
                } else {

                    // Identities other than 11 that have a tourist position get the up button and
                    // the up-mic tip, with no seat check.
                    btnUp.setVisibility(View.VISIBLE);
                    btnJoin.setVisibility(View.INVISIBLE);
                    tvmicTip.setText(R.string.up_mic_expression);

                }

            } else {

                // With neither position set, the tip is always up-mic, and the buttons then depend
                // on the identity.
                rltitle.setVisibility(View.VISIBLE);
                tvmicTip.setText(R.string.up_mic_expression);

                if (currentIdentity == 11) {
                    //游客不能上麦
                    {
                        if (InfoDetail.ishaveClan) {

                            btnUp.setVisibility(View.INVISIBLE);
                            btnJoin.setVisibility(View.INVISIBLE);
                            LogUtil.i("MicExpressionList-----", "===aaaaa==");

                        } else {
                            // Join is shown disabled, in grey, with the mic-full text. The reset
                            // at the top of setData undoes this on the next call.
                            btnJoin.setEnabled(false);
                            btnUp.setVisibility(View.INVISIBLE);
                            btnJoin.setVisibility(View.VISIBLE);
                            btnJoin.setBackground(mContext.getResources().getDrawable(R.drawable.bg_mygray_20));
                            btnJoin.setText(R.string.mic_full);
                            LogUtil.i("MicExpressionList-----", "====bbbbb=");
                        }
                    }
                } else {
                    //让用户不能点击
                    btnJoin.setBackground(mContext.getResources().getDrawable(R.drawable.bg_mygray_20));
                    // Every identity other than 11 gets the same disabled mic-full join button.
                    // Only identity 11 with ishaveClan hides both buttons instead.
                    btnUp.setVisibility(View.INVISIBLE);
                    btnJoin.setVisibility(View.VISIBLE);
                    btnJoin.setText(R.string.mic_full);
                    btnJoin.setEnabled(false);
                }

            }


        }
    }

    /**
     * The click listeners read this field when a click happens, so replacing the callback affects
     * later clicks as well.
     */
    public void setListenest(MicEressionItem micEressionitem) {
        micEressionItem = micEressionitem;
    }

    public void setEnable(boolean enable) {
        this.isEnable = enable;
    }

    /**
     * For emoji taps, view is the emoji board and item is the tapped emoji. For button taps, view
     * is the button and item is an empty string.
     */
    public interface MicEressionItem {

        void micEressionitem(View view, String item);

    }
}
