// Stand-in for the country-flag library com.blongho.country_data (not served here): one plain placeholder flag per country.
package com.blongho.country_data;

import android.content.Context;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Flags of the countries the app's servers are in, as drawable resource ids. */
public final class World {

    /**
     * Only these nine names get a flag in this stub; the library covers nearly every country.
     */
    private static final Map<String, Integer> FLAGS = new HashMap<>();

    static {
        FLAGS.put("australia", R.drawable.flag_australia);
        FLAGS.put("bangladesh", R.drawable.flag_bangladesh);
        FLAGS.put("canada", R.drawable.flag_canada);
        FLAGS.put("germany", R.drawable.flag_germany);
        FLAGS.put("india", R.drawable.flag_india);
        FLAGS.put("pakistan", R.drawable.flag_pakistan);
        FLAGS.put("poland", R.drawable.flag_poland);
        FLAGS.put("united kingdom", R.drawable.flag_united_kingdom);
        FLAGS.put("united states", R.drawable.flag_united_states);
    }

    private static Context context;

    private World() {
    }

    /** Keeps the application context, as the library is initialised once per process. */
    public static void init(Context ctx) {
        Context application = ctx.getApplicationContext();
        context = application != null ? application : ctx;
    }

    /**
     * Returns the flag of the named country, matched ignoring case and surrounding spaces; an
     * unknown name or null gives the default flag.
     */
    public static int getFlagOf(String countryName) {
        if (countryName == null) {
            return R.drawable.flag_default;
        }
        Integer flag = FLAGS.get(countryName.trim().toLowerCase(Locale.ROOT));
        return flag != null ? flag : R.drawable.flag_default;
    }
}
