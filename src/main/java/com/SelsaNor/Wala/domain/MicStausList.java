/*
 * One class serves as both container and entry: a container's micstatus list holds entries, and
 * each entry carries index, status and user. Because both roles share every field, reading code
 * must pick the right ones; an entry's micstatus and a container's index, status and user stay at
 * their defaults unless set. The nested UserBean holds per-user strings and numbers, several with
 * preset defaults so a partly filled bean still returns usable values.
 */
package com.SelsaNor.Wala.domain;

import java.util.List;

public class MicStausList {
    /**
     * Typed as a list of this same class, so each element has its own micstatus, index, status and
     * user fields.
     */
    private List<MicStausList> micstatus;
    /**
     * Primitive int, so it reads 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int index;
    private int status;
    /**
     * Null until set; the class never creates a UserBean on its own.
     */
    private UserBean user;

    public List<MicStausList> getMicstatus() {
        return micstatus;
    }

    public void setMicstatus(List<MicStausList> micstatus) {
        this.micstatus = micstatus;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Per-user data attached to an entry. Fields with defaults keep them only until a setter
     * replaces them, and setters store whatever they are given, null included.
     */
    public static class UserBean {
        private String _id;
        private String nick_name;
        private String avatar;
        private String gender;
        private String position;
        private String noble;
        /**
         * Starts at 1, and age starts at "20", so a bean built without these values reports level
         * 1 and age "20" rather than 0 or null.
         */
        private int level = 1;
        private String age = "20";
        /**
         * These six string fields start as empty strings, so their getters return "" rather than
         * null unless a setter stores null.
         */
        private String specialNum = "";
        private String driveVehicle = "";
        private String headwear = "";
        private String headwearsNew = "";
        private String headwearsSvga = "";
        private String headwearWebp = "";
        private String isVip;
        private String inSilence;
        /**
         * Starts at -1, a value no list position takes; it is separate from the outer MicStausList
         * index, and this class does not keep the two in step.
         */
        private int index = -1;


        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getInSilence() {
            return inSilence;
        }

        public void setInSilence(String inSilence) {
            this.inSilence = inSilence;
        }

        /**
         * Reads and writes the field headwearWebp even though the method names spell it headwears,
         * so a search by one spelling misses the other.
         */
        public String getHeadwearsWebp() {
            return headwearWebp;
        }

        public void setHeadwearsWebp(String headwearWebp) {
            this.headwearWebp = headwearWebp;
        }

        public String getHeadwearsNew() {
            return headwearsNew;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public String getHeadwearsSvga() {
            return headwearsSvga;
        }

        public void setHeadwearsSvga(String headwearsSvga) {
            this.headwearsSvga = headwearsSvga;
        }

        public void setHeadwearsNew(String headwearsNew) {
            this.headwearsNew = headwearsNew;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getNoble() {
            return noble;
        }

        public void setNoble(String noble) {
            this.noble = noble;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getSpecialNum() {
            return specialNum;
        }

        public void setSpecialNum(String specialNum) {
            this.specialNum = specialNum;
        }

        public String getDriveVehicle() {
            return driveVehicle;
        }

        public void setDriveVehicle(String driveVehicle) {
            this.driveVehicle = driveVehicle;
        }

        public String getHeadwear() {
            return headwear;
        }

        public void setHeadwear(String headwear) {
            this.headwear = headwear;
        }

        /**
         * Lists every field except index, so two beans that differ only in index print the same.
         */
        @Override
        public String toString() {
            return "UserBean{" +
                    "_id='" + _id + '\'' +
                    ", nick_name='" + nick_name + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", gender='" + gender + '\'' +
                    ", position='" + position + '\'' +
                    ", noble='" + noble + '\'' +
                    ", level=" + level +
                    ", age='" + age + '\'' +
                    ", specialNum='" + specialNum + '\'' +
                    ", driveVehicle='" + driveVehicle + '\'' +
                    ", headwear='" + headwear + '\'' +
                    ", headwearsNew='" + headwearsNew + '\'' +
                    ", headwearsSvga='" + headwearsSvga + '\'' +
                    ", headwearWebp='" + headwearWebp + '\'' +
                    ", isVip='" + isVip + '\'' +
                    ", inSilence='" + inSilence + '\'' +
                    '}';
        }
    }
}
