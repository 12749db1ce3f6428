// Stand-in for the GalleryFinal photo picker's set-up (no registry serves it): the context, default options and the folder that taken and cropped photos go to.
package cn.finalteam.galleryfinal;

import android.content.Context;

import java.io.File;

public class CoreConfig {
    final Context context;
    final ImageLoader imageLoader;
    final ThemeConfig themeConfig;
    final FunctionConfig functionConfig;
    final boolean noAnimation;
    final File takePhotoFolder;

    private CoreConfig(Builder b) {
        context = b.context;
        imageLoader = b.imageLoader;
        themeConfig = b.themeConfig;
        functionConfig = b.functionConfig;
        noAnimation = b.noAnimation;
        // With no folder set, photos go to the app's cache directory under GalleryFinal, unlike
        // GalleryFinal, which defaults to a DCIM/GalleryFinal folder on external storage.
        takePhotoFolder = b.takePhotoFolder != null ? b.takePhotoFolder
                : new File(b.context.getCacheDir(), "GalleryFinal");
    }

    public static class Builder {
        private final Context context;
        private final ImageLoader imageLoader;
        private final ThemeConfig themeConfig;
        private FunctionConfig functionConfig;
        private boolean noAnimation;
        private File takePhotoFolder;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.imageLoader = imageLoader;
            this.themeConfig = themeConfig;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            this.functionConfig = functionConfig;
            return this;
        }

        public Builder setNoAnimcation(boolean noAnimation) {
            this.noAnimation = noAnimation;
            return this;
        }

        public Builder setTakePhotoFolder(File takePhotoFolder) {
            this.takePhotoFolder = takePhotoFolder;
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
