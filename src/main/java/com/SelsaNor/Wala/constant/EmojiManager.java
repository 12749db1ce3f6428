package com.SelsaNor.Wala.constant;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情管理: the emoji offered by the emoji board, as Unicode code points, each with its picture
 * (mipmap "emoji_<hex code>", else "emoji_placeholder"). Messages carry the emoji as plain
 * characters, so text shows them as the system draws them.
 */
public class EmojiManager {
    private static final int[][] RANGES = {{0x1F600, 0x1F64F}, {0x1F910, 0x1F923}};
    private static final List<Integer> codes = new ArrayList<>();
    private static final List<Integer> resources = new ArrayList<>();

    public static synchronized void init(Context context) {
        if (!codes.isEmpty()) {
            return;
        }
        String pkg = context.getPackageName();
        int placeholder = context.getResources().getIdentifier("emoji_placeholder", "mipmap", pkg);
        for (int[] range : RANGES) {
            for (int code = range[0]; code <= range[1]; code++) {
                int res = context.getResources().getIdentifier("emoji_" + Integer.toHexString(code), "mipmap", pkg);
                codes.add(code);
                resources.add(res != 0 ? res : placeholder);
            }
        }
    }

    public static int getSize() {
        return codes.size();
    }

    public static int getCode(int index) {
        return codes.get(index);
    }

    /** A new list of count picture resources starting at start (the caller may add to it). */
    public static List<Integer> getResourceList(int start, int count) {
        int end = Math.min(resources.size(), start + count);
        return new ArrayList<>(resources.subList(Math.max(0, start), Math.max(start, end)));
    }

    /**
     * The message text ready to show: emoji are already characters, so it is returned as it is
     * ("" for none).
     */
    public static String parse(String text, float textSize) {
        return text == null ? "" : text;
    }
}
