/*
 * Stores app data in a private SharedPreferences file named after the app. Plain strings and
 * booleans are kept by key, and a server selection is saved as Gson JSON under "random_selection".
 * Missing keys read as "" or false rather than failing. The saved selection can be read back only
 * as api_data_model_updated, which both the minute increase and the best-server lookup use.
 */
package com.zendedex.asiavpn.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.zendedex.asiavpn.R;
import com.zendedex.asiavpn.model.api_data_model_updated;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SessionManager {
    private final Context context;
    /**
     * One editor, created on first write and shared by every save and remove, so a remove and the
     * put that follows go out in a single apply.
     */
    private final Lazy<SharedPreferences.Editor> editor;
    private final Lazy<SharedPreferences> sharedPreferences;

    public SessionManager(Context context) {
        Objects.requireNonNull(context, "context");
        this.context = context;
        this.sharedPreferences = LazyKt.lazy(() -> context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE));
        this.editor = LazyKt.lazy(() -> getSharedPreferences().edit());
    }

    public final Context getContext() {
        return this.context;
    }

    private final SharedPreferences getSharedPreferences() {
        return this.sharedPreferences.getValue();
    }

    private final SharedPreferences.Editor getEditor() {
        return this.editor.getValue();
    }

    public final void saveuser_vpndata(String key, String value) {
        Objects.requireNonNull(key, "key");
        Objects.requireNonNull(value, "value");
        // Both edits go through the shared editor and are applied together, leaving the key with
        // the new value.
        if (isexist_savedCredentials(key)) {
            this.getEditor().remove(key);
        }

        this.getEditor().putString(key, value).apply();
    }

    public final boolean isexist_savedCredentials(String key) {
        Objects.requireNonNull(key, "key");
        return this.getSharedPreferences().contains(key);
    }

    public final String getuser_vpndata(String key) {
        Objects.requireNonNull(key, "key");
        if (this.isexist_savedCredentials(key)) {
            return this.getSharedPreferences().getString(key, "");
        }
        return "";
    }

    public final void remove_data(String key) {
        Objects.requireNonNull(key, "key");
        this.getEditor().remove(key).apply();
    }

    /**
     * saveis_premium_subs writes the same way; values are read back by getuser_vpndatabool or
     * getpremiumstatus, which behave alike for any key.
     */
    public final void saveuser_databool(String key, boolean value) {
        Objects.requireNonNull(key, "key");
        if (this.isexist_savedCredentials(key)) {
            this.getEditor().remove(key);
        }
        this.getEditor().putBoolean(key, value).apply();
    }

    public final void saveis_premium_subs(String key, boolean value) {
        Objects.requireNonNull(key, "key");
        if (this.isexist_savedCredentials(key)) {
            this.getEditor().remove(key);
        }

        this.getEditor().putBoolean(key, value).apply();
    }

    public final boolean getuser_vpndatabool(String key) {
        Objects.requireNonNull(key, "key");
        if (this.isexist_savedCredentials(key)) {
            // A key stored with a non-boolean value makes getBoolean throw ClassCastException.
            return this.getSharedPreferences().getBoolean(key, false);
        }
        return false;
    }

    public final boolean getpremiumstatus(String key) {
        Objects.requireNonNull(key, "key");
        if (this.isexist_savedCredentials(key)) {
            return this.getSharedPreferences().getBoolean(key, false);
        }
        return false;
    }

    public final void storeValueToPreference(String name, Object value) {
        // A fresh editor is used here, not the shared one, and the remove and the put are applied
        // one after the other.
        SharedPreferences.Editor editor = this.getSharedPreferences().edit();
        String jsonString = new Gson().toJson(value);
        if (this.getSharedPreferences().contains(name)) {
            editor.remove(name).apply();
        }
        editor.putString(name, jsonString).apply();
    }

    private final Object getPreference(String name) {
        Object resultPojo = null;
        String jsonString = this.getSharedPreferences().getString(name, "");
        // A missing key yields null, as does JSON that Gson cannot parse, since those exceptions
        // are swallowed.
        if (jsonString.length() > 0) {
            try {
                resultPojo = new Gson().fromJson(jsonString, api_data_model_updated.class);
            }
            catch (JsonSyntaxException | IllegalStateException exceptionOb) {}
        }
        return resultPojo;
    }

    /**
     * Adds minutes to the saved selection's timer, which the home screen shows as the time left. A
     * timer of 0 means no limit and stays as it is, as does one that isn't a number.
     */
    public final void increase_time_mins(int minutes) {
        api_data_model_updated selection = (api_data_model_updated) this.getPreference("random_selection");
        if (selection == null) {
            return;
        }
        try {
            int timer = Integer.parseInt(selection.getOpen_connect_timer());
            // Example: a stored timer of "30" with minutes 15 is saved back as "45"; a timer of
            // "0" stays as it is and nothing is written.
            if (timer != 0) {
                selection.setOpen_connect_timer(String.valueOf(timer + minutes));
                this.storeValueToPreference("random_selection", selection);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public final api_data_model_updated bestServer() {
        api_data_model_updated resultPojo = (api_data_model_updated)this
                .getPreference("random_selection");
        // Returns null when nothing is stored, when the JSON did not parse, or when the selection
        // has no country name.
        if (resultPojo != null && resultPojo.getOpen_connect_country_name() != null) {
            return resultPojo;
        }

        return null;
    }

}
