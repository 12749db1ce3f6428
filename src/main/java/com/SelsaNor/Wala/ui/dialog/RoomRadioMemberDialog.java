/*
 * Shows a bottom sheet listing room members, with the online count as a header and a vertical list
 * of rows showing avatar, name, age, gender styling and an optional vehicle icon. Callers
 * construct it, may call setCountryClan, and then call initData. initData puts the mic list ahead
 * of the sorted chat-room list, drops duplicates and installs a new adapter. A row tap that is not
 * filtered as a fast double click logs an analytics event and passes the member to the
 * RoomRecyItemClickListener.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.myinterface.RoomRecyItemClickListener;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.List;

//房間成員
public class RoomRadioMemberDialog extends BottomSheetDialog {
    @BindView(R.id.online_num)
    AppCompatTextView onlineNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private Context mContext;
    private RoomRecyItemClickListener listener;
    private boolean isCountryClan = false;

    public RoomRadioMemberDialog(@NonNull Context context, RoomRecyItemClickListener listener) {
        super(context, R.style.BottomSheetCustomDialog);
        setContentView(R.layout.dialog_room_member);
        mContext = context;
        // Window styling sits in a try block, so any exception is printed and construction still
        // goes on to bind the views.
        try {
            ViewGroup view = (ViewGroup) getWindow().getDecorView();
            view.setBackgroundResource(android.R.color.transparent);
            getWindow().setDimAmount(0); // 取消遮罩
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Binding after setContentView lets Butter Knife find online_num and recycler_view under
        // the window decor view. The adapter is attached later, by initData.
        ButterKnife.bind(this);
        this.listener = listener;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setCountryClan(boolean countryClan) {
        isCountryClan = countryClan;
    }

    /**
     * Changes both arguments: chatRoomUsers is sorted by ChatRoomUser's own ordering, every mic
     * user is flagged as on mic, and chatRoomUsers is appended to micUserBeans, which becomes the
     * adapter's list. Mic users therefore come first. When the same member is in both lists, the
     * mic entry comes earlier and is the one removeDuplicate keeps.
     */
    public void initData(String num, List<ChatRoomUser> micUserBeans, List<ChatRoomUser> chatRoomUsers) {
        Collections.sort(chatRoomUsers);
        if (micUserBeans.size() > 0) {
            for (int i = 0; i < micUserBeans.size(); i++) {
                micUserBeans.get(i).setOnMic(true);
            }
        }
        // num fills the format argument of online_people_num exactly as given, with no parsing.
        onlineNum.setText(mContext.getString(R.string.online_people_num, num));
        micUserBeans.addAll(chatRoomUsers);
        RoomMemberAdapter adapter = new RoomMemberAdapter(mContext, micUserBeans, listener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Removes later duplicates in place by equals, keeps each first occurrence, and returns the
     * same list. j runs downward, so removing index j shifts only elements already checked for
     * this i. Example: [A,B,A,C,B] loses index 2 when i=0, giving [A,B,C,B], then loses index 3
     * when i=1, giving [A,B,C]. An empty or one-element list comes back unchanged, and the cost
     * grows with the square of the size.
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

    class RoomMemberAdapter extends RecyclerView.Adapter<RoomMemberAdapter.RoomMemberHolder> {
        private Context mContext;
        private LayoutInflater inflater;
        private List<ChatRoomUser> users;

        private RoomRecyItemClickListener listener;

        public RoomMemberAdapter(Context mContext, List<ChatRoomUser> items, RoomRecyItemClickListener listener) {
            this.mContext = mContext;
            this.inflater = LayoutInflater.from(mContext);
            // The list from initData is deduplicated here, before any row is bound.
            this.users = removeDuplicate(items);
            this.listener = listener;
        }

        @NonNull
        @Override
        public RoomMemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_dialog_radio_member, parent, false);
            return new RoomMemberHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RoomMemberHolder holder, int position) {
            ChatRoomUser item = users.get(position);

            LogUtil.i("RoomMemberAdapter",item.toString());
            GlideUtils.displayNetPic(mContext,LocalUrl.getPicUrl(item.getAvatar()),holder.userAvatarImg);
            holder.userNameTv.setText(item.getNick_name());
            holder.userAgeTv.setText(item.getAge());
            UIUtil.genderCirleBgLayout(item.getGender(), holder.userGenderImg, holder.userInfoLayout);
            // Both branches set visibility, so a recycled row never keeps the vehicle icon of a
            // member shown earlier. INVISIBLE keeps the icon's layout space.
            if (!TextUtils.isEmpty(item.getDriveVehicle())) {//设置车
                holder.drivierVehicleImg.setVisibility(View.VISIBLE);
                GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(item.getDriveVehicle()), holder.drivierVehicleImg);
            } else {
                holder.drivierVehicleImg.setVisibility(View.INVISIBLE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    if (!ButtonUtils.isFastDoubleClick()) {
                        MobclickAgent.onEvent(getContext(), "FM10_1_23");
                        // The listener may be null; the analytics event is logged either way.
                        if (listener != null) {
                            listener.onItemClick(v, true, item);
                        }
                    }
                }
            });

            holder.itemView.setTag(item);
        }

        @Override
        public int getItemCount() {
            return users == null ? 0 : users.size();
        }

        class RoomMemberHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.user_avatar_img)
            CircleImageView userAvatarImg;
            @BindView(R.id.user_name_tv)
            AppCompatTextView userNameTv;
            @BindView(R.id.user_info_layout)
            LinearLayoutCompat userInfoLayout;
            @BindView(R.id.user_gender_img)
            AppCompatImageView userGenderImg;
            @BindView(R.id.user_age_tv)
            AppCompatTextView userAgeTv;
            @BindView(R.id.drivier_vehicle_img)
            AppCompatImageView drivierVehicleImg;

            public RoomMemberHolder(View inflate) {
                super(inflate);
                ButterKnife.bind(this,inflate);
            }
        }
    }
}
