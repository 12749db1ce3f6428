/*
 * Supplies a RecyclerView with a fixed list of VIP benefit rows built once in the constructor,
 * each row an anonymous VipUI whose jump() decides what a tap on its action label does.
 * onBindViewHolder reads the row's resources and flags, together with the static InfoDetail.is_vip
 * and the adapter's own welfare flag, to decide which labels, tags and buttons show. Taps on the
 * welfare button and on the row body go to the OnRecyItemBtnClickListener with the row position,
 * while taps on the action label call the row's jump(). setwelfare changes the welfare button's
 * look for all rows and forces a full rebind.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.VipUI;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.myinterface.OnRecyItemBtnClickListener;
import com.SelsaNor.Wala.ui.activity.DressUpActivity;
import com.SelsaNor.Wala.ui.activity.MyDressUpActivity;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

public class VipUIAdapter extends RecyclerView.Adapter<VipUIAdapter.VipUIViewHolder> {

    /**
     * Rows in display order; only initVip adds to it, so its size is fixed after construction.
     */
    private List<VipUI> VipUIS;

    private LayoutInflater inflater;
    /**
     * Used to start the dress-up screens from jump() and to load the welfare button's drawables
     * and colours.
     */
    private Activity mContext;

    private OnRecyItemBtnClickListener onRecyItemBtnClickListener;

    /**
     * False shows the welfare button as claimable and lets its taps through; true shows the
     * already-received style and drops its taps.
     */
    private boolean getwelfare = false;

    public VipUIAdapter(Activity mContext, OnRecyItemBtnClickListener onRecyItemBtnClickListener) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.VipUIS = new ArrayList<>();
        this.onRecyItemBtnClickListener = onRecyItemBtnClickListener;
        initVip();
    }

    /**
     * notifyDataSetChanged is needed because the flag is only read during binding; without it,
     * rows already on screen keep the old button style.
     */
    public void setwelfare(boolean value) {
        this.getwelfare = value;
        notifyDataSetChanged();
    }


    /**
     * Fills the list once with fourteen rows in display order; each anonymous subclass supplies
     * jump(), and only the memberdress and jeweldress rows act there, each opening an activity.
     */
    private void initVip(){
        VipUI vipUI1 = new VipUI(R.mipmap.ic_vip_membership,
                R.string.membership,R.string.membership_desc, true, false) {
            @Override
            public void jump() {
                // do nothing
            }
        };
        VipUIS.add(vipUI1);
        VipUI vipUI2 = new VipUI(R.mipmap.ic_vip_memberdress,
                R.string.memberdress,R.string.memberdress_desc, true, false) {
            @Override
            public void jump() {
                if (!ButtonUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(mContext,MyDressUpActivity.class);
                    mContext.startActivity(intent);
                }
            }
        };
        VipUIS.add(vipUI2);
        VipUI vipUI3 = new VipUI(R.mipmap.ic_vip_prosondress,
                R.string.prosondress,R.string.prosondress_desc, false, true) {
            @Override
            public void jump() {

            }
        };
        VipUIS.add(vipUI3);
        VipUI vipUI4 = new VipUI(R.mipmap.ic_vip_levelacc,
                R.string.levelacc,R.string.levelacc_desc, true, false) {
            @Override
            public void jump() {
                // do nothing
            }
        };
        VipUIS.add(vipUI4);
        VipUI vipUI5 = new VipUI(R.mipmap.ic_vip_dailywelfare,
                R.string.dailywelfare,R.string.dailywelfare_desc, false, false) {
            @Override
            public void jump() {

            }
        };
        // Only the daily welfare row is given setButton(true); the other thirteen keep whatever
        // state their constructor leaves.
        vipUI5.setButton(true);
        VipUIS.add(vipUI5);
        VipUI vipUI6 = new VipUI(R.mipmap.ic_vip_jeweldress,
                R.string.jeweldress, R.string.jeweldress_desc,
                R.string.is_buy,false, false) {
            @Override
            public void jump() {
                if (!ButtonUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(mContext, DressUpActivity.class);
                    mContext.startActivity(intent);
                }
            }
        };
        VipUIS.add(vipUI6);
        VipUI vipUI7 = new VipUI(R.mipmap.ic_vip_memberfavorable,
                R.string.memberfavorable,R.string.memberfavorable_desc, false, true) {
            @Override
            public void jump() {

            }
        };
        VipUIS.add(vipUI7);
        VipUI vipUI8 = new VipUI(R.mipmap.ic_vip_membershiprestristed,
                R.string.membershiprestristed,R.string.membershiprestristed_desc, false, true) {
            @Override
            public void jump() {

            }
        };
        VipUIS.add(vipUI8);
        VipUI vipUI9 = new VipUI(R.mipmap.ic_vip_membergift,
                R.string.membergift,R.string.membergift_desc, false, false) {
            @Override
            public void jump() {

            }
        };
        VipUIS.add(vipUI9);
        VipUI vipUI10 = new VipUI(R.mipmap.ic_vip_memberworld,
                R.string.memberworld,R.string.memberworld_desc, false, false) {
            @Override
            public void jump() {

            }
        };
        VipUIS.add(vipUI10);
        VipUI vipUI11 = new VipUI(R.mipmap.ic_vip_memberfreechat,
                R.string.memberfreechat,R.string.memberfreechat_desc, false, false) {
            @Override
            public void jump() {

            }
        };
        VipUIS.add(vipUI11);
        VipUI vipUI12 = new VipUI(R.mipmap.ic_vip_memberclancall,
                R.string.memberclancall,R.string.memberclancall_desc, false, false) {
            @Override
            public void jump() {

            }
        };
        VipUIS.add(vipUI12);
        VipUI vipUI13 = new VipUI(R.mipmap.ic_vip_membermagic,
                R.string.membermagic,R.string.membermagic_desc, false, false) {
            @Override
            public void jump() {

            }
        };
        VipUIS.add(vipUI13);
        VipUI vipUI20 = new VipUI(R.mipmap.ic_vip_gengduo,
                R.string.membermore,R.string.membermore_desc, false, false) {
            @Override
            public void jump() {

            }
        };
        VipUIS.add(vipUI20);
    }

    @Override
    public long getItemId(int position) {
        // Returns the RecyclerView default, RecyclerView.NO_ID, so rows carry no ids of their own.
        return super.getItemId(position);
    }

    @Override
    public VipUIViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the row's layout params are resolved.
        View view = inflater.inflate(R.layout.item_vip,parent,false);
        return new VipUIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VipUIViewHolder holder, final int position) {
        // Visibility is set on both branches of each check below because holders are reused across
        // positions.
        final VipUI vipUI = VipUIS.get(position);
        // A zero resource id means unset, and the setter is skipped.
        if (vipUI.icon != 0)
            holder.iconImg.setImageResource(vipUI.icon);
        if (vipUI.title != 0)
            holder.titleTv.setText(vipUI.title);
        if (vipUI.subTitle != 0)
            holder.subTitleTv.setText(vipUI.subTitle);
        // The action label and its image show only when the row has a label resource and the user
        // is VIP; INVISIBLE keeps their space so the row layout does not shift.
        if (vipUI.jumpTitle != 0 && InfoDetail.is_vip) {
            holder.levelTv.setVisibility(View.VISIBLE);
            holder.IvImg.setVisibility(View.VISIBLE);
            holder.levelTv.setText(vipUI.jumpTitle);
        } else {
            holder.levelTv.setVisibility(View.INVISIBLE);
            holder.IvImg.setVisibility(View.INVISIBLE);
        }
        // When both flags are set, the hot image wins because it is applied second.
        if (vipUI.isnew || vipUI.ishot) {
            holder.tvTag.setVisibility(View.VISIBLE);
            if (vipUI.isnew)
                holder.tvTag.setImageResource(R.mipmap.ic_vip_new);
            if (vipUI.ishot)
                holder.tvTag.setImageResource(R.mipmap.ic_vip_hot);
        } else {
            holder.tvTag.setVisibility(View.INVISIBLE);
        }
        // Example: the row's getwelfare true, is_vip true and the adapter flag false give the
        // claimable style with text receive_get; the flag true gives the white_40 style with
        // receive_alrt; is_vip false hides the button whatever the flags.
        if (vipUI.getwelfare && InfoDetail.is_vip) {
            holder.getWelfare.setVisibility(View.VISIBLE);
            if (!getwelfare) {
                holder.getWelfare.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_color_e9bf87_20));
                holder.getWelfare.setTextColor(mContext.getResources().getColor(R.color.myWhite));
                holder.getWelfare.setText(R.string.receive_get);
            } else {
                holder.getWelfare.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_color_fff_20));
                holder.getWelfare.setTextColor(mContext.getResources().getColor(R.color.white_40));
                holder.getWelfare.setText(R.string.receive_alrt);
            }
        } else {
            holder.getWelfare.setVisibility(View.INVISIBLE);
        }

        // A new listener is attached on every bind and captures this bind's vipUI, so a recycled
        // holder calls the current row's jump().
        holder.levelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener reports the click to the applog tracker before the fast-click
                // check, so dropped repeat clicks are reported too.
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    vipUI.jump();
                }
            }
        });

        holder.getWelfare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (onRecyItemBtnClickListener != null) {
                        // Once setwelfare(true) has been called, welfare taps stop here, while
                        // row-body taps below still reach the listener with the same position.
                        if (!getwelfare)
                            onRecyItemBtnClickListener.onItemBtnClick(v, position);
                    }
                }
            }
        });

        holder.itemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (onRecyItemBtnClickListener != null) {
                        // The listener gets the same callback as from the welfare button; the view
                        // passed in v is what tells the two taps apart.
                        onRecyItemBtnClickListener.onItemBtnClick(v, position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The null branch does not fire after construction, since the constructor assigns a list.
        return VipUIS == null ? 0 : VipUIS.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor and read directly by
     * onBindViewHolder.
     */
    class VipUIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        AppCompatImageView iconImg;
        @BindView(R.id.tv_title)
        AppCompatTextView titleTv;
        @BindView(R.id.tv_sub_title)
        AppCompatTextView subTitleTv;
        @BindView(R.id.tv_jump)
        AppCompatTextView levelTv;
        @BindView(R.id.iv_jump)
        AppCompatImageView IvImg;
        @BindView(R.id.iv_tag)
        AppCompatImageView tvTag;
        @BindView(R.id.get_welfare_btn)
        AppCompatTextView getWelfare;
        @BindView(R.id.item_content)
        ConstraintLayout itemContent;

        public VipUIViewHolder(View itemView) {
            super(itemView);
            // Must run before any bind, since every field stays null until this call assigns the
            // row's views.
            ButterKnife.bind(this,itemView);
        }
    }
}
