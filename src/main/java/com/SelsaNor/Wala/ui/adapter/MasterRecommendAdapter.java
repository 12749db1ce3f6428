/*
 * Shows a list of recommended mentors. An entry whose id is "alread_bottom" is drawn as a footer
 * row instead of a mentor card. Tapping a card opens that user's detail page. Tapping its button
 * first asks for confirmation, then posts a mentor request and shows a toast with the result.
 * setData replaces the whole list and redraws every row.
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

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.HotMaster;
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

public class MasterRecommendAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<HotMaster> list;

    private final int NORMAL_LAYOUT = 0;
    private final int FOOTER_LAYOUT = 1;//底部

    public MasterRecommendAdapter(Context context, List<HotMaster> list) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void setData(List<HotMaster> datas) {
        this.list = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must not be null, both here and after setData.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every entry needs a non-null id, since equals is called on it. Only the exact sentinel
        // id picks the footer layout.
        if (list.get(position).get_id().equals("alread_bottom")) {
            //已到底部
            return FOOTER_LAYOUT;
        } else {
            return NORMAL_LAYOUT;
        }
    }

    @Override
    public long getItemId(int position) {
        // Defers to the base class, which returns RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case NORMAL_LAYOUT:
                View view = inflater.inflate(R.layout.item_master_recommend, parent, false);
                return new GuideRecommendHolder(view);
            case FOOTER_LAYOUT:
                View viewFooterLayout = inflater.inflate(R.layout.item_alread_bottom, parent, false);
                return new AlreadBottomHolder(viewFooterLayout);
            default:
                // getItemViewType only returns 0 or 1, so this branch is not reached by this
                // adapter's own types.
                return null;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Footer holders have nothing to bind.
        if (holder instanceof GuideRecommendHolder) {
            bindData((GuideRecommendHolder) holder, position);
        }
    }

    private void bindData(GuideRecommendHolder holder, int position) {
        final HotMaster hotMaster = list.get(position);

        holder.userName.setText(hotMaster.getNick_name());
        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(hotMaster.getAvatar()), holder.userAvatar);

        int level = hotMaster.getLevel();
        holder.userLevel.setText(level + "");
        // The tiers use strict greater-than, so each boundary falls into the lower tier. For
        // example, 50 gets level_40_up, 41 gets level_40_up, and 10 gets level_10_down.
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

        String gender = hotMaster.getGender();
        // A null or empty gender shows the girl icon. Any other non-empty value besides "male" or
        // "female" sets no icon, so a recycled view keeps whatever image it already had.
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

        holder.takeTeacherBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The click is dropped whenever ButtonUtils.isFastDoubleClick reports true. The
                // same check guards the card click below.
                if (!ButtonUtils.isFastDoubleClick()) {
                    takeTeacherDialog(hotMaster);
                }
            }
        });

        holder.item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    // Opens the detail page with the mentor's id, the same id used for the footer
                    // check.
                    NewUserDetailsActivity.startThis(mContext, hotMaster.get_id());
                }
            }
        });
    }

    private void takeTeacherDialog(final HotMaster master) {
        // takeTeacher runs only from the dialog's positive callback.
        new MyAlertDialog(mContext, new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                takeTeacher(master.get_id());
            }
        }).showAlertDialog(UIUtil.getString(R.string.are_you_sure_take_teacher), UIUtil.getString(R.string.ensure), UIUtil.getString(R.string.think_about_it));
    }

    private void takeTeacher(String masterID) {
        // The request body names the chosen mentor as to_userid, with type "apprentice" and action
        // "build".
        Map<String, String> map = new HashMap<>();
        map.put("to_userid", masterID);
        map.put("type", "apprentice");
        map.put("action", "build");

        new PostMentorRequest(map, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                // On success a fixed string resource is shown and the returned code and msg are
                // ignored. On failure the server's msg is shown as a long toast.
                ToastUtil.getIntance().showToast(R.string.msg_success_wait);
            }

            @Override
            public void onFail(String code, String msg, String jsonResult) {
                ToastUtil.getIntance().showLongToast(msg);
            }
        });
    }

    /**
     * The footer row has no fields; its layout is shown as inflated.
     */
    class AlreadBottomHolder extends RecyclerView.ViewHolder {

        public AlreadBottomHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The fields are package-private so that the binding class in the same package can assign them
     * when ButterKnife.bind runs in the constructor.
     */
    class GuideRecommendHolder extends RecyclerView.ViewHolder {

        RelativeLayout item_view;

        AppCompatImageView userAvatar;

        TextView userName;

        AppCompatImageView userGender;

        TextView userLevel;

        Button takeTeacherBtn;

        public GuideRecommendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
