/*
 * Checks signed values from the server, builds one such signature, picks languages and text-length
 * limits, formats invitation codes and looks for signs of an emulator. Each sign* verifier builds
 * a query-style string from its arguments plus a fixed key. It then compares the caller's sign
 * with SecretUtil.stringToShar256 of that string, so the text must match what the signer hashed
 * byte for byte. readCpuInfo feeds checkIsNotRealPhone, and checkRuningProcess reads the service
 * list through BaseApp's application; no method keeps state.
 */
package com.SelsaNor.Wala.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.constant.LocalConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

public class SignUtils {

    /**
     * 验证等级是否被篡改
     *
     * @param user_level
     * @return
     */
    public static boolean signLevel(int user_level, String _id, String sign) {
        // Keys appear in the fixed order _id then user_level with no spaces; changing that order
        // or the formatting gives a different digest and the check fails. A null sign throws
        // NullPointerException rather than returning false.
        String str = "_id=" + _id + "&user_level=" + user_level + "&key=YOUR_SIGN_KEY";
        if (sign.equals(SecretUtil.stringToShar256(str))) {
            return true;
        }
        return false;
    }

    /**
     * 验证金额是否被篡改
     *
     * @param balance
     * @param jewelBalance
     * @return
     */
    public static boolean signBalance(String balance, String jewelBalance, String sign) {
        // Both amounts are hashed as the exact strings given, so "10" and "10.0" give different
        // digests and only the signer's formatting passes.
        String str = "balance=" + balance + "&jewelBalance=" + jewelBalance + "&key=YOUR_SIGN_KEY";
        if (sign.equals(SecretUtil.stringToShar256(str))) {
            return true;
        }
        return false;
    }

    /**
     * 验证用户排名是否被篡改
     *
     * @param rank
     * @param _id
     * @param sign
     * @return
     */
    public static boolean signRank(String rank, String _id, String sign) {
        String str = "_id=" + _id + "&rank=" + rank + "&key=YOUR_SIGN_KEY";
        if (sign.equals(SecretUtil.stringToShar256(str))) {
            return true;
        }
        return false;
    }

    /**
     * 验证是否是超级管理员
     *
     * @param user_id
     * @return
     */
    public static boolean signSuperAdmin(String user_id, String sign) {
        // Only user_id is covered, so a sign valid for one id fails for every other id.
        String str = "user_id=" + user_id + "&key=YOUR_SIGN_KEY";
        if (sign.equals(SecretUtil.stringToShar256(str))) {
            return true;
        }
        return false;
    }

    /**
     * 验证是否是官方
     *
     * @param user_id
     * @return
     */
    public static boolean signSupport(String user_id) {
        // Exact string matches only: " 13" or "013" return false, and a null user_id throws
        // NullPointerException.
        if (user_id.equals("13") || user_id.equals("32")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 验证是否是系统用户
     *
     * @param user_id
     * @return
     */
    public static boolean signSystem(String user_id) {
        if (user_id.equals("1") || user_id.equals("2") || user_id.equals("3")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 签名user_id和result
     *
     * @param user_id
     * @param result
     * @return
     */
    public static String signUserIdAndResult(String user_id, String result) {
        // Builds the digest instead of checking one; keys run result then user_id, the reverse of
        // the parameter order.
        String str = "result=" + result + "&user_id=" + user_id + "&key=YOUR_SIGN_KEY";
        return SecretUtil.stringToShar256(str);
    }

    /**
     * 处理语言
     *
     * @param language
     * @return
     */
    public static String signAppLanguage(String language) {
        // Returns the argument itself when it equals an entry of LocalConfig.Language.languages;
        // anything else, null included, gives "en".
        String[] languages = LocalConfig.Language.languages;
        for (String lang : languages) {
            if (lang.equals(language)) {
                return language;
            }
        }
        return "en";
    }

    public static String mosaicInvitationCode(String num) {
        StringBuilder sb = new StringBuilder();
        // Longer codes get a leading 9, so "123456" becomes "9123456"; shorter ones are parsed and
        // offset, so "123" gives "900123". NumberUtils.toInt returns 0 for unparsable text, which
        // yields "900000".
        if (num.length() > 5) {
            return sb.append(9).append(num).toString();
        } else {
            return sb.append(NumberUtils.toInt(num) + 900000).toString();
        }
    }

    /**
     * 区分中英文 判断长度
     *
     * @param language
     * @return
     */
    public static int signClanNameMaxLength(String language) {
        // Only the exact code "zh" gets the short limit; "zh-CN" or any other value gets 15.
        if (language.equals("zh")) {
            return 4;
        }
        return 15;
    }

    /**
     * 区分中英文 判断长度
     *
     * @param language
     * @return
     */
    public static int signFansMedalMaxLength(String language) {
        // The "zh" case falls through to the same return, so every language gets 12.
        switch (language) {
            case "zh":
        }
        return 12;
    }

    /**
     * 区分中英文 判断长度
     *
     * @param language
     * @return
     */
    public static int signClanDescMaxLength(String language) {
        if (language.equals("zh")) {
            return 15;
        }
        return 40;
    }

    /**
     * 区分中英文 判断长度
     *
     * @param language
     * @return
     */
    public static int signClanWelcomeMaxLength(String language) {
        if (language.equals("zh")) {
            return 40;
        }
        return 60;
    }

    public static String readCpuInfo() {
        String result = "";
        try {
            // Runs cat on /proc/cpuinfo as a child process and joins its lines with no separator,
            // lower-cased so callers can match without regard to case. An IOException while
            // starting or reading leaves the empty result.
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);
            Process process = cmd.start();
            try {
                StringBuffer sb = new StringBuffer();
                String readLine = "";
                BufferedReader responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
                try {
                    while ((readLine = responseReader.readLine()) != null) {
                        sb.append(readLine);
                    }
                } finally {
                    responseReader.close();
                }
                result = sb.toString().toLowerCase();
            } finally {
                process.destroy();
                process.getOutputStream().close();
                process.getErrorStream().close();
            }
        } catch (IOException ex) {

        }
        return result;
    }

    public static boolean checkIsNotRealPhone() {
        String cpuInfo = readCpuInfo();
        // Matches "intel" or "amd" anywhere in the text; when reading failed the text is empty, so
        // the method returns false.
        if ((cpuInfo.contains("intel") || cpuInfo.contains("amd"))) {
            return true;
        }
        LogUtil.i("SignUtils", "cpuInfo=" + Build.HARDWARE);
        return false;
    }

    public static void checkRuningProcess() {
        ActivityManager activityManager = (ActivityManager) BaseApp.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most 30 running services; a null list ends the check with no effect.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(30);
        if (!(serviceList != null)) return;
        for (int i = 0; i < serviceList.size(); i++) {
            String ProName = null;
            if (serviceList.get(i) != null) {
                ProName = serviceList.get(i).process;
            }
            // Each service's process name is tested for the listed package names as substrings,
            // skipping null entries; the first match ends the process through System.exit(0).
            if (ProName != null && (ProName.contains("com.vphone") || ProName.contains("com.bignox.app")
                    || ProName.contains("com.android.emu") || ProName.contains("com.android.emu") || ProName.contains("com.microvirt") || ProName.contains("com.microvirt"))) {
                System.exit(0);
            }
        }
    }
}
