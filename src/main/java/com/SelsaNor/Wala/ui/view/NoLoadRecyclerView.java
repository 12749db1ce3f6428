/*
 * A RecyclerView that pauses Glide image requests while the list is dragged or flinging and
 * resumes them once scrolling stops, using the context stored at construction.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.SelsaNor.Wala.utils.GlideUtils;

public class NoLoadRecyclerView extends RecyclerView {

    private Context mContext;

    public NoLoadRecyclerView(Context context) {
        super(context);
    }

    public NoLoadRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mContext = context;
    }

    public NoLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        // The listener only forwards to the default onScrolled and adds no behavior.
        this.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    @Override
    public void onScrollStateChanged(int state) {
        // Dragging and settling both pause loading, while idle and any other state resume it, so
        // loading is not left paused once the list comes to rest.
        switch (state) {
            //当屏幕停止滚动时加载图片
            case SCROLL_STATE_IDLE:
                GlideUtils.resumeGlide(mContext);
                break;

            //当屏幕滚动时停止加载图片
            case SCROLL_STATE_DRAGGING:
                GlideUtils.stopGlide(mContext);
                break;
            //由于用户的操作，屏幕产生惯性滑动
            case SCROLL_STATE_SETTLING:
                GlideUtils.stopGlide(mContext);
                break;
            default:
                GlideUtils.resumeGlide(mContext);
                break;

        }
    }


}
