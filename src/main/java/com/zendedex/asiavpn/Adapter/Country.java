/*
 * Shows one row per api_model entry, with the country name and a flag looked up from that name.
 * Tapping the row container or its radio button copies the entry into a new api_model and replaces
 * the "random_selection" value in the SessionManager. It then sets the Constant IS_RUN flag,
 * finishes the hosting Activity and sends a local "receiver_connection" broadcast with
 * should_connect set to true. Rows are held by free_Adapter_ViewHolder, and the context passed in
 * must be an Activity for the click path.
 */
package com.zendedex.asiavpn.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendedex.asiavpn.R;
import com.zendedex.asiavpn.helpers.Constant;
import com.zendedex.asiavpn.helpers.SessionManager;
import com.zendedex.asiavpn.model.api_model;
import com.blongho.country_data.World;

import java.util.ArrayList;

public final class Country extends RecyclerView.Adapter<free_Adapter_ViewHolder> {
    private Context mContext;
    /**
     * Backing entries; every bind and getItemCount read them, and setVray_models replaces the list
     * without notifying observers.
     */
    private ArrayList<api_model> vray_models;
    private SessionManager sessionManager;

    public Country(Context context, ArrayList<api_model> vray_models, SessionManager session) {
        this.mContext = context;
        this.vray_models = vray_models;
        this.sessionManager = session;
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the item id.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Returning the position makes each row its own view type, so a holder is only reused for
        // the position that created it.
        return i;
    }

    @Override
    public free_Adapter_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.country_server, parent, false);
        return new free_Adapter_ViewHolder(v);
    }

    @SuppressLint({"ObsoleteSdkInt", "SetTextI18n"})
    @Override
    public void onBindViewHolder(free_Adapter_ViewHolder holder, int position) {
        // Both listeners capture this entry, and rebinding the holder replaces them.
        api_model apiResponseModel = vray_models.get(position);
        holder.getServer_item_premium().setOnClickListener(v -> {
            // Copies nine fields into a new object rather than storing apiResponseModel itself, so
            // the saved object is separate from the list entry.
            api_model vrayModel = new api_model();
            vrayModel.setOpen_connect_country_name(apiResponseModel.getOpen_connect_country_name());
            vrayModel.setOpen_connect_server_name(apiResponseModel.getOpen_connect_server_name());
            vrayModel.setOpen_connect_flag_name(apiResponseModel.getOpen_connect_flag_name());
            vrayModel.setOpen_connect_country_code(apiResponseModel.getOpen_connect_country_code());
            vrayModel.setOpen_connect_ip(apiResponseModel.getOpen_connect_ip());
            vrayModel.setOpen_connect_username(apiResponseModel.getOpen_connect_username());
            vrayModel.setOpen_connect_password(apiResponseModel.getOpen_connect_password());
            vrayModel.setOpen_connect_server_type(apiResponseModel.getOpen_connect_server_type());
            vrayModel.setOpen_connect_timer(apiResponseModel.getOpen_connect_timer());
            // Clears the earlier selection first, so only the tapped server remains under the key.
            if (sessionManager.isexist_savedCredentials("random_selection")) {
                sessionManager.remove_data("random_selection");
            }
            sessionManager.storeValueToPreference("random_selection", vrayModel);
            Constant.Companion.setIS_RUN(true);
            ((Activity) mContext).finish();
            // Sent after finish() because finish only schedules the close; mContext still serves
            // as the broadcast context.
            Intent intent2 = new Intent("receiver_connection");
            intent2.putExtra("should_connect", true);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent2);
        });

        // Same steps as the row tap, so the radio button and the row select the server
        // identically.
        holder.getRadio_btn().setOnClickListener(v -> {
            api_model vrayModel = new api_model();
            vrayModel.setOpen_connect_country_name(apiResponseModel.getOpen_connect_country_name());
            vrayModel.setOpen_connect_server_name(apiResponseModel.getOpen_connect_server_name());
            vrayModel.setOpen_connect_flag_name(apiResponseModel.getOpen_connect_flag_name());
            vrayModel.setOpen_connect_country_code(apiResponseModel.getOpen_connect_country_code());
            vrayModel.setOpen_connect_ip(apiResponseModel.getOpen_connect_ip());
            vrayModel.setOpen_connect_username(apiResponseModel.getOpen_connect_username());
            vrayModel.setOpen_connect_password(apiResponseModel.getOpen_connect_password());
            vrayModel.setOpen_connect_server_type(apiResponseModel.getOpen_connect_server_type());
            vrayModel.setOpen_connect_timer(apiResponseModel.getOpen_connect_timer());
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
        // Set after the listeners. Both the text and the flag come from the country name, so the
        // flag shown depends on World recognising that name.
        holder.getCountryName().setText(apiResponseModel.getOpen_connect_country_name());
        holder.getCountryImage().setImageResource(World.getFlagOf(apiResponseModel.getOpen_connect_country_name()));
    }

    public final void setMContext(Context context) {
        this.mContext = context;
    }

    public final void setVray_models(ArrayList<api_model> arrayList) {
        this.vray_models = arrayList;
    }

    @Override
    public int getItemCount() {
        // Counts vray_models directly, so the list must be non-null.
        return this.vray_models.size();
    }

    public final Context getMContext() {
        return this.mContext;
    }

    public final SessionManager getSessionManager() {
        return this.sessionManager;
    }

    public final ArrayList<api_model> getVray_models() {
        return this.vray_models;
    }

    public final void setSessionManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }
}
