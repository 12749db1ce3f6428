/*
 * Shows combo-gift banners as up to three stacked rows in a RelativeLayout, one row per combo id.
 * addGift finds the row tagged with the message's onlyId and updates it, or inflates a new row
 * into a free vertical slot and evicts the oldest row when a fourth arrives. Each update fills in
 * sender and receiver names and avatars, picks a background by count and animates the count.
 * Through the handler, it starts an SVGA effect after 100 ms and removes the row after 3 s without
 * updates. Removal fades the row out and then detaches it.
 */
package com.SelsaNor.Wala.ui.view.combo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.ui.message.ChatRoomComboGiftMsg;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.opensource.svgaplayer.SVGAImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChatRoomComboGiftView extends RelativeLayout {
    /**
     * Rows counted as shown, oldest first; a row leaves this list as soon as its fade-out starts,
     * though it stays attached until the fade ends.
     */
    private List<View> viewList = new ArrayList<>(6);
    private static final String TAG = "ChatRoomComboGiftView";
    /**
     * Delivers the delayed SVGA-start and auto-removal messages; null after detach, and every use
     * checks for that.
     */
    private ChatRoomComboGiftHandler mHandler;

    public ChatRoomComboGiftView(Context context) {
        this(context,null);
    }

    public ChatRoomComboGiftView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ChatRoomComboGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Rows may draw outside this layout's bounds instead of being clipped at its edges.
        setClipChildren(false);
        // Created without a Looper argument, the handler binds to the constructing thread's
        // Looper, normally the main thread for a view.
        mHandler = new ChatRoomComboGiftHandler(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHandler != null){
            // Drops every pending SVGA start and auto-removal, so none runs against a detached
            // view; later calls see a null handler and schedule nothing.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Matches the message to a shown row by its onlyId tag; with no match a new row is made, so
     * repeated sends of one combo update a single row.
     */
    public void addGift(ChatRoomComboGiftMsg roomComboGiftMsg){
        View giftView = null;
        String onlyId = roomComboGiftMsg.getOnlyId();
        for (int i = 0,size = viewList.size(); i < size; i++) {
            View view = viewList.get(i);
            // String.valueOf turns a missing tag into "null" instead of throwing.
            if (onlyId.equals(String.valueOf(view.getTag(R.id.combo_only_id)))){
                giftView = view;
                break;
            }
        }
        addGift(roomComboGiftMsg, giftView);
    }

    @SuppressLint("SetTextI18n")
    private void addGift(ChatRoomComboGiftMsg roomComboGiftMsg, View giftView) {
        LogUtil.e(TAG,roomComboGiftMsg.toString());

        boolean isNew = false;

        if (giftView == null) {
            isNew = true;
        }


        if (isNew) {
            giftView = LayoutInflater.from(getContext()).inflate(R.layout.layout_chat_room_combo_gift,this,false);
            giftView.setTag(R.id.combo_only_id,roomComboGiftMsg.getOnlyId());
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The slot is kept in the plain tag: "1" on top, "2" at 65dp, "3" at 130dp. A new row
            // takes the first slot no shown row holds, or, with all three held, the oldest row's
            // slot, as that row is evicted below.
            List<Object> held = new ArrayList<>();
            for (View view : viewList) held.add(view.getTag());
            // Example: rows tagged "1" and "3" are shown, so the new row gets "2"; with rows "2",
            // "3", "1" in age order, the new row reuses "2".
            String slot = viewList.size() > 2 ? "" + viewList.get(0).getTag() : !held.contains("1") ? "1" : !held.contains("2") ? "2" : "3";
            switch (slot){
                case "2":
                    giftView.setTag("2");
                    rlp.topMargin = UIUtil.dip2px(65);
                    break;
                case "3":
                    giftView.setTag("3");
                    rlp.topMargin = UIUtil.dip2px(65 * 2);
                    break;
                default:
                    giftView.setTag("1");
                    rlp.topMargin = 0;
                    break;
            }

            // Adding first makes the list hold four rows, which lets removeGift(null) evict index
            // 0, the oldest.
            addView(giftView,rlp);
            viewList.add(giftView);
            removeGift(null);
        }

        View crcg_bg =  giftView.findViewById(R.id.crcg_bg);
        CircleImageView crcg_senderHead = giftView.findViewById(R.id.crcg_senderHead);
        AppCompatTextView crcg_senderName = giftView.findViewById(R.id.crcg_senderName);
        CircleImageView crcg_receiverHead = giftView.findViewById(R.id.crcg_receiverHead);
        AppCompatTextView crcg_receiverName = giftView.findViewById(R.id.crcg_receiverName);
        SVGAImageView crcg_numSvga = giftView.findViewById(R.id.crcg_numSvga);
        AppCompatTextView crcg_num = giftView.findViewById(R.id.crcg_num);
        AppCompatImageView crcg_receiveGift = giftView.findViewById(R.id.crcg_receiveGift);

        String sender_user_id = roomComboGiftMsg.getSenderUserId(); // 送礼物的用户
        String receive_user_id = roomComboGiftMsg.getReceiveUserId(); //收礼物的用户
        String receiverName = roomComboGiftMsg.getReceiveName();
        String receiveHeadPic = roomComboGiftMsg.getReceiveAvatar();
        String curSel = roomComboGiftMsg.getCurSel();
        String receive_user_type = roomComboGiftMsg.getReceive_user_type();

        /*
         * normal普通送人
         * all全房间，allmale全房间（男），allfemale全房间（女）
         * mic全麦下，micmale全麦下（男），micfemale全麦下（女）
         * allpart送部分人
         */

        if (!"normal".equals(receive_user_type)) {
            // isPart is true when the selected count differs from the total, e.g. curSel "3"
            // against sumSel "10".
            boolean isPart = !curSel.equals(roomComboGiftMsg.getSumSel());
            List<String> receive_user_ids  = null;
            try {
                // A null receive_user_id makes split throw; the list then stays null and countSize
                // is 0.
                receive_user_ids = Arrays.asList(receive_user_id.split(","));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Default receiver avatar is the mic picture for any mic type and the room picture
            // otherwise; it is replaced below if the current user is a receiver.
            receiveHeadPic = receive_user_type.contains("mic")?"mic.png":"room.png";
            //当前用户是接收者之一时显示自己的信息
            int countSize = receive_user_ids == null ? 0 : receive_user_ids.size();
            boolean isReceive = false;

            // For "all" the id list is not searched, so the current user never replaces the group
            // label.
            if (!"all".equals(receive_user_type) && countSize > 0) {
                for (String user_id : receive_user_ids) {
                    // The current user is shown only when listed and not also the sender.
                    if (InfoDetail._id.equals(user_id) && !sender_user_id.equals(user_id)) {
                        receiverName = InfoDetail.nick_name;
                        receiveHeadPic = InfoDetail.avatar;
                        isReceive = true;
                        break;
                    }
                }
            }


            // With no own match, the group label is used; the part forms take countSize, the
            // number of ids in the message, e.g. "a,b,c" gives 3. Types outside these cases keep
            // the receiver name sent in the message.
            if (!isReceive) {
                switch (receive_user_type) {
                    case "all":  //全房间
                    case "allpart":
                        receiverName = isPart ? String.format(getContext().getString(R.string.room_part), countSize + "") : getContext().getString(R.string.room_all);
                        break;
                    case "allmale":  //全房间（男）
                        receiverName = isPart ? String.format(getContext().getString(R.string.room_male_part), countSize + "") : getContext().getString(R.string.room_male_all);
                        break;
                    case "allfemale":  //全房间（女）
                        receiverName = isPart ? String.format(getContext().getString(R.string.room_female_part), countSize + "") : getContext().getString(R.string.room_female_all);
                        break;
                    case "mic":  //全麦下
                        receiverName = isPart ? String.format(getContext().getString(R.string.mic_part), countSize + "") : getContext().getString(R.string.mic_all);
                        break;
                    case "micmale":  //全麦下（男）
                        receiverName = isPart ? String.format(getContext().getString(R.string.mic_male_part), countSize + "") : getContext().getString(R.string.mic_male_all);
                        break;
                    case "micfemale":  //全麦下（女）
                        receiverName = isPart ? String.format(getContext().getString(R.string.mic_female_part), countSize + "") : getContext().getString(R.string.mic_female_all);
                        break;
                }
            }
        }

        crcg_senderName.setText(roomComboGiftMsg.getSenderName());
        crcg_receiverName.setText(receiverName);
        GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(roomComboGiftMsg.getSenderAvatar()), crcg_senderHead);
        GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(receiveHeadPic), crcg_receiverHead);
        GlideUtils.displayNetPic(getContext(),R.drawable.ic_shouye_paihangbang_morenyuan, LocalUrl.getPicUrl(roomComboGiftMsg.getGiftImg()), crcg_receiveGift);

        int num = roomComboGiftMsg.getNum();
        // Background tier by combo count: under 27 black, 27 to 96 pink, 97 to 196 purple, 197 to
        // 296 blue, 297 and up yellow; e.g. num 100 gets purple.
        if (num < 27) {
            crcg_bg.setBackgroundResource(R.drawable.round_80black_r20);
        }else if (num < 97) {
            crcg_bg.setBackgroundResource(R.drawable.round_94pink_r20);
        }else if (num < 197) {
            crcg_bg.setBackgroundResource(R.drawable.round_94purple_r20);
        }else if (num < 297) {
            crcg_bg.setBackgroundResource(R.drawable.round_94blue_r20);
        }else {
            crcg_bg.setBackgroundResource(R.drawable.round_94yellow_r20);
        }

        if (isNew) {
            // A new row hides the count until the slide-in ends; the listener is added after
            // start, which still catches the end because that fires later.
            crcg_num.setText("x" + num + " ");
            crcg_num.setVisibility(GONE);
            ObjectAnimator objectAnimator = giftIn(giftView);
            objectAnimator.start();
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    numAnimator(crcg_num, num).start();
                    sendSvgaShow(crcg_numSvga);
                }
            });

        }else {
            // An existing row animates at once: numAnimator fades out the old count text and only
            // then shows the new one.
            numAnimator(crcg_num, num).start();
            sendSvgaShow(crcg_numSvga);
        }

        if (mHandler != null) {
            // Cancelling this row's pending removal first means each gift restarts its 3000 ms
            // timer, so a combo stays on screen while sends keep arriving within 3 s.
            mHandler.removeMessages(HANDLER_WHAT_ANIM_END,giftView);
            Message message = new Message();
            message.obj = giftView;
            message.what = HANDLER_WHAT_ANIM_END;
            mHandler.sendMessageDelayed(message, 3000);
        }
    }

    private void removeGift(View removeView) {
        View view;
        // With no argument, evicts the oldest row only when more than three are held; this is the
        // path addGift uses after adding.
        if (removeView == null && viewList.size() > 3){
            view = viewList.get(0);
        }else{
            view = removeView;
        }

        if (view != null){
            if (mHandler != null) {
                // Cancels the row's own timer so it is not removed a second time.
                mHandler.removeMessages(HANDLER_WHAT_ANIM_END, view);
            }

            giftOut(view).start();
            // Removed from the list before the 500 ms fade ends, freeing its slot and its onlyId
            // at once; the view itself is detached in giftOut's end listener.
            viewList.remove(view);
        }
    }

    /**
     * 礼物动画进入
     */
    private ObjectAnimator giftIn(final View view) {
        // measure(0, 0) passes UNSPECIFIED specs, giving a width before layout; the row then
        // slides in from its full width off the left edge to its place.
        view.measure(0, 0);
        ObjectAnimator giftInAnimator = ObjectAnimator.ofFloat(view, "translationX", -view.getMeasuredWidth(), 0);
        giftInAnimator.setDuration(500);
        giftInAnimator.setInterpolator(new DecelerateInterpolator());
        return giftInAnimator;
    }

    /**
     * 礼物动画退出
     */
    private ObjectAnimator giftOut(final View view) {
        // Held in a one-element array so the end listener can refer to the animator it is attached
        // to.
        final ObjectAnimator[] giftOutAnimator = {ObjectAnimator.ofFloat(view, "alpha", 1, 0)};
        giftOutAnimator[0].setDuration(500);
        giftOutAnimator[0].setInterpolator(new AccelerateInterpolator());
        giftOutAnimator[0].addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                giftOutAnimator[0].removeAllListeners();
                // removeView runs on this layout, detaching the faded row.
                removeView(view);
            }
        });
        return giftOutAnimator[0];
    }

    /**
     * 礼物数量动画
     */
    @SuppressLint("SetTextI18n")
    private AnimatorSet numAnimator(final AppCompatTextView numTv, final int num) {
        numTv.setVisibility(VISIBLE);
        numTv.measure(0, 0);
        // With the pivot at the left bottom corner, the count grows up and to the right while
        // fading out over 400 ms.
        numTv.setPivotX(0);
        numTv.setPivotY(numTv.getMeasuredHeight());
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(numTv, "scaleX", 1f, 3.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(numTv, "scaleY", 1f, 3.0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(numTv, "alpha", 1f, 0.0f);

        AnimatorSet as = new AnimatorSet();
        as.playTogether(scaleX, scaleY, alpha);
        as.setDuration(400);
        as.setInterpolator(new LinearInterpolator());
        as.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Resets scale and alpha, then shows the new count; e.g. "x5 " grows and fades,
                // then "x6 " appears at normal size.
                numTv.setScaleX(1.0f);
                numTv.setScaleY(1.0f);
                numTv.setAlpha(1f);
                numTv.setText("x" + num + " ");
            }
        });
        return as;
    }

    private static final int HANDLER_WHAT_SVGA_SHOW = 1;
    private static final int HANDLER_WHAT_ANIM_END = 2;
    private void sendSvgaShow(SVGAImageView crcg_numSvga) {
        if (mHandler != null) {
            Message msg = new Message();
            msg.what = HANDLER_WHAT_SVGA_SHOW;
            msg.obj = crcg_numSvga;
            // Starts the row's SVGA effect 100 ms after the count animation is started.
            mHandler.sendMessageDelayed(msg,100);
        }

    }

    private static class ChatRoomComboGiftHandler extends Handler {
        /**
         * The weak reference keeps queued messages from holding the view; once the view is
         * collected, messages are ignored.
         */
        WeakReference<ChatRoomComboGiftView> weakReference;

        private ChatRoomComboGiftHandler(ChatRoomComboGiftView comboGiftView) {
            weakReference = new WeakReference<>(comboGiftView);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChatRoomComboGiftView comboGiftView = weakReference.get();
            if (comboGiftView == null) {
                return;
            }
            if (msg.what == HANDLER_WHAT_SVGA_SHOW) {
                if (msg.obj != null) {
                    SVGAImageView crcg_numSvga = ((SVGAImageView) msg.obj);
                    crcg_numSvga.startAnimation();
                }
            }else if (msg.what == HANDLER_WHAT_ANIM_END) {
                if (msg.obj != null) {
                    // Auto-removal after 3 s without updates goes through the same path as
                    // eviction.
                    comboGiftView.removeGift(((View) msg.obj));
                }
            }
        }
    }
}
