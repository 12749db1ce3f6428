/*
 * Shows a bottom sheet of room actions as a four-column grid, where each cell is an icon and a
 * label that runs its own action when tapped. The constructor stores the room and role values and
 * then builds the adapter, whose initData picks the list of cells from identity. Most actions
 * dismiss the sheet and hand off to the ChatRoomPopBtnListener, while the slot machine and lottery
 * cells start activities directly. Taps pass through ButtonUtils.isFastDoubleClick, so a quick
 * second tap runs nothing.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.myinterface.ChatRoomPopBtnListener;
import com.SelsaNor.Wala.ui.activity.WebViewAcitivity;
import com.SelsaNor.Wala.ui.popupWindow.SlotMachinePop;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RoomMoreDialog extends BottomSheetDialog {

    @BindView(R.id.function_recycler)
    RecyclerView functionRecycler;
    private Activity activity;
    private String roomId = "";
    private boolean isChatRoomLock = false;//聊天室是否上锁了，是否开启了自动上锁
    private boolean isHaveLock = false;//是否是设置密码的（是：设置密码，否：去除密码）
    private boolean isLock = false;//房间是否处于上锁的状态
    /**
     * Compared with LocalConfig.CLAN_CHIEF in initData to choose between the six-cell and
     * four-cell menus; the constructor replaces this default.
     */
    private int identity = 11;//自己在房间的类型
    private int mpVisibility = View.VISIBLE;
    private ChatRoomPopBtnListener listener;

    public RoomMoreDialog(Activity context, String roomId, boolean isHaveLock, boolean isLock, int identity, int mpVisibility, ChatRoomPopBtnListener listener) {
        super(context, R.style.BottomSheetCustomDialog);
        setContentView(R.layout.dialog_room_more);
        ButterKnife.bind(this, this);
        this.activity = context;
        this.identity = identity;
        this.roomId = roomId;
        this.isHaveLock = isHaveLock;
        this.isLock = isLock;
        this.mpVisibility = mpVisibility;
        // Read from the application object, so activity.getApplication() must be a BaseApp or this
        // cast throws ClassCastException.
        isChatRoomLock = ((BaseApp) activity.getApplication()).isChatroomLock();
        this.listener = listener;

        // The adapter is created only after identity and the other fields are set, because its
        // constructor calls initData, which reads them to build the list.
        RoomMoreAdapter adapter = new RoomMoreAdapter(context);
        // With four columns, the six-cell menu fills one row and half of a second, and the
        // four-cell menu fits in a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        functionRecycler.setLayoutManager(layoutManager);
        functionRecycler.setAdapter(adapter);

        // A transparent window background and a dim amount of 0 leave the screen behind the sheet
        // visible and undarkened.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0f;
        getWindow().setAttributes(params);
    }

    /**
     * Opens InviteClanDialog, and when the user confirms the invite, logs an analytics event and
     * passes 1000 to listener.onCallClan.
     */
    private void inviteClan() {
        new InviteClanDialog(getContext(), true, null, new InviteClanDialog.OnInviteClanClick() {
            @Override
            public void onInviteClick() {
                MobclickAgent.onEvent(getContext(), "FM7_2_2");
                listener.onCallClan(1000);
            }

            @Override
            public void onAgreeInviteClick() {

            }
        }).show();
    }


    /**
     * One menu cell: the drawable and string resource ids that onBindViewHolder shows, plus the
     * action that skip runs on tap.
     */
    abstract class RoomMoreItem {
        int resId;
        int stringId;

        abstract void skip();
    }

    class RoomMoreAdapter extends RecyclerView.Adapter<RoomMoreAdapter.RoomMoreHolder> {

        private Context context;
        private LayoutInflater inflater;
        private List<RoomMoreItem> list;

        public RoomMoreAdapter(Context context){
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            initData();
        }

       private void showSetPasswordDialog(boolean isSetPassword) {
            dismiss();
            new InputRoomPwdDialog(getContext(), roomId, isSetPassword, listener).show();
        }

        @NonNull
        @Override
        public RoomMoreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.dialog_item_more_function, parent, false);
            RoomMoreHolder holder = new RoomMoreHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RoomMoreHolder holder, int position) {
            RoomMoreItem item = list.get(position);
            holder.imageView.setImageResource(item.resId);
            holder.textView.setText(item.stringId);

            // A new listener is set on every bind, so a recycled cell runs the action of the item
            // now at its position and not the one it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    if (!ButtonUtils.isFastDoubleClick()) {
                        item.skip();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Builds all six cells, then adds them by role. An identity of LocalConfig.CLAN_CHIEF or
         * higher gets theme, wheel, lucky number, clan invite, slot machine and lottery in that
         * order, and any lower identity gets only the last four. For example, an identity one
         * below CLAN_CHIEF yields four cells, starting with lucky number.
         */
        private void initData() {
            list = new ArrayList<>();

            RoomMoreItem theme = new RoomMoreItem() {//主题
                @Override
                void skip() {
                    // Listener-based actions dismiss the sheet first and then let the listener
                    // open the next screen for this roomId.
                    dismiss();
                    listener.onBuyTheme(roomId);
                }
            };
            theme.resId = R.mipmap.ic_zhuti;
            theme.stringId = R.string.theme;

            RoomMoreItem luckWheel = new RoomMoreItem() {//大转盘
                @Override
                void skip() {
                    dismiss();
                    listener.showMPWheel(roomId);
                }
            };
            luckWheel.resId = R.mipmap.icon_mp_wheel;
            luckWheel.stringId = R.string.lucky_wheel;

            RoomMoreItem luckNumber = new RoomMoreItem() {//吉祥号
                @Override
                void skip() {
                    dismiss();
                    listener.onSendLuckNum();
                }
            };
            luckNumber.resId = R.mipmap.ic_dice;
            luckNumber.stringId = R.string.lucky_number;

            RoomMoreItem inviteLook = new RoomMoreItem() {//邀请家族
                @Override
                void skip() {
                    MobclickAgent.onEvent(context, "FM7_20_2");
                    dismiss();
                    inviteClan();
                }
            };
            inviteLook.resId = R.mipmap.ic_invite_clan;
            inviteLook.stringId = R.string.invite_clan;

            RoomMoreItem LaoHu = new RoomMoreItem() {//老虎机
                @Override
                void skip() {
                    // SlotMachinePop is started as an activity with isPop set to true, and the
                    // sheet is dismissed only after startActivity returns.
                    Intent intent = new Intent(getContext(), SlotMachinePop.class);
                    intent.putExtra("isPop", true);
                    getContext().startActivity(intent);
                    dismiss();
                }
            };
            LaoHu.resId = R.mipmap.ic_laohuji;
            LaoHu.stringId = R.string.slot_machine;

            RoomMoreItem  lottery = new RoomMoreItem() {//彩票
                @Override
                void skip() {
                    // Loads the page that LocalUrl.getChatRoomActivityUrl builds from
                    // InfoDetail._id, then closes the sheet.
                    WebViewAcitivity.startThis(getContext(), LocalUrl.getChatRoomActivityUrl(InfoDetail._id), false);
                    dismiss();
                }
            };
            lottery.resId = R.mipmap.ic_caipiao;
            lottery.stringId = R.string.lottery;

            LogUtil.i("RoomMoreItem==", "identity==" + identity + "mpVisibility==" + mpVisibility);
            if (identity >= LocalConfig.CLAN_CHIEF) {
                list.add(theme);//主题
                list.add(luckWheel);//大转盘
                list.add(luckNumber);//吉祥号
                list.add(inviteLook);//邀请家族
                list.add(LaoHu);//老虎机
                list.add(lottery);//彩票
            } else {
                list.add(luckNumber);//吉祥号
                list.add(inviteLook);//邀请家族
                list.add(LaoHu);//老虎机
                list.add(lottery);//彩票
            }
        }

        /**
         * Its fields are filled through RoomMoreDialog$RoomMoreAdapter$RoomMoreHolder_ViewBinding,
         * which needs image_view and text_view inside dialog_item_more_function.
         */
        class RoomMoreHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.image_view)
            AppCompatImageView imageView;
            @BindView(R.id.text_view)
            AppCompatTextView textView;

            public RoomMoreHolder(View inflate) {
                super(inflate);
                ButterKnife.bind(this, inflate);
            }
        }

    }

}
