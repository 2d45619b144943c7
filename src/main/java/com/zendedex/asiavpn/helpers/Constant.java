package com.zendedex.asiavpn.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zendedex.asiavpn.model.api_model;
import com.zendedex.asiavpn.openconnect.core.OpenVpnService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * App-wide flags and checks. save_event and fail_event are local broadcasts that tell whether the
 * server data was saved.
 */
public final class Constant {
    public static final String SAVE_EVENT = "com.zendedex.asiavpn.save_event";
    public static final String FAIL_EVENT = "com.zendedex.asiavpn.fail_event";
    /**
     * Callers reach the helpers through this one instance, e.g.
     * Constant.Companion.fetchServers(session).
     */
    public static final Companion Companion = new Companion();
    /**
     * Set when a server has just been picked, cleared by the home screen's connect receiver.
     */
    private static boolean IS_RUN;

    public static final class Companion {
        private Companion() {}

        public final boolean getIS_RUN() {
            return IS_RUN;
        }

        public final void setIS_RUN(boolean isRun) {
            IS_RUN = isRun;
        }

        /**
         * The server list that fetch_data saved under "server_list"; empty when none was saved or
         * it doesn't parse.
         */
        public final ArrayList<api_model> fetchServers(SessionManager session) {
            String json = session.getuser_vpndata("server_list");
            ArrayList<api_model> servers = null;
            try {
                // Gson returns null for a null or empty string, and that becomes the empty list
                // below.
                servers = new Gson().fromJson(json, new TypeToken<ArrayList<api_model>>() {}.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            // Callers never get null, so an empty list is the only sign that nothing was saved.
            return servers != null ? servers : new ArrayList<>();
        }

        /**
         * Whether the VPN is connected now.
         */
        public final boolean vpn_connection() {
            // This reads the service's static state, so it works without binding to the service.
            return OpenVpnService.getCurrentState() == OpenVpnService.CONNECTED;
        }

        public final boolean isNetworkAvailable(Context context) {
            ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
            // A missing manager or no active network both count as offline.
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            return info != null && info.isConnected();
        }

        /**
         * Whether the text parses as a JSON object or a JSON array.
         */
        public final boolean isJSONValid(String text) {
            try {
                // The object is tried first; e.g. "[1,2]" fails as an object and passes as an
                // array.
                new JSONObject(text);
            } catch (JSONException notObject) {
                try {
                    new JSONArray(text);
                } catch (JSONException notArray) {
                    return false;
                }
            }
            return true;
        }

        public final void save_event(Context context) {
            // A local broadcast reaches only receivers in this process, such as MainActivity's.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(SAVE_EVENT));
        }

        public final void fail_event(Context context) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(FAIL_EVENT));
        }
    }
}
