/*
 * Groups four decoration items, each an inner class of string fields with getters and setters.
 * Only headwear is non-null by default: it starts as a new Headwear and setHeadwear swaps a null
 * argument for a fresh one, so getHeadwear never returns null. The other three fields start null
 * and their setters store whatever they get. The inner classes are non-static, so creating one
 * outside this class needs an enclosing Package instance.
 */
package com.SelsaNor.Wala.bean.infodetail;

public class Package {

    /**
     * Created with this Package as its outer instance, since Headwear is an inner class.
     */
    private Headwear headwear = new Headwear();
    /**
     * Null until set; unlike headwear, no default object is created for this or the next two
     * fields.
     */
    private HomepageFalling homepage_falling;
    private Medal medal;
    private Bubble bubble;

    public Headwear getHeadwear() { return headwear; }

    public void setHeadwear(Headwear headwear) {
        // A null argument becomes a new Headwear whose strings are all empty, so callers can read
        // its fields without a null check.
        this.headwear = (headwear == null) ? new Headwear() : headwear;
    }

    public HomepageFalling getHomepage_falling() { return homepage_falling; }

    public void setHomepage_falling(HomepageFalling homepage_falling) { this.homepage_falling = homepage_falling; }

    public Medal getMedal() { return medal; }

    public void setMedal(Medal medal) { this.medal = medal; }

    public Bubble getBubble() { return bubble; }

    public void setBubble(Bubble bubble) { this.bubble = bubble; }

    public class Headwear{
        /**
         * All four strings start empty, so unset values read as empty text rather than null.
         */
        private String cover = "";
        private String headwearsNew = "";
        private String headwearsSvga = "";

        private String headwearWebp = "";

        public String getHeadwearWebp() { return headwearWebp; }

        public void setHeadwearWebp(String headwearWebp) { this.headwearWebp = headwearWebp; }

        public String getHeadwearsNew() { return headwearsNew; }

        public void setHeadwearsNew(String headwearsNew) { this.headwearsNew = headwearsNew; }

        public String getHeadwearsSvga() { return headwearsSvga; }

        public void setHeadwearsSvga(String headwearsSvga) { this.headwearsSvga = headwearsSvga; }

        public String getCover() { return cover; }

        public void setCover(String cover) { this.cover = cover; }

        @Override
        public String toString() {
            return "Headwear{" +
                    "cover='" + cover + '\'' +
                    ", headwearsNew='" + headwearsNew + '\'' +
                    ", headwearsSvga='" + headwearsSvga + '\'' +
                    '}';
        }
    }

    public class HomepageFalling {
        /**
         * Starts empty rather than null.
         */
        private String cover = "";

        public String getCover() { return cover; }

        public void setCover(String cover) { this.cover = cover; }
    }

    public class Medal {
        /**
         * Starts empty rather than null.
         */
        private String cover = "";
        public String getCover() { return cover; }
        public void setCover(String cover) { this.cover = cover; }
    }

    public class Bubble {

        /**
         * Unlike the other inner classes, every Bubble string starts null until set.
         */
        private String text_color;
        private String cover;

        private String usecover_ios;

        private String usecover_ios_ar;

        private String usecover_android_ar;

        private String usecover_android;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getUsecover_ios() {
            return usecover_ios;
        }

        public void setUsecover_ios(String usecover_ios) {
            this.usecover_ios = usecover_ios;
        }

        public String getUsecover_ios_ar() {
            return usecover_ios_ar;
        }

        public void setUsecover_ios_ar(String usecover_ios_ar) {
            this.usecover_ios_ar = usecover_ios_ar;
        }

        public String getUsecover_android_ar() {
            return usecover_android_ar;
        }

        public void setUsecover_android_ar(String usecover_android_ar) {
            this.usecover_android_ar = usecover_android_ar;
        }

        public String getUsecover_android() {
            return usecover_android;
        }

        public void setUsecover_android(String usecover_android) {
            this.usecover_android = usecover_android;
        }

        public String getText_color() {
            return text_color;
        }

        public void setText_color(String text_color) {
            this.text_color = text_color;
        }

        @Override
        public String toString() {
            // Unset fields print as the text null, since string concatenation renders a null
            // reference that way; for example an unset cover gives cover='null'.
            return "Bubble{" +
                    "cover='" + cover + '\'' +
                    ", usecover_ios='" + usecover_ios + '\'' +
                    ", usecover_ios_ar='" + usecover_ios_ar + '\'' +
                    ", usecover_android_ar='" + usecover_android_ar + '\'' +
                    ", usecover_android='" + usecover_android + '\'' +
                    ", text_color='" + text_color + '\'' +
                    '}';
        }
    }

}
