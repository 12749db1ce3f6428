/*
 * Displays album items in a swipeable, full-screen pager. The static opener puts the start index
 * and the album list, as a Serializable, into the intent. init reads them back and keeps an empty
 * list if the extra is missing or not a List. initData then attaches the adapter and jumps to the
 * start page when it is in range. Each page is a plain ImageView built when needed and removed
 * when the pager discards it.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Album;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.GlideUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen album viewer: pages through "albumList" starting at "currentPosition". A video shows
 * its cover frame. A tap on a page closes the viewer.
 */
public class AlbumDetailActivity extends BaseActivity {

    ViewPager vp_album;

    private List<Album> albumList = new ArrayList<>();
    private int currentPosition;

    public static void openAblumActivity(Context context, int position, List<Album> albums) {
        Intent intent = new Intent(context, AlbumDetailActivity.class);
        intent.putExtra("currentPosition", position);
        Bundle b = new Bundle();
        // The cast throws for a List that is not Serializable, before anything is started.
        b.putSerializable("albumList", (Serializable) albums);
        intent.putExtras(b);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected int getRootView() {
        return R.layout.activity_album_detail;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init() {
        Serializable list = getIntent().getSerializableExtra("albumList");
        // The instanceof check also rejects a null extra, in which case albumList keeps its empty
        // default.
        if (list instanceof List) {
            albumList = (List<Album>) list;
        }
        // If no index was passed, the first page is used.
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
    }

    @Override
    protected void initData() {
        vp_album.setAdapter(new AlbumPagerAdapter());
        // An out-of-range index, such as 5 with three items or -1, leaves the pager on page 0.
        if (currentPosition >= 0 && currentPosition < albumList.size()) {
            vp_album.setCurrentItem(currentPosition);
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void updateUI() {
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {
    }

    private class AlbumPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return albumList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Album album = albumList.get(position);
            if (album != null) {
                // A video shows its cover picture from the video-picture URL. Any other res_type
                // is loaded from the picture URL.
                String url = "video".equals(album.getRes_type())
                        ? LocalUrl.getVideoPicUrl(album.getRes_id()) : LocalUrl.getPicUrl(album.getRes_id());
                GlideUtils.displayNetPic(AlbumDetailActivity.this, url, imageView);
            }
            // Tapping a page closes the viewer, and supportFinishAfterTransition runs any exit
            // transition that was set up.
            imageView.setOnClickListener(v -> supportFinishAfterTransition());
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view undoes the addView in instantiateItem once the pager discards that
            // page.
            container.removeView((View) object);
        }
    }
}
