/*
 * Queues gift messages and shows them as up to three stacked rows, each inflated from a row
 * layout, sliding in and fading out after 3.5 seconds without an update. addContent enqueues a
 * message, merging combo messages that share a msgId, and then calls startGift. startGift takes
 * the head of the queue and either feeds it into a shown combo row with the same msgId or, when a
 * slot is free, builds a new row. One delayed Handler message per row slot drives removal. giftOut
 * frees the slot and calls startGift again, so the queue drains as rows leave.
 */
package com.SelsaNor.Wala.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.helper.LoadSvgaHelper;
import com.SelsaNor.Wala.ui.message.live.LiveGiftMsg;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.google.android.gms.common.util.CollectionUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;

import io.rong.imlib.model.MessageContent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveGiftQueueView extends RelativeLayout {
    private static final String TAG = "LiveGiftQueueView";
    /**
     * Posts the delayed removal messages; it is set to null on detach and recreated by
     * resetRemoveTime when needed.
     */
    private LiveGiftQueueHandler mHandler;
    /**
     * Rows currently shown, at most three; each row's plain tag holds its slot index 0 to 2, and
     * combo rows also carry their msgId under R.id.combo_only_id.
     */
    private List<View> views;//布局
    /**
     * Pending messages in arrival order; startGift always consumes index 0.
     */
    private List<LiveGiftMsg> messages;//内容
    private boolean isAr;
    /**
     * Language code read once at construction; it is the key into JSON gift names and picks the
     * mirrored slide direction.
     */
    private String language;//当前语言


    public LiveGiftQueueView(Context context) {
        this(context, null);
    }

    public LiveGiftQueueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveGiftQueueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setPadding(0, UIUtil.dip2px(10), 0, 0);
        setClipChildren(false);
        setClipToPadding(false);

        mHandler = new LiveGiftQueueHandler(this);

        messages = new ArrayList<>();
        views = new ArrayList<View>(3);
        language = LanguagePreference.getAppConfig(getContext()).readLanguage().getLanguage();
        isAr = "ar".equals(language);
    }

    /**
     * Holds the view weakly so queued delayed messages don't keep a detached view alive; a message
     * whose what equals arg1 + 1 removes the row carried in obj.
     */
    private static class LiveGiftQueueHandler extends Handler {
        WeakReference<LiveGiftQueueView> weakReference;

        private LiveGiftQueueHandler(LiveGiftQueueView view) {
            this.weakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LiveGiftQueueView giftQueueView = weakReference.get();
            if (giftQueueView == null) {
                return;
            }

            // resetRemoveTime builds removal messages with what = slot + 1, e.g. slot 0 gives what
            // 1, so this test matches them.
            int position = msg.arg1;
            if (msg.what == position + 1) {
                giftQueueView.giftOut((View) msg.obj);
            } else if (msg.what == 2) {
                if (msg.obj != null)
                    ((SVGAImageView) msg.obj).startAnimation();
            }
        }
    }

    /**
     * Drops all pending removals so no row is faded out after the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }


    /**
     * 添加礼物入队
     */
    public void addContent(LiveGiftMsg giftMsg, boolean addToFirst) {
        LogUtil.i(TAG, "进入content：   " + giftMsg);
        if (giftMsg != null) {
            String msgId = giftMsg.getMsgId();
            // Only combo messages that have an id can be merged; all others are appended.
            boolean isCombo = giftMsg.getIsCombo() == 1 && !TextUtils.isEmpty(msgId);
            if (isCombo) {
                boolean isOnly = false;
                int i = 0;
                // A queued message with the same id is replaced in place and keeps its queue
                // position, e.g. queue [A(id1), B(id2)] plus a newer id1 combo gives [A', B], so
                // only the latest combo count waits.
                for (LiveGiftMsg msgData : messages) {
                    if (msgId.equals(msgData.getMsgId())) {
                        isOnly = true;
                        messages.set(i, giftMsg);
                        break;
                    }
                    i++;
                }
                if (!isOnly) {
                    messages.add(giftMsg);
                }
            } else {
                messages.add(giftMsg);
            }
            // Each call shows at most one message; the rest wait until a row leaves.
            startGift();
        }
    }

    /**
     * 在addContent/调用数据，和移除礼物时 回调
     * 获取队列第一条消息，
     * 1、若第一条消息不为空，判断是否是连击消息，
     * 2、若是连击消息，为避免消息混乱，只能显示一个连击消息，根据连击消息的msgId去找是否有相同的
     * 3、若找到相同的连击消息，开始执行连击动画
     * 4、若没找到，则判断View容量，是否可以添加一个新的View，
     * 5、若可以，则移除消息，开始执行新View的添加动画
     * 6、若不可以，则直接停在当前连击消息的动画
     */
    private void startGift() {
        if (!CollectionUtils.isEmpty(messages)) {
            LiveGiftMsg giftMsg = messages.get(0);
            boolean isCombo = giftMsg.getIsCombo() == 1;
            View findView = null;
            if (isCombo) {
                // Matches against the msgId tag that startNormalGift puts on combo rows.
                for (int i = 0; i < views.size(); i++) {
                    View view = views.get(i);
                    Object object = view.getTag(R.id.combo_only_id);
                    if (object != null) {
                        if (String.valueOf(object).equals(giftMsg.getMsgId())) {
                            findView = view;
                            break;
                        }
                    }
                }
            }

            // A combo hit is handled even when all three slots are taken; otherwise a new row
            // needs a free slot, and if there is none the message stays at the head until giftOut
            // calls startGift again.
            if (findView != null) {
                messages.remove(0);
                startComboGift(findView, giftMsg);
            } else if (views.size() < 3) {
                messages.remove(0);
                //添加普通礼物
                startNormalGift(giftMsg);
            }
        }
    }

    /**
     * 连击礼物数字执行动画
     */
    private void startComboGift(View view, LiveGiftMsg data) {
        AppCompatTextView num = view.findViewById(R.id.lgq_num);
        SVGAImageView numSvga = view.findViewById(R.id.lgq_numSvga);
        // The row's plain tag is the slot index set by calculateViewLocation; it keys the removal
        // message.
        int position = NumberUtils.toInt(String.valueOf(view.getTag()));
        data.setComboValue(data.getComboValue());
        numAnimator(num, data.getComboValue());
        sendSvgaShow(numSvga);
        // Restarts the 3.5 s countdown, so a row stays as long as combo updates keep arriving.
        resetRemoveTime(position, view);
    }

    /**
     * 添加礼物
     */
    private void startNormalGift(LiveGiftMsg data) {

        boolean isCombo = data.getIsCombo() == 1;
        //添加View
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_live_gift_queue, this, false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // Runs before addView and before the row joins views, so the slot is picked from the rows
        // already shown and the margin lands in the params used for layout.
        int location = calculateViewLocation(view, lp);
        addView(view, lp);
        // The tag is set only when an id exists, so a combo message without one never receives
        // later combo updates.
        if (isCombo && !TextUtils.isEmpty(data.getMsgId())) {
            view.setTag(R.id.combo_only_id, data.getMsgId());
        }
        views.add(view);

        SVGAImageView lgq_bg = view.findViewById(R.id.lgq_bg);
        AppCompatImageView lgq_head = view.findViewById(R.id.lgq_head);
        AppCompatTextView lgq_name = view.findViewById(R.id.lgq_name);
        AppCompatTextView lgq_giftName = view.findViewById(R.id.lgq_giftName);
        SVGAImageView lgq_giftSvga = view.findViewById(R.id.lgq_giftSvga);
        AppCompatImageView lgq_giftCover = view.findViewById(R.id.lgq_giftCover);
        AppCompatTextView lgq_num = view.findViewById(R.id.lgq_num);
        SVGAImageView lgq_numSvga = view.findViewById(R.id.lgq_numSvga);
        AppCompatTextView lgq_receive_name = view.findViewById(R.id.lgq_receive_name);

        //加载背景
        String bgStr = "live/礼物消息更改.svga";
        // Arabic uses a mirrored background animation asset.
        if (isAr) {//如果当前语言是阿拉伯语
            bgStr = "live/礼物消息更改—镜像.svga";
        }

        LoadSvgaHelper.getInstance(getContext()).loadAssetsSvga(bgStr, new LoadSvgaHelper.LoadSVGACallback() {
            @Override
            public void onStarLoadingSVGA() {

            }

            @Override
            public void onLoadSVGASuccess(SVGADrawable drawable, MessageContent content) {
                lgq_bg.setImageDrawable(drawable);
                lgq_bg.startAnimation();
            }

            @Override
            public void onLoadSVGAFail(MessageContent content) {

            }
        });


        //加载用户头像
        String avatarUrl = data.getSenderUserAvatar();
        // Requests a 35dp-square avatar image for the circular head.
        String newAvatarUrl = LocalUrl.getImageUrlWH(avatarUrl,UIUtil.dip2px(35),UIUtil.dip2px(35));
        GlideUtils.displayCircleNetPic(getContext(), newAvatarUrl, lgq_head);
        //用户名字
        lgq_name.setText(data.getSenderUserName());
        //接收用户名字
        lgq_receive_name.setText(data.getReceiveUserName());
        //礼物名字
        String giftName = data.getGiftName();
        // Gift names may be JSON objects keyed by language code; if parsing fails or the key is
        // missing, the JSONException leaves the raw string as the name.
        try {
            JSONObject jsonObject = new JSONObject(giftName);
            giftName = jsonObject.getString(language);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        lgq_giftName.setText(giftName);
        //连击送礼数字初始化
        if (isCombo) {
            lgq_num.setText("x" + data.getComboValue() + " ");//连击数
        } else {
            lgq_num.setVisibility(VISIBLE);
            lgq_num.setText("x" + data.getNum() + " ");//单击数
        }
        //礼物cover

        String giftCover = data.getGiftCover();
        GlideUtils.displayNetPic(getContext(), 0, LocalUrl.getPicUrl(giftCover), lgq_giftCover);

        //礼物动画播放
        String giftSvgaUrl = data.getGiftSvgaUrl();
        // The gift animation loads only for URLs ending in .svga; otherwise the static cover stays
        // visible.
        if (!TextUtils.isEmpty(giftSvgaUrl) && giftSvgaUrl.endsWith(".svga")) {
            LoadSvgaHelper.getInstance(getContext())
                    .getLoadAnimStream(giftSvgaUrl, data, new LoadSvgaHelper.LoadSVGACallback() {
                        @Override
                        public void onStarLoadingSVGA() {
                            Log.i(TAG, "开始加载SVGA：" + giftSvgaUrl);
                        }

                        @Override
                        public void onLoadSVGASuccess(SVGADrawable drawable, MessageContent content) {
                            lgq_giftSvga.setVisibility(VISIBLE);
                            lgq_giftSvga.setImageDrawable(drawable);
                            lgq_giftSvga.startAnimation();

                            Log.i(TAG, "加载SVGA成功：" + giftSvgaUrl);

                            // Once the animated gift plays, the static cover fades out over 100 ms
                            // and is then set GONE.
                            ObjectAnimator objectAnimator = ObjectAnimator
                                    .ofFloat(lgq_giftCover, "alpha", 1, 0)
                                    .setDuration(100);
                            objectAnimator.setInterpolator(new LinearInterpolator());
                            objectAnimator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    objectAnimator.removeAllListeners();
                                    lgq_giftCover.setVisibility(GONE);
                                }
                            });
                            objectAnimator.start();


                        }

                        @Override
                        public void onLoadSVGAFail(MessageContent content) {
                            Log.e(TAG, "加载SVGA失败：" + giftSvgaUrl);
                        }
                    });
        }

        // giftIn has already started the slide-in; this listener schedules removal only after the
        // row finishes entering.
        AnimatorSet animatorSet = giftIn(view);
        boolean finalIsCombo = isCombo;
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                resetRemoveTime(location, view);
                if (finalIsCombo) {
                    // Strips the display text back to the bare number, e.g. "x5 " trims to "x5"
                    // and substring(1) gives "5", which numAnimator prefixes again.
                    numAnimator(lgq_num, lgq_num.getText().toString().trim().substring(1));//数字动画开始执行
                    sendSvgaShow(lgq_numSvga);//计时动画开始执行
                }
            }
        });
    }

    /**
     * Slides the row in from 150dp to the right (to the left in Arabic) while fading from half to
     * full opacity over 500 ms; it starts the set itself and returns it so the caller can listen
     * for its end.
     */
    private AnimatorSet giftIn(View view) {
        int offset = UIUtil.dip2px(150);
        int form = offset;
        if ("ar".equalsIgnoreCase(language))
            form = -offset;
        ObjectAnimator alphaAnimator2 = ObjectAnimator.ofFloat(view, "translationX", form, 0);
        ObjectAnimator alphaAnimator1 = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f);
        AnimatorSet openSet = new AnimatorSet();
        openSet.playTogether(alphaAnimator2, alphaAnimator1);
        openSet.setDuration(500);
        openSet.setInterpolator(new DecelerateInterpolator());
        openSet.start();
        return openSet;
    }

    /**
     * 礼物View 退场
     */
    private void giftOut(View view) {
        // The row fades over 500 ms and is removed from the layout only when the fade ends.
        ObjectAnimator objectAnimator = ObjectAnimator
                .ofFloat(view, "alpha", 1, 0)
                .setDuration(500);
        objectAnimator.setInterpolator(new AccelerateInterpolator());
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                objectAnimator.removeAllListeners();
                removeView(view);
            }
        });
        objectAnimator.start();

        // The row leaves views at once, before the fade ends, so its slot is free for
        // calculateViewLocation and startGift can show the next queued message right away.
        views.remove(view);

        startGift();
    }


    /**
     * Sets the count text as "x" + str + " " and plays a bounce: scale 1.8, down to 0.4, up to
     * 1.15, settling at 1 over 400 ms.
     */
    private void numAnimator(AppCompatTextView tv, String str) {
        tv.setText("x" + str + " ");
        tv.setVisibility(VISIBLE);

        ObjectAnimator scaleX_animator = ObjectAnimator
                .ofFloat(tv, "scaleX", 1.8f, 0.4f, 1.15f, 1f);
        ObjectAnimator scaleY_animator = ObjectAnimator
                .ofFloat(tv, "scaleY", 1.8f, 0.4f, 1.15f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX_animator, scaleY_animator);
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Listeners are cleared and scale and alpha reset, so the next bounce on this text
                // starts from a clean state.
                animatorSet.removeAllListeners();
                tv.setScaleX(1);
                tv.setScaleY(1);
                tv.setAlpha(1);
            }
        });
        animatorSet.start();
    }

    /**
     * 执行计时器动画
     */

    private void sendSvgaShow(SVGAImageView view) {
        view.startAnimation();
    }


    /**
     * 计算View的位置
     */
    private int calculateViewLocation(View view, RelativeLayout.LayoutParams lp) {
        // Picks a free row slot from the tags of the rows shown; at most two rows exist here
        // because startGift requires fewer than three.
        int position = 0;
        int size = views.size();
        // One row: if it holds slot 0 the new row takes 1, otherwise it takes 0.
        if (size == 1) {
            String str = views.get(0).getTag() + "";
            int pos = NumberUtils.toInt(str);
            if (pos == 0) {
                position = 1;
            }
        } else if (size == 2) {
            String posStr1 = views.get(0).getTag() + "";
            String posStr2 = views.get(1).getTag() + "";
            // Removing the two used digits leaves the free one, e.g. tags 0 and 2 leave "1".
            String posAllStr = "012";
            posAllStr = posAllStr.replace(posStr1, "").replace(posStr2, "");
            position = NumberUtils.toInt(posAllStr);
        }
        view.setTag(position);

        //设置marginTop
        switch (position) {
            case 1:
                lp.topMargin = UIUtil.dip2px(60);
                return 1;
            case 2:
                lp.topMargin = UIUtil.dip2px(120);
                return 2;
            default:
                lp.topMargin = 0;
                return 0;
        }
    }


    /**
     * 重置消息移除的时间
     */
    private void resetRemoveTime(int index, View removeView) {
        // Recreated here because onDetachedFromWindow nulls it, so a view that is attached again
        // still schedules removals.
        if (mHandler == null) {
            mHandler = new LiveGiftQueueHandler(this);
        }
        // One removal message per slot: any pending one for this slot is cancelled before the new
        // 3.5 s timer is posted.
        mHandler.removeMessages(index + 1);
        Message msg = new Message();
        msg.arg1 = index;//pos
        msg.what = index + 1;//what
        msg.obj = removeView;//需要移除的view
        mHandler.sendMessageDelayed(msg, 3500);
    }
}
