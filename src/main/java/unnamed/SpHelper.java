/*
 * The app's SharedPreferences helper. init(Context) keeps the application context; every other
 * call names the preferences file ("octopus" throughout the app) and the key. The generic get/put
 * pair keeps the value's type: get returns a Long for a Long default, and so on.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every method goes through sp(file), so init must run first. Until then the context is null and
 * the first call throws a NullPointerException.
 */
public class SpHelper {
    private static Context context;

    public static void init(Context ctx) {
        // The application context is kept instead of the caller's, so this static field never
        // holds an activity.
        context = ctx.getApplicationContext();
    }

    private static SharedPreferences sp(String file) {
        // MODE_PRIVATE makes the file readable only by this app.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(String file, String key, String def) {
        return sp(file).getString(key, def);
    }

    public static void putString(String file, String key, String value) {
        // apply() returns at once and writes to disk in the background. A read right after it
        // already sees the new value in memory.
        sp(file).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String file, String key, boolean def) {
        return sp(file).getBoolean(key, def);
    }

    public static void putBoolean(String file, String key, boolean value) {
        sp(file).edit().putBoolean(key, value).apply();
    }

    public static int getInt(String file, String key, int def) {
        return sp(file).getInt(key, def);
    }

    public static void putInt(String file, String key, int value) {
        sp(file).edit().putInt(key, value).apply();
    }

    public static void putLong(String file, String key, long value) {
        sp(file).edit().putLong(key, value).apply();
    }

    /**
     * The runtime type of def picks the getter: get(f, k, 0L) returns a Long and get(f, k, 0)
     * returns an Integer. Any other def, including null, falls through to getString, where a def
     * that is not a String fails the cast.
     */
    public static Object get(String file, String key, Object def) {
        SharedPreferences sp = sp(file);
        if (def instanceof Long) {
            return sp.getLong(key, (Long) def);
        } else if (def instanceof Integer) {
            return sp.getInt(key, (Integer) def);
        } else if (def instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) def);
        }
        return sp.getString(key, (String) def);
    }

    /**
     * Mirrors get: the runtime type of value picks the setter. A value that is not a Long, Integer
     * or Boolean is cast to String, so other types fail there, and null is passed to putString as
     * null.
     */
    public static void put(String file, String key, Object value) {
        SharedPreferences.Editor editor = sp(file).edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        // All branches share this single apply, so each put is one asynchronous write.
        editor.apply();
    }
}
