/*
 * Lists HotApprentice users in a RecyclerView, drawing an entry whose id is "alread_bottom" as an
 * end-of-list footer. Each normal row shows name, avatar, level badge and gender icon. Tapping the
 * row opens user details, and the button asks for confirmation before a mentor request is posted.
 * setData swaps in a whole new list and redraws every row.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.HotApprentice;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.engine.mentor.PostMentorRequest;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.activity.NewUserDetailsActivity;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApprenticeRecommendAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final int NORMAL_LAYOUT = 0;
    private final int FOOTER_LAYOUT = 1;
    private Context mContext;
    private LayoutInflater inflater;
    private List<HotApprentice> list;

    public ApprenticeRecommendAdapter(Context context, List<HotApprentice> list) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void setData(List<HotApprentice> datas) {
        // Keeps the caller's list object itself, so later changes to that list show up once
        // notified.
        list = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is an ordinary list entry marked by this id, so it counts in getItemCount and
        // must carry a non-null _id like every other entry.
        if (list.get(position).get_id().equals("alread_bottom")) {
            return FOOTER_LAYOUT;
        }
        return NORMAL_LAYOUT;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case FOOTER_LAYOUT:
                //底部
                v = inflater.inflate(R.layout.item_alread_bottom, parent, false);
                return new AlreadBottomHolder(v);
            case NORMAL_LAYOUT:
                //正常item
                v = inflater.inflate(R.layout.item_apprentice_recommend, parent, false);
                return new GuideRecommendHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders have nothing to fill.
        if (holder instanceof GuideRecommendHolder) {
            bindData((GuideRecommendHolder) holder, position);
        }
    }

    private void bindData(GuideRecommendHolder holder, int position) {
        HotApprentice hotApprentice = list.get(position);
        //名字
        holder.userName.setText(hotApprentice.getNick_name());
        //头像
        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(hotApprentice.getAvatar()), holder.userAvatar);
        //等级
        int level = hotApprentice.getLevel();
        holder.userLevel.setText(level + "");
        // The badge is picked by the first threshold the level exceeds, e.g. 35 gets level_30_up,
        // exactly 50 gets level_40_up, and 10 or below gets level_10_down.
        if (level > 50) {
            holder.userLevel.setBackgroundResource(R.mipmap.level_50_up);
        } else if (level > 40) {
            holder.userLevel.setBackgroundResource(R.mipmap.level_40_up);
        } else if (level > 30) {
            holder.userLevel.setBackgroundResource(R.mipmap.level_30_up);
        } else if (level > 20) {
            holder.userLevel.setBackgroundResource(R.mipmap.level_20_up);
        } else if (level > 10) {
            holder.userLevel.setBackgroundResource(R.mipmap.level_10_up);
        } else {
            holder.userLevel.setBackgroundResource(R.mipmap.level_10_down);
        }
        //男女
        String gender = hotApprentice.getGender();
        // "male" and "female" pick their icons, and empty or null falls back to the girl icon. Any
        // other value leaves whichever icon the recycled row last showed.
        if (!TextUtils.isEmpty(gender)) {
            switch (gender) {
                case "male":
                    holder.userGender.setImageResource(R.mipmap.signup_boy_down);
                    break;
                case "female":
                    holder.userGender.setImageResource(R.mipmap.signup_girl_down);
                    break;
            }
        } else {
            holder.userGender.setImageResource(R.mipmap.signup_girl_down);
        }
        //收徒
        holder.takeTeacherBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    reciveApprenticeDialog(hotApprentice);
                }
            }
        });

        holder.item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    //用户详情
                    NewUserDetailsActivity.startThis(mContext, hotApprentice.get_id());
                }
            }
        });
    }

    /**收徒dialog*/
    private void reciveApprenticeDialog(final HotApprentice hotApprentice) {
        MyAlertDialog alertDialog = new MyAlertDialog(mContext, new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                // 收徒
                takeApprenticer(hotApprentice.get_id(), hotApprentice.getLevel());
            }
        });
        // Only the positive button, ensure, goes on to takeApprenticer; the other button just
        // closes the dialog.
        alertDialog.showAlertDialog(UIUtil.getString(R.string.are_you_sure_recive_apprentice), UIUtil.getString(R.string.ensure), UIUtil.getString(R.string.think_about_it));
    }

    /**
     * 收徒
     */
    private void takeApprenticer(String userid, int level) {
        // A user at or above MENTOR_LEVEL is refused locally with a toast, and no request is sent.
        if (level >= LocalConfig.MENTOR_LEVEL) {
            ToastUtil.getIntance().showToast(R.string.other_alread_come_teacher);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Request body asking to build a master relation to the chosen user.
        map.put("to_userid", userid);
        map.put("type", "master");
        map.put("action", "build");

        new PostMentorRequest(map, new RetrofitCallback() {
            @Override
            public void onSuccess(String tag, String object) throws JSONException {
                JSONObject jsonObject = new JSONObject(object);
                jsonObject.optString("msg");
                // On success the same fixed toast is shown whatever the response contains.
                ToastUtil.getIntance().showToast(R.string.msg_success_wait);
            }

            @Override
            public void onFail(String tag, String error, String msg) {
                // The server's error text is shown as a long toast.
                ToastUtil.getIntance().showLongToast(error);
            }
        });
    }


    /**
     * 底部布局
     */
    class AlreadBottomHolder extends RecyclerView.ViewHolder {
        /**
         * Holds only the inflated item_alread_bottom view, and onBindViewHolder never binds it.
         */
        public AlreadBottomHolder(View v) {
            super(v);
        }

    }

    /**
     * 推荐的条目
     */
    class GuideRecommendHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view)
        RelativeLayout item_view;
        @BindView(R.id.user_avatar_img)
        AppCompatImageView userAvatar;
        @BindView(R.id.user_name_text)
        TextView userName;
        @BindView(R.id.user_gender_img)
        AppCompatImageView userGender;
        @BindView(R.id.user_level_text)
        TextView userLevel;
        @BindView(R.id.take_teacher_btn)
        Button takeTeacherBtn;

        public GuideRecommendHolder(View v) {
            super(v);
            // Fills the six fields from the row through its companion ViewBinding class, so the
            // holder is ready as soon as onCreateViewHolder returns it.
            ButterKnife.bind(this, v);
        }
    }

}
