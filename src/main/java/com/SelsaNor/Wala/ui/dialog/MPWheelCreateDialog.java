/*
 * Shows a dialog where the user picks a cost and a player count for a wheel in a room, sets a flag
 * on the application, and sends a create request. On open, the model is asked for the option
 * lists. onCreateInfo fills two adapters and presets the first value of each list. Tapping a
 * header shows one list and hides the other. Picking a row writes the value into the header text
 * and closes both lists. The create button reads those header texts, stays disabled while the
 * request runs, and is enabled again by the model's result callbacks.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.callback.mpwheel.CreateWheelCallback;
import com.SelsaNor.Wala.model.MPWheelModel;
import com.SelsaNor.Wala.model.impl.MPWheelModelImpl;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.ui.activity.ChargeActivity;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.utilities.RongUtils;

import java.util.ArrayList;
import java.util.List;

public class MPWheelCreateDialog extends Dialog implements CreateWheelCallback {

    // Views are bound by MPWheelCreateDialog_ViewBinding
    RecyclerView mpCostRecycler;
    /**
     * The two option lists work as mutually exclusive drop-downs: the header handlers show at most
     * one of them, and picking a row hides both.
     */
    RecyclerView mpNumRecycler;
    AppCompatImageButton ruleBtn;
    AppCompatImageButton dismissBtn;
    RelativeLayout mpCostLayout;
    AppCompatTextView costTv;
    RelativeLayout mpUserNumLayout;
    AppCompatTextView userNumTv;
    AppCompatCheckBox checkBox;
    /**
     * A text view that acts as the create button; createWheel disables it and the result callbacks
     * enable it again.
     */
    AppCompatTextView createMPBtn;


    private MPWheelModel mpWheelModel;
    private Context mContext;
    private String roomId;
    private BaseApp baseApp;
    /**
     * costAdapter shows the row image and userAdapter hides it; both start empty until
     * onCreateInfo supplies data.
     */
    private MPAdapter costAdapter, userAdapter;

    public MPWheelCreateDialog(@NonNull Context context, String roomId) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        ViewGroup.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The width is the screen width minus 60 pixels, for example 1080 - 60 = 1020 on a
        // 1080-pixel screen, while the height wraps its content.
        params.width = RongUtils.getScreenWidth() - 60;
        int layoutRes = R.layout.dialog_mp_create_wheel;
        View view = View.inflate(context, layoutRes, null);
        setContentView(view, params);
        // Binding must come before initData and addListener, because both use the bound views and
        // would otherwise meet null fields.
        ButterKnife.bind(this, view);
        this.roomId = roomId;
        initData(context);
        addListener();
        baseApp = (BaseApp) mContext.getApplicationContext();
        // Opening the dialog sets the app-wide create-and-join flag to true; the check box
        // listener changes it later.
        baseApp.setCreateJoin(true);
    }

    /**
     * Sets up both lists and then asks the model for the option data; the model answers through
     * the CreateWheelCallback methods of this dialog.
     */
    private void initData(Context context) {
        mpWheelModel = new MPWheelModelImpl();
        LinearLayoutManager costLayout = new LinearLayoutManager(context);
        LinearLayoutManager userNumLayout = new LinearLayoutManager(context);
        mpCostRecycler.setLayoutManager(costLayout);
        mpNumRecycler.setLayoutManager(userNumLayout);
        costAdapter = new MPAdapter(context, true);
        userAdapter = new MPAdapter(context, false);
        mpCostRecycler.setAdapter(costAdapter);
        mpNumRecycler.setAdapter(userAdapter);
        // Runs last, so a callback reaches adapters that are already attached.
        mpWheelModel.createWheelInfo(this);
    }

    private void addListener() {
        ruleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                MobclickAgent.onEvent(mContext, "FM7_26_4");
                new MPWheelRuleDialog(mContext).show();
            }
        });
        dismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                MobclickAgent.onEvent(mContext, "FM7_26_3");
                dismiss();
            }
        });
        mpCostLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // An empty list is never shown, so tapping the header before the data arrives does
                // nothing.
                int size = costAdapter.getItemCount();
                if (size > 0) {
                    mpCostRecycler.setVisibility(View.VISIBLE);
                    mpNumRecycler.setVisibility(View.GONE);
                }
            }
        });
        mpUserNumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                int size = userAdapter.getItemCount();
                if (size > 0) {
                    mpCostRecycler.setVisibility(View.GONE);
                    mpNumRecycler.setVisibility(View.VISIBLE);
                }
            }
        });
        costAdapter.setItemClickListener(new OnRecyItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The chosen string becomes the header text, which createWheel later sends as the
                // cost.
                String costStr = costAdapter.getItem(position);
                costTv.setText(costStr);
                mpCostRecycler.setVisibility(View.GONE);
                mpNumRecycler.setVisibility(View.GONE);
                // Only these five cost values record an analytics event; any other value just
                // updates the text.
                switch (costStr) {
                    case "1000":
                        MobclickAgent.onEvent(mContext, "FM7_26_7");
                        break;
                    case "2000":
                        MobclickAgent.onEvent(mContext, "FM7_26_8");
                        break;
                    case "5000":
                        MobclickAgent.onEvent(mContext, "FM7_26_9");
                        break;
                    case "10000":
                        MobclickAgent.onEvent(mContext, "FM7_26_10");
                        break;
                    case "100000":
                        MobclickAgent.onEvent(mContext, "FM7_26_11");
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        userAdapter.setItemClickListener(new OnRecyItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The chosen string becomes the header text, which createWheel later sends as the
                // player count.
                String userNumStr = userAdapter.getItem(position);
                userNumTv.setText(userNumStr);
                mpCostRecycler.setVisibility(View.GONE);
                mpNumRecycler.setVisibility(View.GONE);
                // Only the counts 3, 5, 7 and 9 record an analytics event.
                switch (userNumStr) {
                    case "3":
                        MobclickAgent.onEvent(mContext, "FM7_26_12");
                        break;
                    case "5":
                        MobclickAgent.onEvent(mContext, "FM7_26_13");
                        break;
                    case "7":
                        MobclickAgent.onEvent(mContext, "FM7_26_14");
                        break;
                    case "9":
                        MobclickAgent.onEvent(mContext, "FM7_26_15");
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        createMPBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                createWheel();
            }
        });
        // Keeps the app-wide create-and-join flag equal to the check box state and records which
        // way it was toggled.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Tracker.onCheckedChanged(buttonView, isChecked);
                if (isChecked) {
                    baseApp.setCreateJoin(true);
                    MobclickAgent.onEvent(mContext, "FM7_26_16");
                } else {
                    baseApp.setCreateJoin(false);
                    MobclickAgent.onEvent(mContext, "FM7_26_17");
                }
            }
        });
    }

    @Override
    public void onCreateInfo(List<String> costData, List<String> NumData) {
        costTv.setText(costData.get(0));
        userNumTv.setText(NumData.get(0));
        costAdapter.setData(costData);
        userAdapter.setData(NumData);
    }

    /**
     * Re-enables the button so the user can try again, then offers to open the charge screen.
     */
    @Override
    public void onCreateJoinFail() {
        createMPBtn.setEnabled(true);
        createMPBtn.setClickable(true);
        showNoBalanceDialog(mContext.getString(R.string.not_enough_tip));
    }

    @Override
    public void onCreateWheelSuccess() {
        createMPBtn.setEnabled(true);
        createMPBtn.setClickable(true);
        dismiss();
    }

    @Override
    public void onCreateFail() {

    }

    @Override
    public void onCreateWheelFail() {
        createMPBtn.setEnabled(true);
        createMPBtn.setClickable(true);
    }

    /**
     * Sends a request only when both headers hold text, for example cost "1000" and count "5". The
     * button stays disabled until a result callback enables it, so repeated taps send no extra
     * requests.
     */
    private void createWheel() {
        String costStr = costTv.getText().toString();
        String userNumStr = userNumTv.getText().toString();
        if (!TextUtils.isEmpty(costStr) && !TextUtils.isEmpty(userNumStr)) {
            createMPBtn.setEnabled(false);
            createMPBtn.setClickable(false);
            mpWheelModel.createWheel(roomId, costStr, userNumStr, checkBox.isChecked(), this);
        }
    }

    /**
     * A positive answer in the alert starts ChargeActivity from this dialog's context.
     */
    public void showNoBalanceDialog(String message) {
        new MyAlertDialog(mContext, new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                Intent intent = new Intent(mContext, ChargeActivity.class);
                mContext.startActivity(intent);
            }
        }).showAlertDialog(message, mContext.getString(R.string.charge));

    }

    /**
     * Lists plain strings as rows; a click passes the row position to the listener set with
     * setItemClickListener.
     */
    class MPAdapter extends RecyclerView.Adapter<MPAdapter.MPHolder> {

        private LayoutInflater inflater;
        private List<String> data;
        private boolean showImg = true;
        private OnRecyItemClickListener itemClickListener;

        public MPAdapter(Context context, boolean showImg) {
            this.inflater = LayoutInflater.from(context);
            this.showImg = showImg;
            this.data = new ArrayList<>();
        }

        /**
         * Keeps the given list itself as its data and redraws every row.
         */
        public void setData(List<String> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        public String getItem(int pos) {
            return data.get(pos);
        }

        public void setItemClickListener(OnRecyItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public MPHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_mp_wheel, parent, false);
            return new MPHolder(view);
        }

        @Override
        public void onBindViewHolder(MPHolder holder, final int position) {
            String costStr = data.get(position);
            holder.dataTv.setText(costStr);
            // INVISIBLE hides the image but keeps its space, so rows in both lists keep the same
            // layout.
            holder.dataImg.setVisibility(showImg ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    if (itemClickListener != null) {
                        // Clicks are dropped while no listener is set.
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class MPHolder extends RecyclerView.ViewHolder {
            AppCompatImageView dataImg;
            AppCompatTextView dataTv;

            public MPHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
