/*
 * Shows a dialog listing a user's mentor-relationship partners as avatars in a grid, with one
 * action button. The button's label, background and enabled state depend on whether the profile is
 * the signed-in user's and on how both users' levels compare with LocalConfig.MENTOR_LEVEL. The
 * constructor does all setup through initView, which binds views, wires listeners, configures the
 * button and then either fills the grid through RelationAdapter or shows an empty-state panel.
 * Tapping an avatar reports that list entry to the DialogOnItemClick listener and closes the
 * dialog. Tapping the action button closes the dialog and reports mentor_type, the one value
 * carried from setup to the click.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.GetMentorList;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.mylistener.onMultiClickListener;
import com.SelsaNor.Wala.ui.activity.WebViewAcitivity;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class RelationDialog extends Dialog {

    //获取屏幕的高和宽
    private int getScreenHeight() {
        return ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

    private int getScreenWidth() {
        return ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }
    /**
     * Receives both avatar taps and action-button taps and is called without a null check, so the
     * listener passed to the constructor must not be null.
     */
    private DialogOnItemClick dialogOnItemClick;

    /**
     * dialogOnItemClickListener gets the tapped list entry; dialogBtnListener gets the mentor_type
     * value held when the action button is pressed.
     */
    public interface DialogOnItemClick {
        void dialogOnItemClickListener(GetMentorList.DataBean.ListBean bean);

        void dialogBtnListener(String mentor_type);
    }

    private Context context;

    private ImageButton exitDialogBtn;
    private TextView mentor_dialog_title,mentor_apprentice_ta_apprentice,mentor_list_no_title,mentor_list_no_text;
    private RelationAdapter relationAdapter;
    private Button mentor_apprentice_bg;
    private GridView onlineRecy;
    private RelativeLayout mentor_list_full,mentor_list_no;
    private ImageView help_btn;
    private String mentor_type = "0";//0 添加师傅+徒弟  1 添加师傅  2添加徒弟

    /**
     * id is the profile owner's id, compared with InfoDetail._id to tell the user's own profile
     * from someone else's. androidLevel is the profile owner's level. ta_type picks the heading
     * for another user's non-empty list. list must not be null. context is cast to Activity when
     * the dialog is cancelled.
     */
    public RelationDialog(Context context,int androidLevel,String id,String ta_type,List<GetMentorList.DataBean.ListBean> list,DialogOnItemClick listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.dialogOnItemClick = listener;
        initView(context,id,list,ta_type,androidLevel);
    }

    /**
     * Views are looked up before setListener, which dereferences them, and setContentView runs
     * last, after every view has been configured.
     */
    private void initView(Context context,String id,List<GetMentorList.DataBean.ListBean> list,String ta_type,int androidLevel) {
        //获取root view
        View view = View.inflate(context, R.layout.dialog_personal_mentor, null);
        LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is the screen width in pixels minus 80, so a 1080-pixel screen gives a 1000-pixel
        // dialog; height wraps the content.
        lparam.width = getScreenWidth() - 80;//设置Dialog宽度
        //声明view
        exitDialogBtn = (ImageButton) view.findViewById(R.id.mentor_exit_dialog_btn);
        onlineRecy = (GridView) view.findViewById(R.id.mentor_apprentice_list);
        help_btn = (ImageView) view.findViewById(R.id.mentor_dialog_help);
        mentor_apprentice_bg = (Button) view.findViewById(R.id.mentor_apprentice_bg);
        mentor_dialog_title = (TextView) view.findViewById(R.id.mentor_dialog_title);
        mentor_apprentice_ta_apprentice = (TextView) view.findViewById(R.id.mentor_apprentice_ta_apprentice);
        mentor_list_full = (RelativeLayout) view.findViewById(R.id.mentor_list_full);
        mentor_list_no = (RelativeLayout) view.findViewById(R.id.mentor_list_no);
        mentor_list_no_title = (TextView) view.findViewById(R.id.mentor_list_no_title);
        mentor_list_no_text = (TextView) view.findViewById(R.id.mentor_list_no_text);
        setListener();
        // Reset to the both-roles value. Only the own-profile branches below change it, so on
        // another user's profile an enabled button reports "0".
        mentor_type = "0";
        //设置button
        if (!id.equals(InfoDetail._id)){
            initBtn(androidLevel);
        }

        if (list.size()>0){
            mentor_list_full.setVisibility(View.VISIBLE);
            mentor_list_no.setVisibility(View.GONE);
            // Own profile: the button is always enabled, and mentor_type follows the user's own
            // level. Below MENTOR_LEVEL means looking for a master ("1"); otherwise it means
            // looking for an apprentice ("2").
            if (InfoDetail._id.equals(id)){//如果是我自己
                mentor_apprentice_bg.setBackgroundResource(R.mipmap.relation_dialog_btn);
                mentor_apprentice_bg.setEnabled(true);
                mentor_dialog_title.setText(R.string.me_mentor);
                if (InfoDetail.user_level.getUser_level()<LocalConfig.MENTOR_LEVEL){
                    mentor_apprentice_ta_apprentice.setText(R.string.me_master);
                    mentor_apprentice_bg.setText(R.string.i_want_master);
                    mentor_type = "1";//添加师傅
                }else{
                    mentor_apprentice_ta_apprentice.setText(R.string.me_apprentice);
                    mentor_apprentice_bg.setText(R.string.i_want_apprention);
                    mentor_type = "2";//添加徒弟
                }
            }else{//如果是别人
                // For another user the heading comes from ta_type; null or any value other than
                // "master" shows the apprentice heading.
                if (ta_type!=null&&ta_type.equals("master")){//看别人师傅
                    mentor_apprentice_ta_apprentice.setText(R.string.ta_master);
                }else{
                    mentor_apprentice_ta_apprentice.setText(R.string.ta_apprentice);
                }
            }
            initAdapter(list);
        }else{
            // Empty list: the grid is hidden and the empty panel gets a title and message. For
            // another user the choice rests on androidLevel, not on ta_type.
            mentor_list_full.setVisibility(View.GONE);
            mentor_list_no.setVisibility(View.VISIBLE);
            if (InfoDetail._id.equals(id)){
                mentor_apprentice_bg.setBackgroundResource(R.mipmap.relation_dialog_btn);
                mentor_apprentice_bg.setEnabled(true);
                mentor_dialog_title.setText(R.string.me_mentor);
                if (InfoDetail.user_level.getUser_level()<LocalConfig.MENTOR_LEVEL){//我的师傅
                    mentor_list_no_title.setText(R.string.me_master);
                    mentor_list_no_text.setText(R.string.Ta_no_4);
                    mentor_apprentice_bg.setText(R.string.i_want_master);
                    mentor_type = "1";//添加师傅
                }else{//我的徒弟
                    mentor_list_no_title.setText(R.string.me_apprentice);
                    mentor_list_no_text.setText(R.string.Ta_no_3);
                    mentor_apprentice_bg.setText(R.string.i_want_apprention);
                    mentor_type = "2";//添加徒弟
                }
            }else{//别人
                if (androidLevel<LocalConfig.MENTOR_LEVEL){//ta师傅
                    mentor_list_no_title.setText(R.string.ta_master);
                    mentor_list_no_text.setText(R.string.Ta_no_2);
                }else{//ta徒弟
                    mentor_list_no_title.setText(R.string.ta_apprentice);
                    mentor_list_no_text.setText(R.string.Ta_no_1);
                }
            }
        }
        //将布局设置给Dialog
        super.setContentView(view, lparam);
        // On cancel, outside-touch cancelling is enabled only while the host Activity is not
        // finishing and the dialog is still showing. context must be an Activity, or the cast here
        // fails.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                if (!((Activity) context).isFinishing() && isShowing()) {
                    setCanceledOnTouchOutside(true);
                } else {
                    setCanceledOnTouchOutside(false);
                }
            }
        });
    }

    private void initAdapter(List<GetMentorList.DataBean.ListBean> list) {
        relationAdapter = new RelationAdapter(context,list,dialogOnItemClick);
        onlineRecy.setAdapter(relationAdapter);
    }

    /**
     * Enables the button only when exactly one of the two users is at or above MENTOR_LEVEL. For
     * example, own level at or above and theirs below gives person_apprentice_text, enabled. Both
     * at or above gives ta_finish_mentor, disabled. Both below gives not_apprentice, disabled.
     */
    private void initBtn(int androidLevel) {
        if (InfoDetail.user_level.getUser_level()>=LocalConfig.MENTOR_LEVEL){
            if (androidLevel<LocalConfig.MENTOR_LEVEL){
                mentor_apprentice_bg.setText(R.string.person_apprentice_text);
                initbtnClick(true);
            }else{
                mentor_apprentice_bg.setText(R.string.ta_finish_mentor);
                initbtnClick(false);
            }
        }else{
            if (androidLevel>=LocalConfig.MENTOR_LEVEL){
                mentor_apprentice_bg.setText(R.string.person_master_text);
                initbtnClick(true);
            }else{
                mentor_apprentice_bg.setText(R.string.not_apprentice);
                initbtnClick(false);
            }
        }
    }

    /**
     * Keeps background and enabled state in step: the gray image always goes with a disabled
     * button.
     */
    private void initbtnClick(boolean isClick) {
        if (isClick){
            mentor_apprentice_bg.setBackgroundResource(R.mipmap.relation_dialog_btn);
            mentor_apprentice_bg.setEnabled(true);
        }else{
            mentor_apprentice_bg.setBackgroundResource(R.mipmap.relation_dialog_btn_gray);
            mentor_apprentice_bg.setEnabled(false);
        }
    }

    private void setListener() {
        exitDialogBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // A tap that ButtonUtils.isFastDoubleClick flags is ignored, and dismiss is only
                // called while the dialog is showing.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        help_btn.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                WebViewAcitivity.startThis(context, LocalUrl.getMentorRelationRuleUrl(), false);
            }
        });
        mentor_apprentice_bg.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                //添加师傅/添加徒弟
                dismiss();
                // The dialog is dismissed before the callback runs, and the callback receives
                // whatever mentor_type initView left: "0", "1" or "2".
                dialogOnItemClick.dialogBtnListener(mentor_type);
            }
        });

    }

    /**
     * Non-static inner adapter for the grid. It uses the dialog's context field for image loading
     * and the dialog's dismiss. It keeps a reference to the list it was given rather than copying
     * it.
     */
    public class RelationAdapter extends BaseAdapter {

        private DialogOnItemClick dialogOnItemClick;
        private List<GetMentorList.DataBean.ListBean> list;
        private LayoutInflater inflater;

        public RelationAdapter(Context context, List<GetMentorList.DataBean.ListBean> list,DialogOnItemClick dialogOnItemClick) {
            this.inflater = LayoutInflater.from(context);
            this.dialogOnItemClick = dialogOnItemClick;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public GetMentorList.DataBean.ListBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // An item's id is simply its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated and its ViewHolder stored as the view's tag only when no
            // recycled view is offered; a recycled view reuses its tagged holder.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_dialog_relation, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            GetMentorList.DataBean.ListBean item = list.get(position);
            GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(item.getAvatar()), holder.userImg);
            // A new listener is set on every bind, so a recycled view reports the entry at its
            // current position. It reports the entry first and then dismisses the dialog.
            holder.userImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    dialogOnItemClick.dialogOnItemClickListener(item);
                    dismiss();
                }
            });
            return convertView;

        }

        /**
         * ButterKnife.bind fills userImg from the row view; the field is package-private so the
         * binding class can assign it.
         */
        public class ViewHolder {
            CircleImageView userImg;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

}
