/*
 * Builds a character tree from a word list and scans text against it. main reads the asset once
 * and swaps the finished tree into wordTree. isSensitive and replaceWord lower-case the text and
 * ask matchLength how long a listed word is at each start position. Until a list is loaded the
 * tree is empty, so nothing matches and replaceWord returns the text unchanged.
 */
package com.SelsaNor.Wala.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 敏感词过滤 (DFA): the words are one per line in the asset "sensitive_words.txt", loaded by
 * main(context); matching ignores letter case.
 */
public class SensitivewordFilter {
    private static final String WORD_FILE = "sensitive_words.txt";
    /**
     * Marker stored under the key '\0' of a node to say that a word ends at that node.
     */
    private static final Object END = new Object();
    private static Map<Character, Object> wordTree = new HashMap<>();
    private static boolean loaded = false;

    /** Loads the word list once. */
    public static synchronized void main(Context context) {
        if (loaded || context == null) {
            return;
        }
        Map<Character, Object> tree = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(WORD_FILE), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are trimmed and lower-cased first, so blank lines add nothing, because
                // addWord skips empty words.
                addWord(tree, line.trim().toLowerCase());
            }
            loaded = true;
        } catch (IOException e) {
            // loaded stays false here, so a later call tries again, and whatever words were read
            // before the error are still installed below.
            LogUtil.e("SensitivewordFilter", "no word list: " + e.getMessage());
        }
        wordTree = tree;
    }

    @SuppressWarnings("unchecked")
    private static void addWord(Map<Character, Object> tree, String word) {
        if (word.isEmpty()) {
            return;
        }
        // Walks the tree, creating missing child maps; a duplicate word follows the existing nodes
        // and only sets the end marker again.
        Map<Character, Object> node = tree;
        for (char c : word.toCharArray()) {
            Object next = node.get(c);
            if (next == null) {
                next = new HashMap<Character, Object>();
                node.put(c, next);
            }
            node = (Map<Character, Object>) next;
        }
        node.put('\0', END);
    }

    public static boolean isSensitive(String text) {
        if (text == null) {
            return false;
        }
        String lower = text.toLowerCase();
        for (int i = 0; i < lower.length(); i++) {
            if (matchLength(lower, i) > 0) {
                return true;
            }
        }
        return false;
    }

    /** The text with every sensitive word masked by '*'. */
    public static String replaceWord(String text) {
        if (text == null) {
            return null;
        }
        String lower = text.toLowerCase();
        StringBuilder sb = new StringBuilder(text);
        int i = 0;
        while (i < lower.length()) {
            int len = matchLength(lower, i);
            if (len > 0) {
                for (int j = i; j < i + len; j++) {
                    sb.setCharAt(j, '*');
                }
                // After a match the scan jumps past it, so overlapping words are masked once: with
                // "ab" and "abc" listed, "xabcd" becomes "x***d".
                i += len;
            } else {
                i++;
            }
        }
        return sb.toString();
    }

    /** Length of the longest word starting at start, 0 for none. */
    @SuppressWarnings("unchecked")
    private static int matchLength(String text, int start) {
        Map<Character, Object> node = wordTree;
        int found = 0;
        // The walk keeps going past a word end so the longest word wins. For "xabcd" starting at
        // index 1, "ab" sets found to 2 and "abc" sets it to 3; 'd' then has no child, and 3 is
        // returned.
        for (int i = start; i < text.length(); i++) {
            Object next = node.get(text.charAt(i));
            if (next == null) {
                break;
            }
            node = (Map<Character, Object>) next;
            if (node.containsKey('\0')) {
                found = i - start + 1;
            }
        }
        return found;
    }
}
