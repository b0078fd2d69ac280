package com.example.lala.qingshouyin_phone.common.util;

/**
 * Text to and from \\uXXXX escapes; the table host receives the terminal name escaped.
 */
public class UnicodeUtil {

    //把每个字符转为 \\uXXXX
    public static String gbEncoding(String str) {
        StringBuilder unicode = new StringBuilder();
        for (char c : str.toCharArray()) {
            unicode.append(String.format("\\u%04x", (int) c));
        }
        return unicode.toString();
    }

    //把 \\uXXXX 转回字符，其余文字不变
    public static String decodeUnicode(String str) {
        StringBuilder text = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            if (str.startsWith("\\u", i) && i + 6 <= str.length()) {
                text.append((char) Integer.parseInt(str.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                text.append(str.charAt(i++));
            }
        }
        return text.toString();
    }
}
