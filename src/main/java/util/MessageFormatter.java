package util;

import java.util.HashMap;

import org.greenrobot.eventbus.meta.SubscriberInfo;

/**
 * The shared static helpers that R8 outlined from the app: message texts built from parts, the
 * layout id table of the data-binding mapper, and a step of the event bus's subscriber scan.
 */
public final class MessageFormatter {
    /** The message prefix followed by the value's text, e.g. an invalid layout tag. */
    public static String format(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends both texts to builder and returns the whole string. */
    public static String appendAndBuild(StringBuilder builder, String text, String separator) {
        builder.append(text);
        builder.append(separator);
        return builder.toString();
    }

    /** Puts four "layout/<name>_0" keys with their layout resource ids into map. */
    public static void putLayouts(int id1, HashMap map, String key1, int id2, String key2, int id3, String key3, int id4, String key4) {
        map.put(key1, Integer.valueOf(id1));
        map.put(key2, Integer.valueOf(id2));
        map.put(key3, Integer.valueOf(id3));
        map.put(key4, Integer.valueOf(id4));
    }

    /**
     * Looks at the subscriber info left from the previous class of a subscriber scan: an index
     * entry would name its superclass's info here. The app has no generated index, so the scan
     * goes on by reflection whatever it holds.
     */
    public static void verify(Object subscriberInfo) {
        if (subscriberInfo instanceof SubscriberInfo) {
            ((SubscriberInfo) subscriberInfo).getSuperSubscriberInfo();
        }
    }
}
