package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * One album cell: the picture and, for videos, a play mark. Both are bound from its layout by
 * {@link AlbumItemView_ViewBinding}.
 */
public class AlbumItemView extends FrameLayout {
    ImageView imageView;
    ImageView iv_play;

    public AlbumItemView(Context context) {
        super(context);
    }

    public AlbumItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlbumItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
