/*
 * The app's date helper. Patterns come first, in SimpleDateFormat form: format gives the current
 * date, toMillis reads a date text as epoch milliseconds (0 when the text does not fit the
 * pattern), and timeBetween gives the whole days from one instant to a later one.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static long toMillis(String pattern, String date) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long timeBetween(long now, long then) {
        return (now - then) / (24 * 60 * 60 * 1000L);
    }
}
