/*
 * Static regex checks on input strings, including a loose mobile number test.
 */
package com.melmezo.core.utils;

import java.util.regex.Pattern;

/**
 * 正则工具类
 */
public class RegexUtils {
    /**
     * The digit 1 followed by exactly ten digits, eleven in total.
     */
    public static final String REGEX_MOBILE_SIMPLE = "^[1]\\d{10}$";

    private RegexUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 简单校验手机号
     */
    public static boolean isMobileSimple(CharSequence input) {
        return isMatch(REGEX_MOBILE_SIMPLE, input);
    }

    /**
     * 判断字符串是否符合正则表达式
     */
    public static boolean isMatch(String regex, CharSequence input) {
        // Null or empty input returns false without running the regex; Pattern.matches requires
        // the whole input to match.
        return (input != null && input.length() > 0 && Pattern.matches(regex, input));
    }
}
