// Stand-in for the R8 outline class com.google.android.material.datepicker.f_2: the shared static helpers
// that R8 moved the app's clock read, date formatting and StringBuilder chains into.
package com.google.android.material.datepicker;

import java.text.SimpleDateFormat;

import kotlin.jvm.internal.Intrinsics;

public final class f_2 {
    /** The current time in epoch milliseconds. */
    public static long f() {
        return System.currentTimeMillis();
    }

    /** Formats the moment offsetMs milliseconds before now; message names the expression for the null check. */
    public static String g(long now, int offsetMs, SimpleDateFormat format, String message) {
        String text = format.format(Long.valueOf(now - offsetMs));
        Intrinsics.checkNotNullExpressionValue(text, message);
        return text;
    }

    /** prefix followed by the decimal number, e.g. "0" and 7 give "07". */
    public static String i(String prefix, int number) {
        return prefix + number;
    }

    public static String j(String first, String second) {
        return first + second;
    }

    /** Appends the number and the text to builder and returns the whole string. */
    public static String l(StringBuilder builder, int number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    /** A builder that starts with text. */
    public static StringBuilder n(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder p(String first, int number1, String second, int number2, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(number1);
        builder.append(second);
        builder.append(number2);
        builder.append(third);
        return builder;
    }
}
