/*
 * Caches the four views of a country_server row, so Country can bind the name, the flag and the
 * two click targets without repeated lookups.
 */
package com.zendedex.asiavpn.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendedex.asiavpn.R;

public final class free_Adapter_ViewHolder extends RecyclerView.ViewHolder {
    private ImageView countryImage;
    private TextView countryName;
    private RadioButton radio_btn;
    private RelativeLayout server_item_premium;

    public free_Adapter_ViewHolder(View view) {
        super(view);
        this.countryName = view.findViewById(R.id.countryName);

        // Row container whose click listener Country sets to select the server.
        this.server_item_premium = view.findViewById(R.id.server_item_premium);

        this.countryImage = view.findViewById(R.id.countryImage);

        // The radio button field is read from the radio_btn_premium id, the same id the city row
        // layout uses.
        this.radio_btn = view.findViewById(R.id.radio_btn_premium);
    }

    public final ImageView getCountryImage() {
        return this.countryImage;
    }

    public final TextView getCountryName() {
        return this.countryName;
    }

    public final RadioButton getRadio_btn() {
        return this.radio_btn;
    }

    public final RelativeLayout getServer_item_premium() {
        return this.server_item_premium;
    }

    /**
     * Setters only swap the cached reference; the row's view hierarchy itself is unchanged.
     */
    public final void setCountryImage(ImageView imageView) {
        this.countryImage = imageView;
    }

    public final void setCountryName(TextView textView) {
        this.countryName = textView;
    }

    public final void setRadio_btn(RadioButton radioButton) {
        this.radio_btn = radioButton;
    }

    public final void setServer_item_premium(RelativeLayout relativeLayout) {
        this.server_item_premium = relativeLayout;
    }
}
