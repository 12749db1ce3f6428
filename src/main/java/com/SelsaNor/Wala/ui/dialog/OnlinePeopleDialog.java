/*
 * Shows a dialog with a grid of chat room users, each cell with an avatar and a nickname. The
 * constructor stores the pick callback and then builds the view, so the callback is ready before
 * the adapter receives it. Tapping an avatar passes that user to DialogOnItemClick and closes the
 * dialog. The close button also dismisses it. Both taps go through Tracker.onClick and are ignored
 * when ButtonUtils reports a fast double click. The adapter is an inner class and shares the
 * dialog's context and dismiss().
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
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class OnlinePeopleDialog extends Dialog {
    private ImageButton exitDialogBtn;
    /**
     * Also read by OnlineAdapter.getView to load avatars, since the adapter keeps no context of
     * its own.
     */
    private Context context;
    private OnlineAdapter onlineAdapter;
    private GridView onlineRecy;
    private DialogOnItemClick dialogOnItemClick;

    public OnlinePeopleDialog(Context context, List<ChatRoomUser> currentList,
                              DialogOnItemClick dialogOnItemClick) {
        super(context, R.style.CustomDialog);
        this.context = context;
        // Must be set before initView, because initView hands this field to the adapter; swapped,
        // the adapter would hold null.
        this.dialogOnItemClick = dialogOnItemClick;
        initView(context, currentList);
    }

    private void initView(Context context,  List<ChatRoomUser> currentList) {
        View view = View.inflate(context, R.layout.online_people_dialog, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Width is the full screen width minus 60 pixels, e.g. 1080 − 60 = 1020; height stays
        // wrap_content.
        params.width = (this.getScreenWidth() - 60);
        exitDialogBtn=(ImageButton)view.findViewById(R.id.exit_dialog_btn);
        onlineRecy=(GridView) view.findViewById(R.id.online_people_recy);

        onlineAdapter = new OnlineAdapter(context, currentList,
                dialogOnItemClick);


        onlineRecy.setAdapter(onlineAdapter);

        // Runs after exitDialogBtn is found, since setListener attaches to it.
        setListener();
        super.setContentView(view, params);

        this.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Treats the constructor context as an Activity. Outside-touch cancelling is
                // turned on only while that Activity is not finishing and the dialog is still
                // showing, and turned off otherwise.
                if (!((Activity) context).isFinishing() && isShowing()) {
                    setCanceledOnTouchOutside(true);
                } else {
                    setCanceledOnTouchOutside(false);
                }
            }
        });
    }

    private void setListener() {
        exitDialogBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    // The isShowing check keeps dismiss from running on a dialog that is already
                    // closed.
                    if (isShowing()) dismiss();
                }
            }
        });
    }

    private int getScreenHeight() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    public class OnlineAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        /**
         * Holds the caller's list by reference, not a copy, so count and items always reflect that
         * list.
         */
        private List<ChatRoomUser> list;
        private DialogOnItemClick dialogOnItemClick;

        public OnlineAdapter(Context context,
                             List<ChatRoomUser> list, DialogOnItemClick dialogOnItemClick) {
            inflater = LayoutInflater.from(context);
            this.dialogOnItemClick = dialogOnItemClick;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public ChatRoomUser getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, so ids are not stable when the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A new row view is inflated only when no recycled one is offered; its holder is
            // stored as the tag so reuse skips the view lookups.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.online_people_dialog_item,
                        parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ChatRoomUser item = list.get(position);
            // The context here is the outer dialog's field. The avatar value is turned into a full
            // URL by LocalUrl.getPicUrl before Glide loads it.
            GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(item.getAvatar())
                    , holder.userImg);

            holder.userName.setText(item.getNick_name());
            // Reset on every bind, so a recycled cell's listener points at the item now shown
            // rather than the earlier one.
            holder.userImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    if (!ButtonUtils.isFastDoubleClick()) {
                        dialogOnItemClick.dialogOnItemClickListener(item);
                        // This is the outer dialog's dismiss, so a pick reports the user first and
                        // then closes the whole dialog.
                        dismiss();
                    }
                }
            });
            return convertView;
        }

        public class ViewHolder {
            CircleImageView userImg;
            TextView userName;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }


    }


    public interface DialogOnItemClick {
        void dialogOnItemClickListener(ChatRoomUser chatRoomUser);
    }
}
