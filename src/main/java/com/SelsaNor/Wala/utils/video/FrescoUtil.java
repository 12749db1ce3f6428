/*
 * Loads still and animated images into SimpleDraweeView widgets through Fresco, and hides a view
 * as INVISIBLE when it has no source. The plain loader builds an ImageRequest sized from the view
 * and reuses the view's current controller. The animated loaders attach a controller listener that
 * waits for the final image. If that image is an AnimatedDrawable2, it registers an
 * AnimationListener that forwards start, stop and failure to caller callbacks or hides the view
 * when playback ends. Two loaders wrap the drawable's backend in LoopCountModifyingBackend so
 * playback stops after a set number of loops.
 */
package com.SelsaNor.Wala.utils.video;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.LogUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.info.ImageOriginListener;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import io.rong.imlib.model.MessageContent;

public class FrescoUtil {
    /**
     * Created on the first getInstance call and then shared by every caller for the rest of the
     * process.
     */
    private static FrescoUtil instance;
    /**
     * Overwritten by each loadImageByUri or loadImageByRes call that takes a loadCallback, so it
     * only ever holds the most recent one; the listeners themselves use the parameter they
     * captured.
     */
    private loadCallback callback;

    /**
     * Lazily creates the single instance on first use and returns the same object afterwards.
     */
    public static FrescoUtil getInstance() {
        if (instance == null) {
            instance = new FrescoUtil();
        }
        return instance;
    }

    /**
     * A null view is ignored. A null or empty url hides the view but keeps its layout space, since
     * it uses INVISIBLE rather than GONE. Otherwise the view is shown and given a new controller
     * built from a resized, progressive request.
     */
    public void loadImage(SimpleDraweeView draweeView, String url) {
        if (draweeView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            draweeView.setVisibility(View.INVISIBLE);
            return;
        }

        draweeView.setVisibility(View.VISIBLE);
        ImageRequest imageRequest = getImageRequest(Uri.parse(url), draweeView);
        // The current controller is handed on as the old controller so Fresco can reuse it instead
        // of allocating a fresh one for every load.
        DraweeController controller = draweeView.getController();
        DraweeController newController = getController(imageRequest, controller);
        draweeView.setController(newController);
    }

    /**
     * Passes a null callback, so an animated image still autoplays but no start or stop events
     * reach the caller.
     */
    public void loadImageByUri(SimpleDraweeView draweeView, Uri uri) {
        loadImageByUri(draweeView, uri, null);
    }

    public void loadImageByRes(SimpleDraweeView draweeView, int resourceId) {
        Uri uri = Uri.parse("res://com.SelsaNor.Wala/" + resourceId);
        loadImageByUri(draweeView, uri, null);
    }

    /**
     * Despite the name, this loads a resource id. Only when both w and h are positive are the
     * layout width and height overwritten with those pixel values before loading; a zero or
     * negative value keeps the existing size.
     */
    public void loadImageByUri(SimpleDraweeView draweeView, int resourceId, int w, int h) {
        if (draweeView == null) {
            return;
        }
        if (w > 0 && h > 0) {
            ViewGroup.LayoutParams layoutParams = draweeView.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = h;
            draweeView.setLayoutParams(layoutParams);
        }
        loadImageByRes(draweeView, resourceId);
    }

    /**
     * Shows the view and sets up a controller that autoplays. Start and stop are reported to
     * callBack only when the final image turns out to be animated.
     */
    public void loadImageByUri(SimpleDraweeView draweeView, Uri uri, final loadCallback callBack) {
        if (draweeView == null) {
            return;
        }
        if (uri == null) {
            draweeView.setVisibility(View.INVISIBLE);
            return;
        }
        draweeView.setVisibility(View.VISIBLE);
        this.callback = callBack;
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(uri)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        // A still image does not arrive as an AnimatedDrawable2, so no listener is
                        // attached and callBack never hears onAnimationStart or onAnimationStop
                        // for it.
                        if (anim instanceof AnimatedDrawable2) {
                            AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) anim;
                            animatedDrawable2.setAnimationListener(new AnimationListener() {
                                @Override
                                public void onAnimationStart(AnimatedDrawable2 drawable) {
                                    if (callBack != null) {
                                        callBack.onAnimationStart();
                                    }
                                }

                                @Override
                                public void onAnimationStop(AnimatedDrawable2 drawable) {
                                    if (callBack != null) {
                                        callBack.onAnimationStop();
                                    }

                                }

                                @Override
                                public void onAnimationReset(AnimatedDrawable2 drawable) {

                                }

                                @Override
                                public void onAnimationRepeat(AnimatedDrawable2 drawable) {

                                }

                                @Override
                                public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {

                                }
                            });

                        }
                    }

                })
                .build();

        draweeView.setController(controller);
    }


    /**
     * Plays an animated image for loopNum loops and then hides the view. A load failure also hides
     * it, and a still result is only logged and stays visible.
     */
    public void loadImageByUri(SimpleDraweeView simpleDraweeView, Uri uri, int loopNum) {
        if (simpleDraweeView == null) {
            return;
        }
        if (uri == null) {
            simpleDraweeView.setVisibility(View.INVISIBLE);
            return;
        }
        simpleDraweeView.setVisibility(View.VISIBLE);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(uri)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        if (anim instanceof AnimatedDrawable2) {
                            final AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) anim;
                            // The wrapper passes frames and sizes through to the drawable's own
                            // backend but reports loopNum as the loop count. AnimatedDrawable2
                            // stops once that many loops have played; for example, loopNum 2 plays
                            // twice and then reaches onAnimationStop.
                            animatedDrawable2.setAnimationBackend(new LoopCountModifyingBackend(animatedDrawable2.getAnimationBackend(), loopNum));
                            animatedDrawable2.setAnimationListener(new AnimationListener() {
                                @Override
                                public void onAnimationStart(AnimatedDrawable2 animatedDrawable) {

                                }

                                @Override
                                public void onAnimationStop(AnimatedDrawable2 animatedDrawable) {
                                    // Hiding on stop clears the last frame from the screen once
                                    // the fixed loops are done.
                                    simpleDraweeView.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onAnimationReset(AnimatedDrawable2 drawable) {

                                }

                                @Override
                                public void onAnimationRepeat(AnimatedDrawable2 drawable) {
                                }

                                @Override
                                public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {

                                }
                            });
                        } else {
                            // A non-animated final image is only logged here; the view keeps
                            // showing it.
                            LogUtil.i("startAnimation==", "加载失败 " + LocalUrl.getWebPUrl(id));
                        }
                    }

                    @Override
                    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                        LogUtil.i("startAnimation==", "onIntermediateImageSet " + imageInfo.getHeight());
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        LogUtil.i("startAnimation==", "onFailure " + id + " " + throwable.getMessage());
                        // Hides the view so a failed load leaves no placeholder visible.
                        simpleDraweeView.setVisibility(View.INVISIBLE);
                    }
                })
                .setImageOriginListener(new ImageOriginListener() {
                    @Override
                    public void onImageLoaded(String requestId, int imageOrigin, boolean successful) {
                        LogUtil.i("startAnimation==", "加载结果 " + successful);
                    }
                })
                .build();

        simpleDraweeView.setController(controller);
    }


    /**
     * Plays an animated image exactly once and tells callback how long it runs, when it stops, or
     * that it failed. The same content object is passed back each time so the caller can tell
     * which message the events belong to. When isLocal is true, Fresco's memory caches are cleared
     * after playback.
     */
    public void loadImageByUri(SimpleDraweeView simpleDraweeView, Uri uri, MessageContent content, loadWebpCallback callback, boolean isLocal) {
        if (simpleDraweeView == null) {
            return;
        }
        if (uri == null) {
            // A null uri is reported as a failure before the view is hidden, so the caller still
            // gets an outcome for this content.
            if (callback != null) {
                callback.onAnimationFail(content);
            }
            simpleDraweeView.setVisibility(View.INVISIBLE);
            return;
        }
        simpleDraweeView.setVisibility(View.VISIBLE);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(uri)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        if (anim instanceof AnimatedDrawable2) {
                            final AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) anim;
                            // Forces a single loop whatever count the image file itself declares.
                            animatedDrawable2.setAnimationBackend(new LoopCountModifyingBackend(animatedDrawable2.getAnimationBackend(), 1));
                            // One loop's duration plus a 300 ms margin; for example, a 2000 ms
                            // loop gives 2300, which is handed to onAnimationStart.
                            final long time = animatedDrawable2.getLoopDurationMs() + 300;
                            LogUtil.i("startAnimation==", "播放时长:  " + time);
                            animatedDrawable2.setAnimationListener(new AnimationListener() {
                                @Override
                                public void onAnimationStart(AnimatedDrawable2 animatedDrawable) {
                                    if (callback != null) {
                                        callback.onAnimationStart(time, content);
                                    }
                                }

                                @Override
                                public void onAnimationStop(AnimatedDrawable2 animatedDrawable) {
                                    // clearMemoryCaches empties the whole pipeline's memory
                                    // caches, not just this image's, so other images shown
                                    // afterwards are decoded again. Any exception is caught and
                                    // logged so the view is still hidden and onAnimationStop still
                                    // fires.
                                    if (isLocal) {
                                        try {
                                            ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
                                        } catch (Exception e) {
                                            LogUtil.i("startAnimation==", "clearMemoryCaches " + e.getMessage());
                                        }
                                    }
                                    // The view is hidden before the callback runs, so the callback
                                    // already sees it invisible.
                                    simpleDraweeView.setVisibility(View.INVISIBLE);
                                    if (callback != null) {
                                        callback.onAnimationStop(content);
                                    }
                                }

                                @Override
                                public void onAnimationReset(AnimatedDrawable2 drawable) {
                                    LogUtil.i("startAnimation==", "onAnimationReset-- ");
                                }

                                @Override
                                public void onAnimationRepeat(AnimatedDrawable2 drawable) {
                                    LogUtil.i("startAnimation==", "AnimatedDrawable2-- ");
                                }

                                @Override
                                public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {
                                }
                            });
                        } else {
                            // A still final image counts as a failure for this loader. The view is
                            // not hidden here, so the still image stays on screen unless the
                            // caller hides it.
                            LogUtil.i("startAnimation==", "加载失败 " + LocalUrl.getWebPUrl(id));
                            if (callback != null) {
                                callback.onAnimationFail(content);
                            }
                        }
                    }

                    @Override
                    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                        LogUtil.i("startAnimation==", "onIntermediateImageSet ");
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        // Reports the failure but leaves visibility alone, unlike the loopNum
                        // loader, which hides the view on failure.
                        LogUtil.i("startAnimation==", "onFailure " + id + " " + throwable.getMessage());
                        if (callback != null) {
                            callback.onAnimationFail(content);
                        }
                    }
                })
                .setImageOriginListener(new ImageOriginListener() {
                    @Override
                    public void onImageLoaded(String requestId, int imageOrigin, boolean successful) {
                        // A failed load reports onAnimationFail through onFailure only; this
                        // listener just logs the result.
                        LogUtil.i("startAnimation==", "加载结果 " + successful);
                    }
                })
                .build();

        simpleDraweeView.setController(controller);
    }


    /**
     * Loads a bundled resource with the same start and stop forwarding as the loadCallback variant
     * of loadImageByUri. Unlike that method, it does not set the view VISIBLE, so a view hidden by
     * an earlier load stays hidden.
     */
    public void loadImageByRes(SimpleDraweeView draweeView, int resourceId, final loadCallback callBack) {
        if (draweeView == null) {
            return;
        }
        Uri uri = Uri.parse("res://com.SelsaNor.Wala/" + resourceId);
        if (uri == null) {
            draweeView.setVisibility(View.INVISIBLE);
            return;
        }
        this.callback = callBack;
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(uri)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        // Only an animated result gets listeners; a still resource produces no
                        // callBack events.
                        if (anim instanceof AnimatedDrawable2) {
                            AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) anim;
                            animatedDrawable2.getLoopCount();
                            animatedDrawable2.setAnimationListener(new AnimationListener() {
                                @Override
                                public void onAnimationStart(AnimatedDrawable2 animatedDrawable) {
                                    if (callBack != null) {
                                        callBack.onAnimationStart();
                                    }
                                }

                                @Override
                                public void onAnimationStop(AnimatedDrawable2 animatedDrawable) {
                                    if (callBack != null) {
                                        callBack.onAnimationStop();
                                    }

                                }

                                @Override
                                public void onAnimationReset(AnimatedDrawable2 drawable) {

                                }

                                @Override
                                public void onAnimationRepeat(AnimatedDrawable2 drawable) {

                                }

                                @Override
                                public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {

                                }
                            });

                        }
                    }


                })
                .build();

        draweeView.setController(controller);
    }

    /**
     * Below API 16, this uses the view's current size, which is 0 before layout. From API 16 on,
     * it uses the view's max width and height.
     */
    public ImageRequest getImageRequest(Uri uri, SimpleDraweeView draweeView) {
        int widthPx;
        int heightPx;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            widthPx = draweeView.getWidth();
            heightPx = draweeView.getHeight();
        } else {
            widthPx = draweeView.getMaxWidth();
            heightPx = draweeView.getMaxHeight();
        }
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        // ResizeOptions is set only when both sizes are positive. It lets the pipeline decode
        // toward that size, for example 200x200, instead of the full source size; zero skips
        // resizing.
        if (widthPx > 0 && heightPx > 0) {
            builder.setResizeOptions(new ResizeOptions(widthPx, heightPx));
        }
        // Progressive rendering lets a progressive JPEG show partial scans while it downloads.
        builder.setProgressiveRenderingEnabled(true);
        return builder.build();
    }

    /**
     * Builds a controller for the given request. Tap-to-retry is off, so a failed image stays
     * failed until it is loaded again. Animations autoplay, and oldController is reused when not
     * null.
     */
    public DraweeController getController(ImageRequest imageRequest, DraweeController oldController) {
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        controller.setImageRequest(imageRequest);
        controller.setTapToRetryEnabled(false);
        controller.setAutoPlayAnimations(true);//自动播放动画图片;
        controller.setOldController(oldController);
        return controller.build();
    }


    /**
     * 动画回调
     */
    public interface loadCallback {
        /**
         * Called when an animated image starts playing; never called for still images.
         */
        void onAnimationStart();

        /**
         * Called when playback stops, for example after the image's own loop count has run out.
         */
        void onAnimationStop();
    }

    /**
     * Every method receives the MessageContent given to loadImageByUri. onAnimationFail can come
     * from a null uri, a non-animated result or a pipeline failure, and a still result can lead to
     * it firing after the view is already showing that image.
     */
    public interface loadWebpCallback {
        /**
         * time is one loop's duration plus 300 ms, measured after the loop count has been forced
         * to one.
         */
        void onAnimationStart(long time, MessageContent content);

        void onAnimationStop(MessageContent content);

        void onAnimationFail(MessageContent content);
    }


    /**
     * A backend delegate that overrides the loop count.
     */
    public class LoopCountModifyingBackend extends AnimationBackendDelegate {
        /**
         * Returned in place of the wrapped backend's own loop count; every other backend call is
         * forwarded by AnimationBackendDelegate.
         */
        private int mLoopCount;

        /**
         * As a non-static inner class, each instance also keeps a reference to the enclosing
         * FrescoUtil.
         */
        public LoopCountModifyingBackend(AnimationBackend animationBackend,
                                         int loopCount) {
            super(animationBackend);
            mLoopCount = loopCount;
        }

        @Override
        public int getLoopCount() {
            // Overriding only this method changes how many times the drawable loops without
            // changing frames, timing or size.
            return mLoopCount;
        }
    }



}
