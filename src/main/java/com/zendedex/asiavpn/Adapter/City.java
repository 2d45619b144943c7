/*
 * Displays a list of city servers in a RecyclerView, one row per Cities_Server, each showing the
 * server name, a country flag and a minutes counter. Tapping a row or its radio button copies that
 * server's fields into a new api_model and stores it in the SessionManager under the
 * "random_selection" key. It then sets the Constant IS_RUN flag, finishes the hosting Activity and
 * sends a local "receiver_connection" broadcast with should_connect set to true. The context
 * passed in must therefore be an Activity for the click path to work. The nested holder caches the
 * five row views that binding reads.
 */
package com.zendedex.asiavpn.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendedex.asiavpn.R;
import com.zendedex.asiavpn.helpers.Constant;
import com.zendedex.asiavpn.helpers.SessionManager;
import com.zendedex.asiavpn.model.Cities_Server;
import com.zendedex.asiavpn.model.api_model;
import com.blongho.country_data.World;

import java.util.ArrayList;

public final class City extends RecyclerView.Adapter<City.Server_City_View_Holder> {
    /**
     * Backing rows, read on every bind and count and replaced by setCity_list.
     */
    private ArrayList<Cities_Server> city_list;
    private Context mContext;
    /**
     * Handle to the private "DATA" preferences file; it stays null when the adapter is built with
     * a null context.
     */
    private SharedPreferences cities_adapter_sharedPreferences;
    private SessionManager sessionManager;

    public City(Context context, ArrayList<Cities_Server> cityList, SessionManager session) {
        this.city_list = cityList;
        mContext = context;
        sessionManager = session;
        if (mContext != null) {
            // Only resolved when a context exists, because getSharedPreferences needs one.
            cities_adapter_sharedPreferences = mContext.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        }
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so id 3 always means the fourth row, whatever
        // server sits there.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Every position gets its own view type, so RecyclerView's pool only hands a holder back
        // to the position it was created for, and onCreateViewHolder runs once per distinct
        // position.
        return i;
    }

    @Override
    public City.Server_City_View_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the city_server row layout without attaching it, since RecyclerView attaches
        // the view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.city_server, parent, false);
        return new Server_City_View_Holder(v);
    }

    /**
     * Binds the city's server name, the flag, the timer text and both click handlers for one row.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(City.Server_City_View_Holder holder, int position) {
        // The lambdas below capture this item, so a click acts on the server bound at that moment;
        // rebinding the holder replaces both listeners.
        Cities_Server citiesServerListPojo = this.city_list.get(position);
        holder.getCity_name().setText(citiesServerListPojo.getOpen_connect_server_name());
        holder.getCountryImage().setImageResource(World.getFlagOf(citiesServerListPojo.getOpen_connect_country_name()));
        // A timer beginning with "0" hides the label, e.g. "0" or "05", while "15" shows as "15
        // mints ". INVISIBLE keeps the label's space so row layout does not shift, and both
        // branches set visibility so a rebound holder never keeps an old state. The timer must be
        // non-null here.
        if (citiesServerListPojo.getOpen_connect_timer().startsWith("0")) {
            holder.getTime_remaining().setVisibility(View.INVISIBLE);
        } else {
            holder.getTime_remaining().setVisibility(View.VISIBLE);
            holder.getTime_remaining().setText(citiesServerListPojo.getOpen_connect_timer() + " mints ");
        }

        holder.getServer_item().setOnClickListener(v -> {
            // Builds a fresh api_model field by field from the city entry, so the saved selection
            // is the same type the Country adapter stores.
            api_model vrayModel = new api_model();
            vrayModel.setOpen_connect_country_name(citiesServerListPojo.getOpen_connect_country_name());
            vrayModel.setOpen_connect_server_name(citiesServerListPojo.getOpen_connect_server_name());
            vrayModel.setOpen_connect_flag_name(citiesServerListPojo.getOpen_connect_flag_name());
            vrayModel.setOpen_connect_country_code(citiesServerListPojo.getOpen_connect_country_code());
            vrayModel.setOpen_connect_ip(citiesServerListPojo.getOpen_connect_ip());
            vrayModel.setOpen_connect_username(citiesServerListPojo.getOpen_connect_username());
            vrayModel.setOpen_connect_password(citiesServerListPojo.getOpen_connect_password());
            vrayModel.setOpen_connect_server_type(citiesServerListPojo.getOpen_connect_server_type());
            vrayModel.setOpen_connect_timer(citiesServerListPojo.getOpen_connect_timer());
            // Removes any earlier selection before storing the new one under the same key.
            if (sessionManager.isexist_savedCredentials("random_selection")) {
                sessionManager.remove_data("random_selection");
            }
            sessionManager.storeValueToPreference("random_selection", vrayModel);
            Constant.Companion.setIS_RUN(true);
            ((Activity) mContext).finish();
            // finish() only schedules the Activity to close, so mContext still works as the
            // broadcast context here; the cast above needs mContext to be an Activity.
            Intent intent2 = new Intent("receiver_connection");
            // Local broadcasts stay inside this app's process; the only extra is should_connect
            // set to true.
            intent2.putExtra("should_connect", true);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent2);
        });

        // The radio button runs the same steps as the row tap, so either target stores this server
        // and sends the same broadcast.
        holder.getRadio_btn_premium().setOnClickListener(v -> {
            api_model vrayModel = new api_model();
            vrayModel.setOpen_connect_country_name(citiesServerListPojo.getOpen_connect_country_name());
            vrayModel.setOpen_connect_server_name(citiesServerListPojo.getOpen_connect_server_name());
            vrayModel.setOpen_connect_flag_name(citiesServerListPojo.getOpen_connect_flag_name());
            vrayModel.setOpen_connect_country_code(citiesServerListPojo.getOpen_connect_country_code());
            vrayModel.setOpen_connect_ip(citiesServerListPojo.getOpen_connect_ip());
            vrayModel.setOpen_connect_username(citiesServerListPojo.getOpen_connect_username());
            vrayModel.setOpen_connect_password(citiesServerListPojo.getOpen_connect_password());
            vrayModel.setOpen_connect_server_type(citiesServerListPojo.getOpen_connect_server_type());
            vrayModel.setOpen_connect_timer(citiesServerListPojo.getOpen_connect_timer());
            if (sessionManager.isexist_savedCredentials("random_selection")) {
                sessionManager.remove_data("random_selection");
            }
            sessionManager.storeValueToPreference("random_selection", vrayModel);
            Constant.Companion.setIS_RUN(true);
            ((Activity) mContext).finish();
            Intent intent2 = new Intent("receiver_connection");
            intent2.putExtra("should_connect", true);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent2);
        });
    }

    public final SharedPreferences getCities_adapter_sharedPreferences() {
        return this.cities_adapter_sharedPreferences;
    }

    public final ArrayList<Cities_Server> getCity_list() {
        return this.city_list;
    }

    @Override
    public int getItemCount() {
        // Counts city_list directly, so the list given to the constructor or setCity_list must be
        // non-null.
        return this.city_list.size();
    }

    public final Context getMContext() {
        return this.mContext;
    }

    public final SessionManager getSessionManager() {
        return this.sessionManager;
    }

    public final void setCities_adapter_sharedPreferences(SharedPreferences sharedPreferences) {
        this.cities_adapter_sharedPreferences = sharedPreferences;
    }

    public final void setCity_list(ArrayList<Cities_Server> arrayList) {
        // Swaps the list without notifying observers; rows refresh only after the caller triggers
        // a notify call.
        this.city_list = arrayList;
    }

    public final void setMContext(Context context) {
        // The context set here is the one cast to Activity and used for the broadcast on the next
        // click.
        this.mContext = context;
    }

    public final void setSessionManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * Holds the row views looked up once per inflation, so binding avoids repeated findViewById
     * calls.
     */
    public static final class Server_City_View_Holder extends RecyclerView.ViewHolder {
        private RadioButton radio_btn_premium;
        private RelativeLayout server_item;
        private ImageView countryImage;
        private TextView city_name;
        private TextView time_remaining;

        public Server_City_View_Holder(View view) {
            super(view);
            this.city_name = view.findViewById(R.id.city_name);
            this.time_remaining = view.findViewById(R.id.time_remaining);
            this.countryImage = view.findViewById(R.id.countryImage);

            // The whole row container; onBindViewHolder gives it the click listener that selects
            // the server.
            this.server_item = view.findViewById(R.id.server_item);

            // Looked up by the radio_btn_premium id in the city_server layout and given its own
            // listener in onBindViewHolder.
            this.radio_btn_premium = view.findViewById(R.id.radio_btn_premium);
        }

        public final TextView getCity_name() {
            return this.city_name;
        }

        public final ImageView getCountryImage() {
            return this.countryImage;
        }

        public final RadioButton getRadio_btn_premium() {
            return this.radio_btn_premium;
        }

        public final RelativeLayout getServer_item() {
            return this.server_item;
        }

        public final TextView getTime_remaining() {
            return this.time_remaining;
        }

        public final void setCity_name(TextView textView) {
            this.city_name = textView;
        }

        public final void setCountryImage(ImageView imageView) {
            this.countryImage = imageView;
        }

        public final void setRadio_btn_premium(RadioButton radioButton) {
            this.radio_btn_premium = radioButton;
        }

        public final void setServer_item(RelativeLayout relativeLayout) {
            this.server_item = relativeLayout;
        }

        public final void setTime_remaining(TextView textView) {
            this.time_remaining = textView;
        }
    }
}
