// Stand-in for the GalleryFinal photo picker's options (no registry serves it): how many photos, and whether and how the pick is cropped.
package cn.finalteam.galleryfinal;

public class FunctionConfig {
    final int maxSize;
    final boolean enableEdit, enableCrop, cropSquare, forceCrop;
    final int cropWidth, cropHeight;

    private FunctionConfig(Builder b) {
        maxSize = b.maxSize;
        enableEdit = b.enableEdit;
        enableCrop = b.enableCrop;
        cropSquare = b.cropSquare;
        forceCrop = b.forceCrop;
        cropWidth = b.cropWidth;
        cropHeight = b.cropHeight;
    }

    public static class Builder {
        private int maxSize = 1;
        private boolean enableEdit, enableCrop, cropSquare, forceCrop;
        private int cropWidth, cropHeight;

        public Builder setMutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setEnableEdit(boolean enableEdit) {
            this.enableEdit = enableEdit;
            return this;
        }

        public Builder setEnableCrop(boolean enableCrop) {
            this.enableCrop = enableCrop;
            return this;
        }

        public Builder setCropSquare(boolean cropSquare) {
            this.cropSquare = cropSquare;
            return this;
        }

        public Builder setForceCrop(boolean forceCrop) {
            this.forceCrop = forceCrop;
            return this;
        }

        public Builder setCropWidth(int cropWidth) {
            this.cropWidth = cropWidth;
            return this;
        }

        public Builder setCropHeight(int cropHeight) {
            this.cropHeight = cropHeight;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
