/*
 * Holds the clan's treasure box state: the outer object wraps one DataBean carrying the current
 * level and exp, the thresholds lv1 to lv3, one super winner per level and the per-level rewards
 * in RewarBean. SuperWinnerBean and the reward entry classes are nested and each implements
 * Serializable, so the whole tree can go through Java serialization together. Every class here
 * only stores values, with no logic or checks.
 */
package com.SelsaNor.Wala.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The clan's treasure boxes.
 */
public class ClanTreasureBoxInfoBean implements Serializable {
    /**
     * Null until setData is called, so readers of getData must handle a missing box state.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int level;
        /**
         * Stored as given; nothing here compares it with lv1, lv2 or lv3 or caps it, so any
         * progress math against those thresholds belongs to the caller.
         */
        private int exp;
        /**
         * exp to fill level one
         */
        private int lv1;
        /**
         * The level-two counterpart of lv1, and lv3 likewise for level three; as primitive ints
         * they read 0 when never set, which a caller dividing exp by them would have to guard
         * against.
         */
        private int lv2;
        private int lv3;
        /**
         * who won the big prize of level one, null while nobody
         */
        private SuperWinnerBean superWinner1;
        /**
         * Counterpart of superWinner1 for level two, and superWinner2 and superWinner3 are
         * likewise null while nobody has won.
         */
        private SuperWinnerBean superWinner2;
        private SuperWinnerBean superWinner3;
        /**
         * Null until setRewar is called, and each of its three lists may itself be null or empty.
         */
        private RewarBean rewar;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getExp() {
            return exp;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public int getLv1() {
            return lv1;
        }

        public void setLv1(int lv1) {
            this.lv1 = lv1;
        }

        public int getLv2() {
            return lv2;
        }

        public void setLv2(int lv2) {
            this.lv2 = lv2;
        }

        public int getLv3() {
            return lv3;
        }

        public void setLv3(int lv3) {
            this.lv3 = lv3;
        }

        public SuperWinnerBean getSuperWinner1() {
            return superWinner1;
        }

        public void setSuperWinner1(SuperWinnerBean superWinner1) {
            this.superWinner1 = superWinner1;
        }

        public SuperWinnerBean getSuperWinner2() {
            return superWinner2;
        }

        public void setSuperWinner2(SuperWinnerBean superWinner2) {
            this.superWinner2 = superWinner2;
        }

        public SuperWinnerBean getSuperWinner3() {
            return superWinner3;
        }

        public void setSuperWinner3(SuperWinnerBean superWinner3) {
            this.superWinner3 = superWinner3;
        }

        public RewarBean getRewar() {
            return rewar;
        }

        public void setRewar(RewarBean rewar) {
            this.rewar = rewar;
        }

        /**
         * Keeps only a winner's avatar and user_name; it is Serializable so that a DataBean with a
         * winner set can still be serialized.
         */
        public static class SuperWinnerBean implements Serializable {
            private String avatar;
            private String user_name;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }

        /**
         * The rewards of each level.
         */
        public static class RewarBean implements Serializable {
            /**
             * The getters return these same list objects, not copies, so changes made through a
             * returned list show up here.
             */
            private List<Lv1Bean> lv1;
            private List<Lv2Bean> lv2;
            private List<Lv3Bean> lv3;

            public List<Lv1Bean> getLv1() {
                return lv1;
            }

            public void setLv1(List<Lv1Bean> lv1) {
                this.lv1 = lv1;
            }

            public List<Lv2Bean> getLv2() {
                return lv2;
            }

            public void setLv2(List<Lv2Bean> lv2) {
                this.lv2 = lv2;
            }

            public List<Lv3Bean> getLv3() {
                return lv3;
            }

            public void setLv3(List<Lv3Bean> lv3) {
                this.lv3 = lv3;
            }

            /**
             * One reward entry; Lv2Bean and Lv3Bean extend it without adding members, so entries
             * of all three levels share exactly these five fields.
             */
            public static class Lv1Bean implements Serializable {
                private int sort;
                private int level;
                /**
                 * "bill", "headwear" or "vehicle"
                 */
                private String type;
                private String image;
                private String cover;

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getCover() {
                    return cover;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }
            }

            /**
             * Adds nothing to Lv1Bean; a separate type only lets the level-two list be declared
             * with its own element class while fields and Serializable are inherited.
             */
            public static class Lv2Bean extends Lv1Bean {
            }

            /**
             * Like Lv2Bean, an empty subclass whose fields and Serializable come entirely from
             * Lv1Bean.
             */
            public static class Lv3Bean extends Lv1Bean {
            }
        }
    }
}
