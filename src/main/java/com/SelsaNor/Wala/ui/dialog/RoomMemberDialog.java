/*
 * Shows a bottom sheet listing chat-room members in a vertical RecyclerView under an online-count
 * header. The constructor sets the layout, makes the window background transparent without
 * dimming, binds views with ButterKnife and installs the layout manager. initData then sorts the
 * member list, writes the count and attaches a RoomMemberAdapter, whose constructor removes
 * duplicate entries in place. Each row shows avatar, name, age, gender, level, headwear frame,
 * vehicle, mic state and special-number icon. A row tap goes to the RoomRecyItemClickListener
 * given to the constructor.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.myinterface.RoomRecyItemClickListener;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.List;

public class RoomMemberDialog extends BottomSheetDialog {

    private Context mContext;
    private RoomRecyItemClickListener listener;
    /**
     * recyclerView and onlineNum are filled by ButterKnife.bind(this) in the constructor, so they
     * stay null before it runs and must not be private.
     */
    RecyclerView recyclerView;
    AppCompatTextView onlineNum;
    private boolean isCountryClan = false;

    /**
     * Read on each row bind, so a change only affects rows bound after the call; call it before
     * initData to cover every row.
     */
    public void setCountryClan(boolean countryClan) {
        isCountryClan = countryClan;
    }

    public RoomMemberDialog(Context context, RoomRecyItemClickListener l) {
        super(context,R.style.BottomSheetCustomDialog);
        // The content view must be set before ButterKnife.bind, which looks up the bound views in
        // it.
        setContentView(R.layout.dialog_room_member);
        mContext = context;
        // Any exception while restyling the window is printed and ignored, so the dialog still
        // builds with its default background and dim.
        try{
            ((ViewGroup) this.getWindow().getDecorView())
                    .setBackgroundResource(android.R.color.transparent);
            this.getWindow().setDimAmount(0.0f);

        }catch (Exception e){
            e.printStackTrace();
        }
        ButterKnife.bind(this);
        listener = l;
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    public void initData(String  actualCount, List<ChatRoomUser> usersOnMic, List<ChatRoomUser> totalUserList) {
         // Sorts the caller's list in place using ChatRoomUser's own compareTo; a null list throws
         // here.
         Collections.sort(totalUserList);
        // actualCount is shown as given through the online_people_num format string. It is not
        // derived from the list, so it can differ from the number of rows.
        onlineNum.setText(mContext.getString(R.string.online_people_num,actualCount));
        //去掉重复的用户数据
        RoomMemberAdapter adapter = new RoomMemberAdapter(mContext, totalUserList, listener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Removes each later entry that equals an earlier one, keeping first occurrences, and returns
     * the same list it changed. The inner loop walks down from the end, so a removal never shifts
     * an index still to be checked. Example: [A,B,A,C,B] loses the A at index 2 when i=0, giving
     * [A,B,C,B], then the last B when i=1, giving [A,B,C]. Lists with zero or one entry are
     * returned unchanged.
     */
    public List removeDuplicate(List list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * Inner adapter that reads the dialog's isCountryClan at bind time. It keeps the deduplicated
     * list, which is the same object the caller passed to initData.
     */
    class RoomMemberAdapter extends RecyclerView.Adapter<RoomMemberAdapter.RoomMemberHolder> {

        private Context mContext;
        private List<ChatRoomUser> users;
        private LayoutInflater inflater;
        private RoomRecyItemClickListener listener;

        public RoomMemberAdapter(Context context, List<ChatRoomUser> users, RoomRecyItemClickListener l) {
            mContext = context;
            inflater = LayoutInflater.from(context);
            this.users = removeDuplicate(users);
            listener = l;
        }

        @Override
        public RoomMemberHolder onCreateViewHolder( ViewGroup parent,  int viewType) {
            View view = inflater.inflate(R.layout.item_dialog_room_member, parent, false);
            RoomMemberHolder holder = new RoomMemberHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder( RoomMemberHolder holder,  int position) {
            // Every optional view below gets its visibility set in both branches, because holders
            // are recycled and would otherwise keep an earlier member's state.
            final ChatRoomUser item = users.get(position);
            LogUtil.i("RoomMemberAdapter", item.toString());
            GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(item.getAvatar()), holder.userAvatarImg);
            holder.userNameTv.setText(item.getNick_name());
            holder.userAgeTv.setText(item.getAge());
            holder.userLevelTv.setVisibility(isCountryClan?View.GONE:View.VISIBLE);
            // getIsVip is a string. Boolean.parseBoolean counts only "true", ignoring case, as
            // VIP; null or anything else counts as not VIP.
            UIUtil.setVipTextColor(Boolean.parseBoolean(item.getIsVip()), R.color.xiehouBlack, holder.userNameTv);

            UIUtil.genderCirleBgLayout(item.getGender(), holder.userGenderImg, holder.userInfoLayout);
            // 等级
            UIUtil.levelLayout(item.getLevel(), holder.userLevelTv);
            //贵族头像框
            if (item.getHeadwearsWebp() != null&&!TextUtils.isEmpty(item.getHeadwearsWebp())) {
                // The webp headwear takes priority over the plain headwear. With neither, the
                // frame is made INVISIBLE, so the avatar keeps its place.
                holder.simpleDraweeView.setVisibility(View.VISIBLE);
                FrescoUtil.getInstance().loadImage(holder.simpleDraweeView,item.getHeadwearsWebp());
            } else if (item.getHeadwear() != null&&!TextUtils.isEmpty(item.getHeadwear())) {
                holder.simpleDraweeView.setVisibility(View.VISIBLE);
                FrescoUtil.getInstance().loadImage(holder.simpleDraweeView,item.getHeadwear());
            }  else {
                holder.simpleDraweeView.setVisibility(View.INVISIBLE);
            }
            // 座驾
            if (!TextUtils.isEmpty(item.getDriveVehicle())) {
                // INVISIBLE keeps the vehicle slot's space, while the special-number icon below
                // uses GONE and collapses.
                holder.drivierVehicleImg.setVisibility(View.VISIBLE);
                GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(item.getDriveVehicle()), holder.drivierVehicleImg);
            }else{
                holder.drivierVehicleImg.setVisibility(View.INVISIBLE);
            }

            if (item.isOnMic()) {
                holder.userMicStateImg.setVisibility(View.VISIBLE);
            } else {
                holder.userMicStateImg.setVisibility(View.INVISIBLE);
            }
            if(!TextUtils.isEmpty(item.getSpecialNum())){
                FrescoUtil.getInstance().loadImageByRes(holder.special_icon, R.mipmap.ic_special_num);
                holder.special_icon.setVisibility(View.VISIBLE);
            }else{
                holder.special_icon.setVisibility(View.GONE);
            }
            // The listener captures this row's item. A tap flagged by isFastDoubleClick is
            // ignored, a null listener is skipped, and true is passed on every tap.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    if (ButtonUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (null != listener) {
                        listener.onItemClick(view, true, item);
                    }
                }
            });
            // The member is stored as the row's tag so onViewAttachedToWindow can cast it back to
            // ChatRoomUser; that cast depends on the tag being set in every bind.
            holder.itemView.setTag(item);
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        @Override
        public void onViewAttachedToWindow(RoomMemberHolder holder) {
            super.onViewAttachedToWindow(holder);
            ChatRoomUser bean = (ChatRoomUser)holder.itemView.getTag();
            if(bean.getHeadwearsSvga() != null&&!TextUtils.isEmpty(bean.getHeadwearsSvga())){

            }
        }

        /**
         * Fields are package-private so ButterKnife.bind in the constructor can assign them
         * through the row binding class.
         */
        class RoomMemberHolder extends RecyclerView.ViewHolder {
            CircleImageView userAvatarImg;
            AppCompatTextView userNameTv;
            LinearLayoutCompat userInfoLayout;
            AppCompatImageView userGenderImg;
            AppCompatTextView userAgeTv;
            AppCompatTextView userLevelTv;
            AppCompatImageView drivierVehicleImg;
            AppCompatImageView userMicStateImg;

            SimpleDraweeView simpleDraweeView;
            SimpleDraweeView special_icon;

            public RoomMemberHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    private void showCharge(SVGAImageView image){
        if(image != null){
            image.setOnClickListener(view -> {
                Tracker.onClick(view);
                MobclickAgent.onEvent(mContext, "FM8_1_5");
                VipPowerDescDialog dialog1 = new VipPowerDescDialog(mContext, 0);
                dialog1.setCallback(new OpenVIPDialog.OpenVipCallback() {
                    @Override
                    public void onOpenStart() {

                    }

                    @Override
                    public void onOpenResult(boolean flag) {
                        if(flag){
                            BaseApp.getApplication().getUserInfo(true, new BaseApp.OnUpdateUserInfo() {
                                @Override
                                public void onUpdateSuccess() {

                                }
                            });
                        }
                    }
                });
                dialog1.show();
            });
        }
    }
}
