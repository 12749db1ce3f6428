/*
 * Shows a list of MyDriver items in a RecyclerView, inflating one my_drivier_item row per entry.
 * Each row shows the expiry text, name and picture, plus a marker and button label when the item
 * is in use. Its two buttons report the row's position to a registered DrivierClickCallback. The
 * list is held by reference: setData replaces it and addData appends to it, and both then refresh
 * every row. Views are found once in the holder constructor and rebound for each position.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.MyDriver;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class MyDrivierAdapter extends RecyclerView.Adapter<MyDrivierAdapter.MyDrivierHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<MyDriver> drivierList;
    private DrivierClickCallback drivierClickCallback;

    /**
     * The list is kept as passed, not copied. It must be non-null because getItemCount calls size
     * on it.
     */
    public MyDrivierAdapter(Context context,List<MyDriver> drivierList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.drivierList = drivierList;
    }

    /**
     * Precondition: the new list is non-null, for the same reason as the constructor's. All rows
     * are redrawn afterwards.
     */
    public void setData(List<MyDriver> drivierList){
        this.drivierList = drivierList;
        notifyDataSetChanged();
    }

    /**
     * Appends into the held list itself, so the list given to the constructor or setData must be
     * mutable. The caller's list object grows as well.
     */
    public void addData(List<MyDriver> list){
        drivierList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Optional: while no callback is set, taps on either button are ignored.
     */
    public void setDrivierClickCallback(DrivierClickCallback drivierClickCallback) {
        this.drivierClickCallback = drivierClickCallback;
    }

    @Override
    public int getItemCount() {
        return drivierList.size();
    }

    /**
     * Throws IndexOutOfBoundsException for any pos outside 0 to size-1.
     */
    public MyDriver getItem(int pos){
        return drivierList.get(pos);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public MyDrivierHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.my_drivier_item,parent,false);
        MyDrivierHolder holder = new MyDrivierHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyDrivierHolder holder, final int position) {
        MyDriver myDriver = drivierList.get(position);
        // The expiry text is built for every row, including type 5 rows, where it is hidden just
        // below.
        holder.drivierTime.setText(TimeUtil.stampToDate(myDriver.getExpire_time())+ UIUtil.getString(R.string.expire));
        holder.drivierName.setText(myDriver.getName());

        // 如果是无限时间的
        if(myDriver.getType() == 5){
            // INVISIBLE rather than GONE keeps the text's space in the layout, so the row keeps
            // its shape.
            holder.drivierTime.setVisibility(View.INVISIBLE);
        }else {
            // Visibility must be reset here because holders are reused. Without this line, a row
            // recycled from a type 5 item would keep its time hidden.
            holder.drivierTime.setVisibility(View.VISIBLE);
        }

        // Both branches set the marker and the button label together, so a recycled row never
        // keeps the previous item's state.
        if(myDriver.isIs_drive()){
            holder.isdrivier.setVisibility(View.VISIBLE);
            holder.outFitBtn.setText(R.string.now_outfit);
        }else {
            holder.outFitBtn.setText(R.string.outfit);
            holder.isdrivier.setVisibility(View.GONE);
        }

        GlideUtils.displayNetPic(context,LocalUrl.getPicUrl(myDriver.getImage()),holder.driverImg);

        // The listener captures the position passed at this bind. setData and addData refresh all
        // rows, so the positions are rebound after each change. isFastDoubleClick is checked
        // before the callback is reached.
        holder.outFitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if(!ButtonUtils.isFastDoubleClick()){
                    if(drivierClickCallback!=null){
                        drivierClickCallback.onItemClick(position);
                    }
                }

            }
        });

        // Same guard as the outfit button, but it reports onBuyDrivier.
        holder.drivierBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if(!ButtonUtils.isFastDoubleClick()){
                    if(drivierClickCallback!=null){
                        drivierClickCallback.onBuyDrivier(position);
                    }
                }
            }
        });

    }

     /**
      * The fields are package-visible so the binding class in this package can assign them.
      */
     class MyDrivierHolder extends RecyclerView.ViewHolder {
         @BindView(R.id.item_view)
         CardView cardView;
        @BindView(R.id.drivier_time)
        TextView drivierTime;
        @BindView(R.id.drivier_img)
        ImageView driverImg;
        @BindView(R.id.is_drivier)
        ImageView isdrivier;
        @BindView(R.id.drivier_name)
        TextView drivierName;
        @BindView(R.id.drivier_buy)
        TextView drivierBuy;
         @BindView(R.id.outfit_btn)
         TextView outFitBtn;

         public MyDrivierHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field. This must happen before onBindViewHolder touches any of
            // them.
            ButterKnife.bind(this,itemView);
         }
     }

     /**
      * onItemClick comes from the outfit button and onBuyDrivier from the buy button. Both receive
      * the position the row was bound at.
      */
     public  interface DrivierClickCallback{
        void onItemClick(int pos);
        void onBuyDrivier(int pos);
     }
}
