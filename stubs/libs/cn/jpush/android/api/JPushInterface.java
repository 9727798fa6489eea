// Stand-in for the JPush push service (cn.jpush.android.api.JPushInterface), written from the app's calls: it only records what it is given; no network.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static boolean debugMode;
    public static boolean initialized;
    /** The alias the app last set; null when none is set or it was deleted. */
    public static String alias;
    /** The sequence number of the last alias call. */
    public static int sequence;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.sequence = sequence;
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        JPushInterface.sequence = sequence;
        JPushInterface.alias = null;
    }
}
