// Stand-in for the GalleryFinal photo picker's theme (no registry serves it): accepts the colours; the system's gallery screen shows in its own theme.
package cn.finalteam.galleryfinal;

public class ThemeConfig {

    public static class Builder {
        public Builder setTitleBarBgColor(int color) {
            return this;
        }

        public Builder setTitleBarTextColor(int color) {
            return this;
        }

        public Builder setTitleBarIconColor(int color) {
            return this;
        }

        public Builder setFabNornalColor(int color) {
            return this;
        }

        public Builder setFabPressedColor(int color) {
            return this;
        }

        public Builder setCheckNornalColor(int color) {
            return this;
        }

        public Builder setCheckSelectedColor(int color) {
            return this;
        }

        public Builder setCropControlColor(int color) {
            return this;
        }

        public Builder setIconCamera(int resId) {
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig();
        }
    }
}
