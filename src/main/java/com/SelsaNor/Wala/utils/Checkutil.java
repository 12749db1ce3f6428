package com.SelsaNor.Wala.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 文本检查: contact numbers and profile text.
 */
public class Checkutil {
    /** Contact details in a profile text: a run of 6 or more digits, or a web link. */
    private static final Pattern CONTACT = Pattern.compile("\\d{6,}|https?://|www\\.", Pattern.CASE_INSENSITIVE);

    /** True when the profile text carries contact details (not allowed to be shown). */
    public static boolean checkPersonDesc(String desc) {
        return desc != null && CONTACT.matcher(desc.replaceAll("[\\s-]", "")).find();
    }

    /** The phone number with everything but digits and a leading '+' removed. */
    public static String removeSymbol(String number) {
        if (number == null) {
            return "";
        }
        String digits = number.replaceAll("[^0-9]", "");
        return number.trim().startsWith("+") ? "+" + digits : digits;
    }

    /**
     * Each number without its international prefix: a leading "+code" or "00code" for any of the
     * country codes is removed.
     */
    public static List<String> removeCountryCode(List<String> countryCodes, List<String> numbers) {
        List<String> result = new ArrayList<>();
        for (String number : numbers) {
            String local = number;
            if (countryCodes != null) {
                for (String code : countryCodes) {
                    String c = code == null ? "" : code.replace("+", "").trim();
                    if (c.isEmpty()) {
                        continue;
                    }
                    if (local.startsWith("+" + c)) {
                        local = local.substring(c.length() + 1);
                        break;
                    }
                    if (local.startsWith("00" + c)) {
                        local = local.substring(c.length() + 2);
                        break;
                    }
                }
            }
            result.add(local.replace("+", ""));
        }
        return result;
    }

    /** The numbers as one comma-separated parameter, skipping empty ones. */
    public static String convert2Param(List<String> numbers) {
        StringBuilder sb = new StringBuilder();
        for (String number : numbers) {
            if (number == null || number.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(number);
        }
        return sb.toString();
    }
}
