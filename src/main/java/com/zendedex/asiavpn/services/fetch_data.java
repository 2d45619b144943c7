/*
 * Fetches the VPN server list and app settings when the service is started, stores them through
 * SessionManager, and reports the outcome with Constant.Companion.save_event or fail_event. A
 * start creates an empty server list and checks the network. With a connection it sends one GET
 * and hands the Base64 body, once decoded, to parseData; on a request error it instead writes a
 * bundled JSON document to the Firebase Realtime Database node jsonData and parses what it reads
 * back from there. parseData splits the document into its Servers array and Settings object for
 * get_settings, which saves the app and ad settings, turns each server entry into an api_model in
 * ovpn_array and calls ping_ovpn. ping_ovpn saves the whole list as JSON under server_list and the
 * first server under random_selection; the fields are instance state shared by all of these steps,
 * so the list must exist before any parse runs.
 */
package com.zendedex.asiavpn.services;

import android.content.Intent;
import android.os.IBinder;
import android.util.Base64;

import androidx.core.app.JobIntentService;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zendedex.asiavpn.helpers.Constant;
import com.zendedex.asiavpn.helpers.SessionManager;
import com.zendedex.asiavpn.model.api_data_model_updated;
import com.zendedex.asiavpn.model.api_model;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used as a started service: onBind returns null, and the work is launched from onStartCommand,
 * not from onHandleWork. The Volley and Firebase callbacks it registers hold this instance and
 * call back into it after onStartCommand has returned, so the fields below are read and written
 * across those later callbacks.
 */
public final class fetch_data extends JobIntentService {
    /**
     * Holds app_settings.app_version from the last parsed document; the five strings start empty
     * and get_settings copies them into the session. startWork does not reset them, so if a later
     * document on the same instance lacks app_settings, the values from an earlier parse are kept
     * and saved again.
     */
    private String version = "";
    private String description = "";
    private String non_cancellable = "";
    private String url = "";
    private String dialogshow = "";

    /**
     * Holds the api_model most recently created in the server loop. After the loop it refers to
     * the last entry that was started, which can be a partly filled model that never reached
     * ovpn_array if one of that entry's fields was missing.
     */
    private api_model ovpnModel;
    /**
     * The parsed servers, in the order they appear in the Servers array. The field is null until
     * init_array_list runs, so parseData and get_settings depend on startWork having run first;
     * ping_ovpn takes element 0 as the default selection.
     */
    private ArrayList<api_model> ovpn_array;
    /**
     * Built by ping_ovpn from the first entry of ovpn_array, with all nine server fields copied
     * over into the api_data_model_updated type.
     */
    private api_data_model_updated api_data_model_updated_ovpn;
    /**
     * Set by ping_ovpn to the model it stores under the random_selection preference; since
     * ping_ovpn builds a one-element list, this ends up as the same object as
     * api_data_model_updated_ovpn.
     */
    private api_data_model_updated Api_response_model_ovpn;

    /**
     * The SessionManager is built on the first getSession call, with this service as its Context,
     * and every later call reuses it. Creation therefore waits until a method first needs it,
     * which is after the service has its context, rather than running while the object is being
     * constructed.
     */
    private final Lazy<SessionManager> session = LazyKt.lazy(() -> new SessionManager(this));
    /**
     * Points at the jsonData node once the fallback write has succeeded; it is set and read only
     * on that path.
     */
    private DatabaseReference reference;

    /**
     * Saves the Settings values, fills ovpn_array from jsonArrayServers, then hands off to
     * ping_ovpn or reports failure. The order matters: every settings write comes before any
     * server is read, so a document whose server entries are all unusable still leaves its
     * settings saved even though fail_event fires.
     */
    private final void get_settings(JSONArray jsonArrayServers, JSONObject jsonSettings) {
        try {
            // Read first and outside the inner try. A Settings object without admob_settings
            // throws here, the outer catch fires fail_event, and nothing from this document is
            // saved or parsed.
            JSONObject serversettings_admob = jsonSettings.getJSONObject("admob_settings");
            // A JSONException in this block is only logged. The fields read before the missing key
            // take their new values and the rest keep their previous ones, and all five are saved
            // below. For example, if app_settings lacks app_url, version and description are
            // updated while url, non_cancellable and dialogshow keep what they held before.
            try {
                // Each line looks app_settings up again; if that object is missing, this first
                // lookup throws and all five fields keep their previous values.
                version = jsonSettings.getJSONObject("app_settings").getString("app_version");
                description = jsonSettings.getJSONObject("app_settings").getString("app_desc");
                url = jsonSettings.getJSONObject("app_settings").getString("app_url");
                non_cancellable = jsonSettings.getJSONObject("app_settings").getString("app_not_cancelable_dialog");
                dialogshow = jsonSettings.getJSONObject("app_settings").getString("app_show_dialog");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The stored keys are removed only when every listed key is already present; if any
            // one of them is missing, none are removed, and the writes below go ahead either way.
            // app_policy, is_enabled, app_name and link_path are removed here and are not written
            // again by this method.
            if (getSession().isexist_savedCredentials("app_policy") &&
                    getSession().isexist_savedCredentials("is_enabled") &&
                    getSession().isexist_savedCredentials("app_desc") &&
                    getSession().isexist_savedCredentials("app_url") &&
                    getSession().isexist_savedCredentials("app_not_cancelable_dialog") &&
                    getSession().isexist_savedCredentials("link_path") &&
                    getSession().isexist_savedCredentials("app_name") &&
                    getSession().isexist_savedCredentials("app_show_dialog") &&
                    getSession().isexist_savedCredentials("app_version") &&
                    getSession().isexist_savedCredentials("app_version")) {
                getSession().remove_data("app_policy");
                getSession().remove_data("is_enabled");
                getSession().remove_data("app_name");
                getSession().remove_data("app_version");
                getSession().remove_data("app_url");
                getSession().remove_data("app_not_cancelable_dialog");
                getSession().remove_data("app_show_dialog");
                getSession().remove_data("link_path");
            }
            // These five are written whether or not app_settings parsed, using the field values as
            // they stand after the inner try.
            getSession().saveuser_vpndata("app_url", url);
            getSession().saveuser_vpndata("app_not_cancelable_dialog", non_cancellable);
            getSession().saveuser_vpndata("app_desc", description);
            getSession().saveuser_vpndata("app_show_dialog", dialogshow);
            getSession().saveuser_vpndata("app_version", version);
            // The ad keys follow the same all-or-nothing rule: they are removed only when every
            // one listed is present. is_facebookAd_enabled is not part of the check or the
            // removal, and it is written below in either case.
            if (getSession().isexist_savedCredentials("publisher_id") &&
                    getSession().isexist_savedCredentials("banner_id") &&
                    getSession().isexist_savedCredentials("interstital_id") &&
                    getSession().isexist_savedCredentials("native_id") &&
                    getSession().isexist_savedCredentials("open_id") &&
                    getSession().isexist_savedCredentials("open_id") &&
                    getSession().isexist_savedCredentials("is_admob_enabled") &&
                    getSession().isexist_savedCredentials("rewarded_id")) {
                getSession().remove_data("publisher_id");
                getSession().remove_data("banner_id");
                getSession().remove_data("interstital_id");
                getSession().remove_data("native_id");
                getSession().remove_data("open_id");
                getSession().remove_data("is_admob_enabled");
                getSession().remove_data("rewarded_id");
            }
            // getString and getBoolean throw JSONException when a key is absent. The outer catch
            // then fires fail_event: the keys written before the missing one stay saved, and the
            // later ones and the server list are not written. For example, an admob_settings
            // without native_id updates publisher_id, banner_id and interstital_id and stops
            // before open_id; if the removal above ran, the keys after the missing one are left
            // absent.
            getSession().saveuser_vpndata("publisher_id", serversettings_admob.getString("publisher_id"));
            getSession().saveuser_vpndata("banner_id", serversettings_admob.getString("banner_id"));
            getSession().saveuser_vpndata("interstital_id", serversettings_admob.getString("interstital_id"));
            getSession().saveuser_vpndata("native_id", serversettings_admob.getString("native_id"));
            getSession().saveuser_vpndata("open_id", serversettings_admob.getString("open_id"));
            // org.json's getBoolean also accepts the strings true and false in any letter case;
            // any other value throws and takes the outer catch path to fail_event.
            getSession().saveuser_databool("is_admob_enabled", serversettings_admob.getBoolean("is_admob_enabled"));
            getSession().saveuser_databool("is_facebookAd_enabled", serversettings_admob.getBoolean("is_facebookAd_enabled"));
            getSession().saveuser_vpndata("rewarded_id", serversettings_admob.getString("rewarded_id"));

            // An empty Servers array skips the loop. ping_ovpn is then not reached, and fail_event
            // fires below.
            if (jsonArrayServers.length() > 0) {
                // Read once before the loop; the array is not changed while the loop runs.
                int length = jsonArrayServers.length();

                // One pass per entry in array order, so ovpn_array keeps the server order of the
                // document.
                for (int position = 0; position < length; position++) {
                    // This call sits outside the per-entry try. An element that is not a JSON
                    // object throws here, which ends the loop and reaches the outer catch and
                    // fail_event, even if earlier entries were already added.
                    JSONObject serverobject = jsonArrayServers.getJSONObject(position);
                    // Per-entry try: an entry missing any of the nine fields is logged and
                    // skipped, and the loop moves on. For example, of three entries where the
                    // second lacks open_connect_ip, ovpn_array gets the first and the third, in
                    // that order. Android's getString turns numbers into text, so a timer given as
                    // 60 is read as "60".
                    try {
                        // A new model for each entry, so every list element is its own object
                        // rather than one instance overwritten by each later entry.
                        ovpnModel = new api_model();
                        ovpnModel.setOpen_connect_country_name(serverobject.getString("open_connect_country_name"));
                        ovpnModel.setOpen_connect_server_name(serverobject.getString("open_connect_server_name"));
                        ovpnModel.setOpen_connect_flag_name(serverobject.getString("open_connect_flag_name"));
                        ovpnModel.setOpen_connect_country_code(serverobject.getString("open_connect_country_code"));
                        ovpnModel.setOpen_connect_ip(serverobject.getString("open_connect_ip"));
                        ovpnModel.setOpen_connect_username(serverobject.getString("open_connect_username"));
                        ovpnModel.setOpen_connect_password(serverobject.getString("open_connect_password"));
                        ovpnModel.setOpen_connect_server_type(serverobject.getString("open_connect_server_type"));
                        ovpnModel.setOpen_connect_timer(serverobject.getString("open_connect_timer"));

                        // Reached only after all nine fields were read, so every model in the list
                        // is fully filled.
                        ovpn_array.add(ovpnModel);
                    } catch (JSONException e) {
                        // Only logged; a skipped entry leaves nothing in the list or the session.
                        e.printStackTrace();
                    }

                }

            }
            // For OPENVPN Server
            if (!ovpn_array.isEmpty()) {
                // Runs only when at least one server parsed. When none did, fail_event fires.
                ping_ovpn();
            } else {
                // Covers both an empty Servers array and one whose entries were all skipped; the
                // settings saved above stay saved.
                Constant.Companion.fail_event(this);
            }
        } catch (JSONException e) {
            // Every JSONException that escapes the inner tries ends here, for example a missing
            // admob_settings or ad key, or a Servers element that is not an object.
            Constant.Companion.fail_event(this);
            e.printStackTrace();
        }
    }

    /**
     * Starts the fetch once the list exists. Without a network it fails at once, and neither the
     * request nor the Firebase fallback is tried.
     */
    private void getdatafromapi() {
        if (Constant.Companion.isNetworkAvailable(this)) {
            hitApi();

        } else {
            // No network means the bundled fallback document is not used either; the fallback runs
            // only after a request error.
            Constant.Companion.fail_event(this);
        }
    }

    /**
     * Sends one GET to the server endpoint. Volley's default queue delivers both listeners on the
     * main thread, so the parsing, session writes and Firebase calls that follow run there.
     */
    private final void hitApi() {
        // A new RequestQueue is created on every call, so each service start gets its own queue.
        // It is stopped once its one request has been answered.
        RequestQueue queue = Volley.newRequestQueue(this);
        // StringRequest passes the body to the success listener as text; a non-2xx status, a
        // timeout or a connection error goes to the error listener instead.
        StringRequest request =
                new StringRequest(
                        Request.Method.GET,
                        "https://api.backend.example/api/server",
                        response -> {
                            // The queue is stopped before parsing begins, since it has no further
                            // requests to carry.
                            queue.stop();
                            // The body is expected as Base64 text and goes through preStaticData,
                            // unlike the fallback below, which reaches parseData as plain JSON.
                            preStaticData(response);
                        },
                        volleyError -> {
                            // Error path: the queue is stopped the same way, and the bundled
                            // document takes the place of the response.
                            queue.stop();
                            // On a request failure the bundled fallback data is written to Firebase and read back from there
                            DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference();

                            // A full document in the shape parseData expects, already plain JSON:
                            // a Servers array and a Settings object whose app_settings and
                            // admob_settings carry every key get_settings reads. The policy text
                            // under Settings is not read by get_settings.
                            String yourJsonString = "{\n" +
                                    "  \"Status\": true,\n" +
                                    "  \"Servers\": [\n" +
                                    "    {\n" +
                                    "      \"id\": 1,\n" +
                                    "      \"open_connect_server_name\": \"United Kingdom\",\n" +
                                    "      \"open_connect_flag_name\": \"flag gb\",\n" +
                                    "      \"open_connect_country_code\": \"gb\",\n" +
                                    "      \"open_connect_country_name\": \"United Kingdom\",\n" +
                                    "      \"open_connect_ip\": \"203.0.113.1\",\n" +
                                    "      \"open_connect_username\": \"vpnuser\",\n" +
                                    "      \"open_connect_password\": \"YOUR_PASSWORD_1\",\n" +
                                    "      \"open_connect_server_type\": \"0\",\n" +
                                    "      \"open_connect_timer\": \"60\"\n" +
                                    "    },\n" +
                                    "    {\n" +
                                    "      \"id\": 2,\n" +
                                    "      \"open_connect_server_name\": \"United Kingdom\",\n" +
                                    "      \"open_connect_flag_name\": \"flag gb\",\n" +
                                    "      \"open_connect_country_code\": \"gb\",\n" +
                                    "      \"open_connect_country_name\": \"United Kingdom\",\n" +
                                    "      \"open_connect_ip\": \"203.0.113.1\",\n" +
                                    "      \"open_connect_username\": \"vpnuser\",\n" +
                                    "      \"open_connect_password\": \"YOUR_PASSWORD_1\",\n" +
                                    "      \"open_connect_server_type\": \"0\",\n" +
                                    "      \"open_connect_timer\": \"60\"\n" +
                                    "    },\n" +
                                    "    {\n" +
                                    "      \"id\": 3,\n" +
                                    "      \"open_connect_server_name\": \"United Kingdom\",\n" +
                                    "      \"open_connect_flag_name\": \"flag gb\",\n" +
                                    "      \"open_connect_country_code\": \"gb\",\n" +
                                    "      \"open_connect_country_name\": \"United Kingdom\",\n" +
                                    "      \"open_connect_ip\": \"203.0.113.1\",\n" +
                                    "      \"open_connect_username\": \"vpnuser\",\n" +
                                    "      \"open_connect_password\": \"YOUR_PASSWORD_1\",\n" +
                                    "      \"open_connect_server_type\": \"0\",\n" +
                                    "      \"open_connect_timer\": \"60\"\n" +
                                    "    },\n" +
                                    "    {\n" +
                                    "      \"id\": 5,\n" +
                                    "      \"open_connect_server_name\": \"United Kingdom\",\n" +
                                    "      \"open_connect_flag_name\": \"flag gb\",\n" +
                                    "      \"open_connect_country_code\": \"gb\",\n" +
                                    "      \"open_connect_country_name\": \"United Kingdom\",\n" +
                                    "      \"open_connect_ip\": \"203.0.113.1\",\n" +
                                    "      \"open_connect_username\": \"vpnuser\",\n" +
                                    "      \"open_connect_password\": \"YOUR_PASSWORD_1\",\n" +
                                    "      \"open_connect_server_type\": \"0\",\n" +
                                    "      \"open_connect_timer\": \"60\"\n" +
                                    "    },\n" +
                                    "    {\n" +
                                    "      \"id\": 7,\n" +
                                    "      \"open_connect_server_name\": \"Bangladesh\",\n" +
                                    "      \"open_connect_flag_name\": \"flag bd\",\n" +
                                    "      \"open_connect_country_code\": \"bd\",\n" +
                                    "      \"open_connect_country_name\": \"Bangladesh\",\n" +
                                    "      \"open_connect_ip\": \"203.0.113.2\",\n" +
                                    "      \"open_connect_username\": \"vpnuser\",\n" +
                                    "      \"open_connect_password\": \"YOUR_PASSWORD_1\",\n" +
                                    "      \"open_connect_server_type\": \"0\",\n" +
                                    "      \"open_connect_timer\": \"45\"\n" +
                                    "    },\n" +
                                    "    {\n" +
                                    "      \"id\": 8,\n" +
                                    "      \"open_connect_server_name\": \"Pakistan\",\n" +
                                    "      \"open_connect_flag_name\": \"flag pk\",\n" +
                                    "      \"open_connect_country_code\": \"pk\",\n" +
                                    "      \"open_connect_country_name\": \"Pakistan\",\n" +
                                    "      \"open_connect_ip\": \"203.0.113.3\",\n" +
                                    "      \"open_connect_username\": \"vpnuser\",\n" +
                                    "      \"open_connect_password\": \"YOUR_PASSWORD_2\",\n" +
                                    "      \"open_connect_server_type\": \"0\",\n" +
                                    "      \"open_connect_timer\": \"45\"\n" +
                                    "    },\n" +
                                    "    {\n" +
                                    "      \"id\": 9,\n" +
                                    "      \"open_connect_server_name\": \"India\",\n" +
                                    "      \"open_connect_flag_name\": \"flag in\",\n" +
                                    "      \"open_connect_country_code\": \"in\",\n" +
                                    "      \"open_connect_country_name\": \"India\",\n" +
                                    "      \"open_connect_ip\": \"203.0.113.4\",\n" +
                                    "      \"open_connect_username\": \"vpnuser\",\n" +
                                    "      \"open_connect_password\": \"YOUR_PASSWORD_3\",\n" +
                                    "      \"open_connect_server_type\": \"0\",\n" +
                                    "      \"open_connect_timer\": \"45\"\n" +
                                    "    },\n" +
                                    "    {\n" +
                                    "      \"id\": 10,\n" +
                                    "      \"open_connect_server_name\": \"India\",\n" +
                                    "      \"open_connect_flag_name\": \"flag in\",\n" +
                                    "      \"open_connect_country_code\": \"in\",\n" +
                                    "      \"open_connect_country_name\": \"India\",\n" +
                                    "      \"open_connect_ip\": \"203.0.113.4\",\n" +
                                    "      \"open_connect_username\": \"vpnuser\",\n" +
                                    "      \"open_connect_password\": \"YOUR_PASSWORD_3\",\n" +
                                    "      \"open_connect_server_type\": \"0\",\n" +
                                    "      \"open_connect_timer\": \"45\"\n" +
                                    "    },\n" +
                                    "    {\n" +
                                    "      \"id\": 11,\n" +
                                    "      \"open_connect_server_name\": \"Poland\",\n" +
                                    "      \"open_connect_flag_name\": \"flag pl\",\n" +
                                    "      \"open_connect_country_code\": \"pl\",\n" +
                                    "      \"open_connect_country_name\": \"Poland\",\n" +
                                    "      \"open_connect_ip\": \"203.0.113.5\",\n" +
                                    "      \"open_connect_username\": \"vpnuser\",\n" +
                                    "      \"open_connect_password\": \"YOUR_PASSWORD_4\",\n" +
                                    "      \"open_connect_server_type\": \"0\",\n" +
                                    "      \"open_connect_timer\": \"60\"\n" +
                                    "    },\n" +
                                    "    {\n" +
                                    "      \"id\": 12,\n" +
                                    "      \"open_connect_server_name\": \"Canada\",\n" +
                                    "      \"open_connect_flag_name\": \"flag ca\",\n" +
                                    "      \"open_connect_country_code\": \"ca\",\n" +
                                    "      \"open_connect_country_name\": \"Canada\",\n" +
                                    "      \"open_connect_ip\": \"203.0.113.6\",\n" +
                                    "      \"open_connect_username\": \"vpnuser\",\n" +
                                    "      \"open_connect_password\": \"YOUR_PASSWORD_4\",\n" +
                                    "      \"open_connect_server_type\": \"0\",\n" +
                                    "      \"open_connect_timer\": \"60\"\n" +
                                    "    },\n" +
                                    "    {\n" +
                                    "      \"id\": 13,\n" +
                                    "      \"open_connect_server_name\": \"Canada\",\n" +
                                    "      \"open_connect_flag_name\": \"flag ca\",\n" +
                                    "      \"open_connect_country_code\": \"ca\",\n" +
                                    "      \"open_connect_country_name\": \"Canada\",\n" +
                                    "      \"open_connect_ip\": \"203.0.113.6\",\n" +
                                    "      \"open_connect_username\": \"vpnuser\",\n" +
                                    "      \"open_connect_password\": \"YOUR_PASSWORD_4\",\n" +
                                    "      \"open_connect_server_type\": \"0\",\n" +
                                    "      \"open_connect_timer\": \"60\"\n" +
                                    "    },\n" +
                                    "    {\n" +
                                    "      \"id\": 14,\n" +
                                    "      \"open_connect_server_name\": \"Australia\",\n" +
                                    "      \"open_connect_flag_name\": \"flag au\",\n" +
                                    "      \"open_connect_country_code\": \"au\",\n" +
                                    "      \"open_connect_country_name\": \"Australia\",\n" +
                                    "      \"open_connect_ip\": \"203.0.113.7\",\n" +
                                    "      \"open_connect_username\": \"test\",\n" +
                                    "      \"open_connect_password\": \"YOUR_PASSWORD_5\",\n" +
                                    "      \"open_connect_server_type\": \"0\",\n" +
                                    "      \"open_connect_timer\": \"60\"\n" +
                                    "    },\n" +
                                    "    {\n" +
                                    "      \"id\": 15,\n" +
                                    "      \"open_connect_server_name\": \"Germany\",\n" +
                                    "      \"open_connect_flag_name\": \"flag de\",\n" +
                                    "      \"open_connect_country_code\": \"de\",\n" +
                                    "      \"open_connect_country_name\": \"Germany\",\n" +
                                    "      \"open_connect_ip\": \"203.0.113.8\",\n" +
                                    "      \"open_connect_username\": \"vpnuser\",\n" +
                                    "      \"open_connect_password\": \"YOUR_PASSWORD_1\",\n" +
                                    "      \"open_connect_server_type\": \"0\",\n" +
                                    "      \"open_connect_timer\": \"60\"\n" +
                                    "    },\n" +
                                    "    {\n" +
                                    "      \"id\": 16,\n" +
                                    "      \"open_connect_server_name\": \"Germany\",\n" +
                                    "      \"open_connect_flag_name\": \"flag de\",\n" +
                                    "      \"open_connect_country_code\": \"de\",\n" +
                                    "      \"open_connect_country_name\": \"Germany\",\n" +
                                    "      \"open_connect_ip\": \"203.0.113.6\",\n" +
                                    "      \"open_connect_username\": \"vpnuser\",\n" +
                                    "      \"open_connect_password\": \"YOUR_PASSWORD_4\",\n" +
                                    "      \"open_connect_server_type\": \"0\",\n" +
                                    "      \"open_connect_timer\": \"60\"\n" +
                                    "    },\n" +
                                    "    {\n" +
                                    "      \"id\": 17,\n" +
                                    "      \"open_connect_server_name\": \"Germany\",\n" +
                                    "      \"open_connect_flag_name\": \"flag de\",\n" +
                                    "      \"open_connect_country_code\": \"de\",\n" +
                                    "      \"open_connect_country_name\": \"Germany\",\n" +
                                    "      \"open_connect_ip\": \"203.0.113.9\",\n" +
                                    "      \"open_connect_username\": \"vpnuser\",\n" +
                                    "      \"open_connect_password\": \"YOUR_PASSWORD_4\",\n" +
                                    "      \"open_connect_server_type\": \"0\",\n" +
                                    "      \"open_connect_timer\": \"60\"\n" +
                                    "    },\n" +
                                    "    {\n" +
                                    "      \"id\": 18,\n" +
                                    "      \"open_connect_server_name\": \"Germany\",\n" +
                                    "      \"open_connect_flag_name\": \"flag de\",\n" +
                                    "      \"open_connect_country_code\": \"de\",\n" +
                                    "      \"open_connect_country_name\": \"Germany\",\n" +
                                    "      \"open_connect_ip\": \"203.0.113.10\",\n" +
                                    "      \"open_connect_username\": \"vpnuser\",\n" +
                                    "      \"open_connect_password\": \"YOUR_PASSWORD_4\",\n" +
                                    "      \"open_connect_server_type\": \"0\",\n" +
                                    "      \"open_connect_timer\": \"60\"\n" +
                                    "    },\n" +
                                    "    {\n" +
                                    "      \"id\": 19,\n" +
                                    "      \"open_connect_server_name\": \"Germany\",\n" +
                                    "      \"open_connect_flag_name\": \"flag de\",\n" +
                                    "      \"open_connect_country_code\": \"de\",\n" +
                                    "      \"open_connect_country_name\": \"Germany\",\n" +
                                    "      \"open_connect_ip\": \"203.0.113.11\",\n" +
                                    "      \"open_connect_username\": \"vpnuser\",\n" +
                                    "      \"open_connect_password\": \"YOUR_PASSWORD_4\",\n" +
                                    "      \"open_connect_server_type\": \"0\",\n" +
                                    "      \"open_connect_timer\": \"60\"\n" +
                                    "    },\n" +
                                    "    {\n" +
                                    "      \"id\": 20,\n" +
                                    "      \"open_connect_server_name\": \"Germany\",\n" +
                                    "      \"open_connect_flag_name\": \"flag de\",\n" +
                                    "      \"open_connect_country_code\": \"de\",\n" +
                                    "      \"open_connect_country_name\": \"Germany\",\n" +
                                    "      \"open_connect_ip\": \"203.0.113.12\",\n" +
                                    "      \"open_connect_username\": \"vpnuser\",\n" +
                                    "      \"open_connect_password\": \"YOUR_PASSWORD_1\",\n" +
                                    "      \"open_connect_server_type\": \"0\",\n" +
                                    "      \"open_connect_timer\": \"60\"\n" +
                                    "    },\n" +
                                    "    {\n" +
                                    "      \"id\": 21,\n" +
                                    "      \"open_connect_server_name\": \"Germany\",\n" +
                                    "      \"open_connect_flag_name\": \"flag de\",\n" +
                                    "      \"open_connect_country_code\": \"de\",\n" +
                                    "      \"open_connect_country_name\": \"Germany\",\n" +
                                    "      \"open_connect_ip\": \"203.0.113.12\",\n" +
                                    "      \"open_connect_username\": \"vpnuser\",\n" +
                                    "      \"open_connect_password\": \"YOUR_PASSWORD_1\",\n" +
                                    "      \"open_connect_server_type\": \"0\",\n" +
                                    "      \"open_connect_timer\": \"60\"\n" +
                                    "    },\n" +
                                    "    {\n" +
                                    "      \"id\": 22,\n" +
                                    "      \"open_connect_server_name\": \"United States\",\n" +
                                    "      \"open_connect_flag_name\": \"flag us\",\n" +
                                    "      \"open_connect_country_code\": \"us\",\n" +
                                    "      \"open_connect_country_name\": \"United States\",\n" +
                                    "      \"open_connect_ip\": \"203.0.113.13\",\n" +
                                    "      \"open_connect_username\": \"vpnuser\",\n" +
                                    "      \"open_connect_password\": \"YOUR_PASSWORD_1\",\n" +
                                    "      \"open_connect_server_type\": \"0\",\n" +
                                    "      \"open_connect_timer\": \"60\"\n" +
                                    "    },\n" +
                                    "    {\n" +
                                    "      \"id\": 23,\n" +
                                    "      \"open_connect_server_name\": \"United States\",\n" +
                                    "      \"open_connect_flag_name\": \"flag us\",\n" +
                                    "      \"open_connect_country_code\": \"us\",\n" +
                                    "      \"open_connect_country_name\": \"United States\",\n" +
                                    "      \"open_connect_ip\": \"203.0.113.14\",\n" +
                                    "      \"open_connect_username\": \"vpnuser\",\n" +
                                    "      \"open_connect_password\": \"YOUR_PASSWORD_1\",\n" +
                                    "      \"open_connect_server_type\": \"0\",\n" +
                                    "      \"open_connect_timer\": \"60\"\n" +
                                    "    },\n" +
                                    "    {\n" +
                                    "      \"id\": 24,\n" +
                                    "      \"open_connect_server_name\": \"United States\",\n" +
                                    "      \"open_connect_flag_name\": \"flag us\",\n" +
                                    "      \"open_connect_country_code\": \"us\",\n" +
                                    "      \"open_connect_country_name\": \"United States\",\n" +
                                    "      \"open_connect_ip\": \"203.0.113.13\",\n" +
                                    "      \"open_connect_username\": \"vpnuser\",\n" +
                                    "      \"open_connect_password\": \"YOUR_PASSWORD_1\",\n" +
                                    "      \"open_connect_server_type\": \"0\",\n" +
                                    "      \"open_connect_timer\": \"60\"\n" +
                                    "    }\n" +
                                    "  ],\n" +
                                    "  \"Settings\": {\n" +
                                    "    \"app_settings\": {\n" +
                                    "      \"app_name\": \"Example App\",\n" +
                                    "      \"app_version\": \"5.3\",\n" +
                                    "      \"app_desc\": \"<h1><strong>Please Update Your Apps<\\/strong><\\/h1>\\r\\n\\r\\n<h1>New Updated is Available<\\/h1>\",\n" +
                                    "      \"app_url\": \"https:\\/\\/play.google.com\\/store\\/apps\\/details?id=com.example.app\",\n" +
                                    "      \"app_show_dialog\": \"off\",\n" +
                                    "      \"app_not_cancelable_dialog\": \"off\"\n" +
                                    "    },\n" +
                                    "    \"admob_settings\": {\n" +
                                    "      \"publisher_id\": \"ca-app-pub-0000000000000000~0000000000\",\n" +
                                    "      \"is_admob_enabled\": true,\n" +
                                    "      \"is_facebookAd_enabled\": false,\n" +
                                    "      \"is_applovinAd_enabled\": false,\n" +
                                    "      \"native_id\": \"ca-app-pub-0000000000000000\\/0000000001\",\n" +
                                    "      \"banner_id\": \"ca-app-pub-0000000000000000\\/0000000002\",\n" +
                                    "      \"interstital_id\": \"ca-app-pub-0000000000000000\\/0000000003\",\n" +
                                    "      \"open_id\": \"ca-app-pub-0000000000000000\\/0000000004\",\n" +
                                    "      \"rewarded_id\": \"ca-app-pub-3940256099942544\\/5224354917\"\n" +
                                    "    },\n" +
                                    "    \"policy\": {\n" +
                                    "      \"policy\": \"<p>Effective date: mar 21, 2024<\\/p>\\r\\n\\r\\n<p>ExampleCo (&quot;us&quot;, &quot;we&quot;, or &quot;our&quot;) operates the https:\\/\\/www.company.example website and the My VPN app mobile application (the &quot;Service&quot;).<\\/p>\\r\\n\\r\\n<p>This page informs you of our policies regarding the collection, use, and disclosure of personal data when you use our Service and the choices you have associated with that data.<\\/p>\\r\\n\\r\\n<p>We use your data to provide and improve the Service. By using the Service, you agree to the collection and use of information under this policy. Unless otherwise defined in this Privacy Policy, terms used in this Privacy Policy have the same meanings as in our Terms and Conditions.<\\/p>\\r\\n\\r\\n<h2>Information Collection And Use<\\/h2>\\r\\n\\r\\n<p>We collect several different types of information for various purposes to provide and improve our Service to you.<\\/p>\\r\\n\\r\\n<h3>Types of Data Collected<\\/h3>\\r\\n\\r\\n<h4>Personal Data<\\/h4>\\r\\n\\r\\n<p>While using our Service, we may ask you to provide us with certain personally identifiable information that can be used to contact or identify you (&quot;Personal Data&quot;). Personally, identifiable information may include, but is not limited to:<\\/p>\\r\\n\\r\\n<ul>\\r\\n\\t<li>Email address<\\/li>\\r\\n\\t<li>Cookies and Usage Data<\\/li>\\r\\n<\\/ul>\\r\\n\\r\\n<h4>Usage Data<\\/h4>\\r\\n\\r\\n<p>We may also collect information that your browser sends whenever you visit our Service or when you access the Service by or through a mobile device (&quot;Usage Data&quot;).<\\/p>\\r\\n\\r\\n<p>This Usage Data may include information such as your computer&#39;s Internet Protocol address (e.g. IP address), browser type, browser version, the pages of our Service that you visit, the time and date of your visit, the time spent on those pages, unique device identifiers and other diagnostic data.<\\/p>\\r\\n\\r\\n<p>When you access the Service by or through a mobile device, this Usage Data may include information such as the type of mobile device you use, your mobile device unique ID, the IP address of your mobile device, your mobile operating system, the type of mobile Internet browser you use, unique device identifiers and other diagnostic data.<\\/p>\\r\\n\\r\\n<h4>Tracking &amp; Cookies Data<\\/h4>\\r\\n\\r\\n<p>We use cookies and similar tracking technologies to track the activity on our Service and hold certain information.<\\/p>\\r\\n\\r\\n<p>Cookies are files with a small amount of data which may include an anonymous unique identifier. Cookies are sent to your browser from a website and stored on your device. Tracking technologies also used are beacons, tags, and scripts to collect and track information and to improve and analyze our Service.<\\/p>\\r\\n\\r\\n<p>You can instruct your browser to refuse all cookies or to indicate when a cookie is being sent. However, if you do not accept cookies, you may not be able to use some portions of our Service.<\\/p>\\r\\n\\r\\n<p>Examples of Cookies we use:<\\/p>\\r\\n\\r\\n<ul>\\r\\n\\t<li><strong>Session Cookies.<\\/strong> We use Session Cookies to operate our Service.<\\/li>\\r\\n\\t<li><strong>Preference Cookies.<\\/strong> We use Preference Cookies to remember your preferences and various settings.<\\/li>\\r\\n\\t<li><strong>Security Cookies.<\\/strong> We use Security Cookies for security purposes.<\\/li>\\r\\n<\\/ul>\\r\\n\\r\\n<h2>Use of Data<\\/h2>\\r\\n\\r\\n<p>ExampleCo uses the collected data for various purposes:<\\/p>\\r\\n\\r\\n<ul>\\r\\n\\t<li>To provide and maintain the Service<\\/li>\\r\\n\\t<li>To notify you about changes to our Service<\\/li>\\r\\n\\t<li>To allow you to participate in interactive features of our Service when you choose to do so<\\/li>\\r\\n\\t<li>To provide customer care and support<\\/li>\\r\\n\\t<li>To provide analysis or valuable information so that we can improve the Service<\\/li>\\r\\n\\t<li>To monitor the usage of the Service<\\/li>\\r\\n\\t<li>To detect, prevent and address technical issues<\\/li>\\r\\n<\\/ul>\\r\\n\\r\\n<h2>Transfer Of Data<\\/h2>\\r\\n\\r\\n<p>Your information, including Personal Data, may be transferred to &mdash; and maintained on &mdash; computers located outside of your state, province, country or other governmental jurisdiction where the data protection laws may differ than those from your jurisdiction.<\\/p>\\r\\n\\r\\n<p>If you are located outside India and choose to provide information to us, please note that we transfer the data, including Personal Data, to India and process it there.<\\/p>\\r\\n\\r\\n<p>Your consent to this Privacy Policy followed by your submission of such information represents your agreement to that transfer.<\\/p>\\r\\n\\r\\n<p>ExampleCo will take all steps reasonably necessary to ensure that your data is treated securely and under this Privacy Policy and no transfer of your Personal Data will take place to an organization or a country unless there are adequate controls in place including the security of your data and other personal information.<\\/p>\\r\\n\\r\\n<h2>Disclosure Of Data<\\/h2>\\r\\n\\r\\n<h3>Legal Requirements<\\/h3>\\r\\n\\r\\n<p>ExampleCo may disclose your Data in the good faith belief that such action is necessary to:<\\/p>\\r\\n\\r\\n<ul>\\r\\n\\t<li>To comply with a legal obligation<\\/li>\\r\\n\\t<li>To protect and defend the rights or property of ExampleCo<\\/li>\\r\\n\\t<li>To prevent or investigate possible wrongdoing in connection with the Service<\\/li>\\r\\n\\t<li>To protect the personal safety of users of the Service or the public<\\/li>\\r\\n\\t<li>To protect against legal liability<\\/li>\\r\\n<\\/ul>\\r\\n\\r\\n<h2>Security Of Data<\\/h2>\\r\\n\\r\\n<p>The security of your data is important to us, but remember that no method of transmission over the Internet, or method of electronic storage is 100% secure. While we strive to use commercially acceptable means to protect your Personal Data, we cannot guarantee its absolute security.<\\/p>\\r\\n\\r\\n<h2>Service Providers<\\/h2>\\r\\n\\r\\n<p>We may employ third party companies and individuals to facilitate our Service (&quot;Service Providers&quot;), to provide the Service on our behalf, to perform Service-related services or to assist us in analyzing how our Service is used.<\\/p>\\r\\n\\r\\n<p>These third parties have access to your Personal Data only to perform these tasks on our behalf and are obligated not to disclose or use it for any other purpose.<\\/p>\\r\\n\\r\\n<h2>Links To Other Sites<\\/h2>\\r\\n\\r\\n<p>Our Service may contain links to other sites that are not operated by us. If you click on a third party link, you will be directed to that third party&#39;s site. We strongly advise you to review the Privacy Policy of every site you visit.<\\/p>\\r\\n\\r\\n<p>We have no control over and assume no responsibility for the content, privacy policies, or practices of any third party sites or services.<\\/p>\\r\\n\\r\\n<h2>Children&#39;s Privacy<\\/h2>\\r\\n\\r\\n<p>Our Service does not address anyone under the age of 18 (&quot;Children&quot;).<\\/p>\\r\\n\\r\\n<p>We do not knowingly collect personally identifiable information from anyone under the age of 18. If you are a parent or guardian and you are aware that your Children has provided us with Personal Data, please contact us. If we become aware that we have collected Personal Data from children without verification of parental consent, we take steps to remove that information from our servers.<\\/p>\\r\\n\\r\\n<h2>Changes To This Privacy Policy<\\/h2>\\r\\n\\r\\n<p>We may update our Privacy Policy from time to time. We will notify you of any changes by posting the new Privacy Policy on this page.<\\/p>\\r\\n\\r\\n<p>We will let you know via email and\\/or a prominent notice on our Service, before the change becoming effective and update the &quot;effective date&quot; at the top of this Privacy Policy.<\\/p>\\r\\n\\r\\n<p>You are advised to review this Privacy Policy periodically for any changes. Changes to this Privacy Policy are effective when they are posted on this page.<\\/p>\\r\\n\\r\\n<h2>Contact Us<\\/h2>\\r\\n\\r\\n<p>If you have any questions about this Privacy Policy, please contact us:<\\/p>\\r\\n\\r\\n<ul>\\r\\n\\t<li>By email: support@company.example<\\/li>\\r\\n\\t<li>By visiting this page on our website: https:\\/\\/company.example\\/contact<\\/li>\\r\\n<\\/ul>\"\n" +
                                    "    }\n" +
                                    "  }\n" +
                                    "}";

                            // Written to the child jsonData of the database root; every request
                            // error overwrites that node with this same text. The read is only
                            // started in the success listener, so it is not issued before the
                            // write has completed.
                            mDatabase.child("jsonData")
                                    .setValue(yourJsonString)
                                    .addOnSuccessListener(aVoid -> {
                                        // Stores the reference in the field and reads it back
                                        // through the getter; getReference("jsonData") names the
                                        // same node the write used.
                                        setReference(FirebaseDatabase.getInstance().getReference("jsonData"));
                                        DatabaseReference dbref = getReference();
                                        // A single-value listener fires once and is then removed,
                                        // so later changes to jsonData do not parse the list
                                        // again.
                                        dbref.addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onCancelled(DatabaseError error1) {
                                                // A cancelled read, such as one refused by the
                                                // database rules, reports failure instead of parsing
                                                // anything.
                                                Constant.Companion.fail_event(fetch_data.this);
                                            }

                                            @Override
                                            public void onDataChange(DataSnapshot dataSnapshot) {
                                                // Reads the node as a String, matching the string
                                                // written above; the text goes straight to parseData
                                                // with no Base64 step.
                                                String value = dataSnapshot.getValue(String.class);
                                                parseData(value);
                                            }
                                        });
                                    })
                                    .addOnFailureListener(e -> {
                                        // On a write failure no parse runs, and fail_event tells
                                        // the caller.
                                        Constant.Companion.fail_event(this);
                                    });


                        });

        // The request starts only when it is added to the queue; both listeners run later, after
        // hitApi has returned.
        queue.add(request);
    }

    /**
     * Rebuilds the server list from a plain JSON document and passes its two parts to
     * get_settings. ovpn_array must already exist; startWork makes sure of this through
     * init_array_list.
     */
    final void parseData(String yourJsonString) {
        // Emptying the list first means that parsing twice into the same list replaces the servers
        // instead of appending to them.
        ovpn_array.clear();

        try {
            // Parse the main JSON string
            JSONObject mainObject = new JSONObject(yourJsonString);

            // Get the "Servers" array
            JSONArray jsonArrayServers = mainObject.getJSONArray("Servers");

            // Get the "Settings" object
            JSONObject jsonSettings = mainObject.getJSONObject("Settings");

            // Everything saved and the final event come from get_settings and ping_ovpn; for
            // example, {"Servers":[],"Settings":{}} passes the two lookups above and then fails in
            // get_settings for lack of admob_settings.
            get_settings(jsonArrayServers, jsonSettings);

        } catch (JSONException e) {
            // Text that is not valid JSON, or that lacks Servers as an array or Settings as an
            // object, fails here before anything is saved. For example,
            // {"Servers":{},"Settings":{}} makes getJSONArray throw because Servers is an object.
            Constant.Companion.fail_event(this);
            e.printStackTrace();
        }
    }

    /**
     * The API body is Base64. Base64.DEFAULT accepts line breaks in the input.
     */
    private final void preStaticData(String response) {
        // The catch takes any Exception, so an unchecked error raised anywhere along the parse
        // path also ends in fail_event and a logged stack trace.
        try {
            // Invalid Base64 throws IllegalArgumentException. It is caught below and fires
            // fail_event, as does any other error while parsing.
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            // Worked example: a body of e30= decodes to the two bytes of {}, which parseData
            // rejects because Servers is missing, so fail_event fires.
            String str = new String(data, StandardCharsets.UTF_8);

            // From here the decoded text follows the same parse path as the fallback document.
            parseData(str);

        } catch (Exception ex) {
            Constant.Companion.fail_event(this);
            ex.printStackTrace();
        }
    }


    /**
     * Left empty; the fetch for this service is started from onStartCommand instead.
     */
    @Override
    protected void onHandleWork(Intent intent) {
    }

    /**
     * Gives each start a new, empty list before fetching. The fetch itself is asynchronous, so
     * this returns before any result arrives.
     */
    private final void startWork() {
        init_array_list();
        getdatafromapi();
    }

    /**
     * Runs on the main thread for every start, and each call sends its own request. If a second
     * start arrives before the first request is answered, init_array_list replaces the list, and
     * both sets of callbacks then work on the newer list through the field.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startWork();
        // The return value comes from JobIntentService's implementation; this class does not
        // choose its own restart behaviour.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * No binder is returned, so clients reach the service only through start requests.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returns the last model created by the server loop, which may be a partly filled one from a
     * skipped entry.
     */
    public final api_model getOvpnModel() {
        return this.ovpnModel;
    }

    /**
     * Replaced again by the next server loop.
     */
    public final void setOvpnModel(api_model ovpnModel) {
        this.ovpnModel = ovpnModel;
    }

    /**
     * Returns the live list, not a copy; a caller's changes are seen by ping_ovpn and cleared by
     * the next parseData.
     */
    public final ArrayList<api_model> getOvpn_array() {
        return this.ovpn_array;
    }

    /**
     * A list set here lasts only until the next startWork, which assigns a new one.
     */
    public final void setOvpn_array(ArrayList<api_model> arrayList) {
        this.ovpn_array = arrayList;
    }

    /**
     * Null until ping_ovpn has run.
     */
    public final api_data_model_updated getApi_data_model_updated_ovpn() {
        return this.api_data_model_updated_ovpn;
    }

    /**
     * ping_ovpn replaces this value each time it runs.
     */
    public final void setApi_data_model_updated_ovpn(api_data_model_updated vPNModel) {
        this.api_data_model_updated_ovpn = vPNModel;
    }

    /**
     * Null until ping_ovpn reaches the random_selection step.
     */
    public final api_data_model_updated getApi_response_model_ovpn() {
        return this.Api_response_model_ovpn;
    }

    /**
     * Changing it does not update the stored random_selection preference; only ping_ovpn writes
     * that.
     */
    public final void setApi_response_model_ovpn(api_data_model_updated random_vpn) {
        this.Api_response_model_ovpn = random_vpn;
    }

    /**
     * Saves the parsed servers and a default selection, then signals success. It does nothing when
     * ovpn_array is null or empty; get_settings calls it only after checking that the list is not
     * empty.
     */
    public final void ping_ovpn() {
        if (ovpn_array != null && !ovpn_array.isEmpty()) {
            // A snapshot of the list. The default selection is read from it, while the JSON below
            // is built from ovpn_array itself, which has the same content at this point.
            List<api_model> listVpn = new ArrayList<>(ovpn_array);
            ArrayList<api_data_model_updated> arrayList = new ArrayList<>();
            // The default selection is the element at index 0, the first server that parsed, in
            // document order.
            api_data_model_updated_ovpn = new api_data_model_updated();
            api_data_model_updated_ovpn.setOpen_connect_country_name(listVpn.get(0).getOpen_connect_country_name());
            api_data_model_updated_ovpn.setOpen_connect_server_name(listVpn.get(0).getOpen_connect_server_name());
            api_data_model_updated_ovpn.setOpen_connect_flag_name(listVpn.get(0).getOpen_connect_flag_name());
            api_data_model_updated_ovpn.setOpen_connect_country_code(listVpn.get(0).getOpen_connect_country_code());
            api_data_model_updated_ovpn.setOpen_connect_ip(listVpn.get(0).getOpen_connect_ip());
            api_data_model_updated_ovpn.setOpen_connect_username(listVpn.get(0).getOpen_connect_username());
            api_data_model_updated_ovpn.setOpen_connect_password(listVpn.get(0).getOpen_connect_password());
            api_data_model_updated_ovpn.setOpen_connect_server_type(listVpn.get(0).getOpen_connect_server_type());
            api_data_model_updated_ovpn.setOpen_connect_timer(listVpn.get(0).getOpen_connect_timer());
            // arrayList holds exactly this one model.
            arrayList.add(api_data_model_updated_ovpn);
            // Gson writes every api_model in the list, so server_list holds all parsed servers as
            // one JSON array. For a non-empty list the text begins with [, so the length check
            // below always passes.
            String json = new Gson().toJson(ovpn_array);

            if (json.length() > 0) {
                // If isJSONValid rejects the text, the method returns without storing anything and
                // sends neither save_event nor fail_event.
                if (Constant.Companion.isJSONValid(json)) {
                    // Any existing server_list is removed before the new value is written, so the
                    // stored list comes from the latest parse that got this far.
                    if (getSession().isexist_savedCredentials("server_list")) {
                        getSession().remove_data("server_list");
                    }
                    // The full list is written before the default selection, so both stored values
                    // come from the same parse.
                    getSession().saveuser_vpndata("server_list", json);
                    if (!arrayList.isEmpty()) {
                        // With the single-element list, the loop runs once and leaves
                        // Api_response_model_ovpn set to the model built from index 0.
                        Iterator<api_data_model_updated> iterator = arrayList.iterator();
                        while (iterator.hasNext()) {
                            api_data_model_updated vPNModel = iterator.next();
                            Api_response_model_ovpn = vPNModel;
                        }
                        // Stored under random_selection through storeValueToPreference, which
                        // takes the model object rather than a JSON string.
                        getSession().storeValueToPreference("random_selection", Api_response_model_ovpn);
                        // Sent only after both the server_list and random_selection writes have
                        // been issued; it is the only place this class reports success.
                        Constant.Companion.save_event(this);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }


    /**
     * All session access goes through here, so the lazily built SessionManager is created once and
     * shared by every step.
     */
    private final SessionManager getSession() {
        return this.session.getValue();
    }

    /**
     * Called at the start of each startWork. Until it has run, ovpn_array is null and parseData's
     * clear would throw a NullPointerException.
     */
    private final void init_array_list() {
        this.ovpn_array = new ArrayList<>();
    }

    /**
     * Null until the fallback write has succeeded.
     */
    public final DatabaseReference getReference() {
        return this.reference;
    }

    /**
     * Set only by the Firebase success listener in hitApi.
     */
    public final void setReference(DatabaseReference databaseReference) {
        this.reference = databaseReference;
    }

    /**
     * Returns the version last read from app_settings, or an empty string before any parse.
     */
    public final String getVersion() {
        return this.version;
    }

    /**
     * A value set here is written to the session only if a later get_settings keeps it, which
     * happens when app_settings lacks app_version.
     */
    public final void setVersion(String str) {
        this.version = str;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * A value set here is saved by the next get_settings unless app_settings supplies app_desc.
     */
    public final void setDescription(String str) {
        this.description = str;
    }

    /**
     * Holds app_not_cancelable_dialog exactly as the document gives it; no conversion to a boolean
     * is done here.
     */
    public final String getNon_cancellable() {
        return this.non_cancellable;
    }

    /**
     * Overwritten by the next successful read of app_not_cancelable_dialog.
     */
    public final void setNon_cancellable(String str) {
        this.non_cancellable = str;
    }

    /**
     * Holds app_url as text; it is not checked to be a valid URL.
     */
    public final String getUrl() {
        return this.url;
    }

    /**
     * Overwritten by the next successful read of app_url.
     */
    public final void setUrl(String str) {
        this.url = str;
    }

    /**
     * Holds app_show_dialog exactly as the document gives it.
     */
    public final String getDialogshow() {
        return this.dialogshow;
    }

    /**
     * Overwritten by the next successful read of app_show_dialog.
     */
    public final void setDialogshow(String str) {
        this.dialogshow = str;
    }
}
