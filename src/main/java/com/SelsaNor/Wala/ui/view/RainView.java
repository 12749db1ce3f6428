/*
 * Animates a shower of 30 copies of one image falling from above the view, driven by redraws the
 * view schedules itself about every 16 ms. start seeds the items in initData, and each onDraw
 * advances and paints them. onDraw re-posts itself while any item is still at or above the bottom
 * edge, and calls release once all have passed it. setImgRes supplies one shared bitmap; otherwise
 * each item decodes its own from imgResId.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.ItemEmoje;
import com.SelsaNor.Wala.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RainView extends View {

    private Matrix matrix;
    private Paint paint;
    private Random random;
    private List<ItemEmoje> bitmapList;


    /**
     * Gate for onDraw: while it is false, nothing is advanced or painted and no further frame is
     * posted.
     */
    private boolean isRun ;
    private RainviewHandler rainviewHandler;

    public RainView(Context context) {
        this(context,null);
    }

    public RainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        matrix = new Matrix();
        random = new Random();
        bitmapList = new ArrayList<>();
        rainviewHandler = new RainviewHandler(this);
    }

    private int imgResId = R.mipmap.ic_agent_service_small;
    private Bitmap bitmap = null;

    public void setImgResId(int imgResId){
        this.imgResId = imgResId;
    }

    public void setImgRes(Bitmap res){
        // When a bitmap was already set, items may still hold it, so they are dropped before the
        // new one is stored.
        if(this.bitmap!=null){
            release();
            this.bitmap = res;
        }else{
            this.bitmap = res;
        }
    }

    private boolean isRepeat = false;

    public void setRepeat(boolean repeat) {
        isRepeat = repeat;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(!isRun){
            return;
        }
        boolean isEdge = false;
        for (int i = 0; i < bitmapList.size(); i++) {
            matrix.reset();
            ItemEmoje itemEmoje = bitmapList.get(i);
            matrix.setScale(itemEmoje.scale,itemEmoje.scale);
            itemEmoje.x = itemEmoje.x+itemEmoje.offsetX;
            itemEmoje.y =itemEmoje.y+itemEmoje.offsetY;
            // Only items still at or above the bottom edge keep the loop going. An item re-seeded
            // by resetDataItem is drawn at its new place in this frame but counts only from the
            // next one.
            if(itemEmoje.y<=getHeight()){
                isEdge=true;
            }else{
                if(isRepeat){
                    resetDataItem(i);
                }
            }
            matrix.postTranslate(itemEmoje.x,itemEmoje.y);
            canvas.drawBitmap(itemEmoje.bitmap,matrix,paint);
        }
        if(isEdge){
            // Each frame moves an item 12 pixels down. An item seeded at y -1919 in a
            // 1920-pixel-tall view therefore needs about 320 frames, roughly five seconds.
            postInvalidateDelayed(16);
        }else{
            isRun = false;
            release();
        }
    }

    public void releaseView(){
        isRun = false;
        isRepeat = false;
        release();
    }

    /**
     * Nulls each item's image reference and empties the list; the bitmap field set by setImgRes is
     * kept for the next start.
     */
    private void release(){
        LogUtil.i("bitmapList","bitmapList=clear------"+bitmapList.size());
        if(bitmapList!=null&&bitmapList.size()>0){
            for (ItemEmoje item : bitmapList) {
                if(!item.bitmap.isRecycled()){
                    item.bitmap = null;
                }
                System.gc();
            }
            LogUtil.i("bitmapList","bitmapList=clear");
            bitmapList.clear();
        }
    }

    public void start(boolean isRun){
        this.isRun = isRun;
        initData();
    }

    private void initData(){
        // Clearing first means a repeated start replaces the 30 items instead of adding 30 more.
        release();
        for (int i = 0; i < 30; i++) {
            ItemEmoje itemEmoje = new ItemEmoje();
            if(bitmap!=null){
                itemEmoje.bitmap = bitmap;
            }else{
                itemEmoje.bitmap =  BitmapFactory.decodeResource(getResources(), imgResId);
            }
            // x lands in 100..979 and y in -1919..0, so items enter from above at staggered times.
            // Horizontal drift is -2..1 pixels per frame and scale is 0.80..1.19.
            itemEmoje.x = random.nextInt(880)+100;
            itemEmoje.y =-random.nextInt(1920);
            itemEmoje.offsetX = random.nextInt(4)-2;
            itemEmoje.offsetY = 12;
            itemEmoje.scale = (float)(random.nextInt(40)+80)/100;
            bitmapList.add(itemEmoje);
        }
        postInvalidateDelayed(16);
    }

    private void resetDataItem(int position){
        ItemEmoje itemEmoje = bitmapList.get(position);
        itemEmoje.x = random.nextInt(880)+100;
        itemEmoje.y =-random.nextInt(1920);
        itemEmoje.offsetX = random.nextInt(4)-2;
        itemEmoje.offsetY = 12;
        itemEmoje.scale = (float)(random.nextInt(40)+80)/100;
    }

    public static class RainviewHandler extends Handler{
        /**
         * Held weakly so a queued message does not keep the view alive. Message 2 releases the
         * items and message 4 schedules another frame.
         */
        WeakReference<RainView> weakReference;
        public RainviewHandler(RainView rainView){
            this.weakReference = new WeakReference<>(rainView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RainView rainView = weakReference.get();
            if(rainView==null){
                return;
            }
            switch (msg.what){
                case 2:
                    rainView.release();
                    break;
                case 4:
                    rainView.postInvalidateDelayed(16);
                    break;
            }
        }
    }

}
