/*
 * A mutable record for a server entry that also holds a list of Cities_Server children. It carries
 * the same id and nine string fields as a city entry, with plain getters and setters. citiesList
 * starts as an empty ArrayList and can be replaced only by a non-null list. Nothing here fills the
 * list, so children appear only through setCitiesList or by adding to the list that getCitiesList
 * returns.
 */
package com.zendedex.asiavpn.model;

import java.util.ArrayList;
import java.util.Objects;

public final class Parent_Server_Adapter{

    /**
     * Starts as null and has no setter, so none of the methods here change it.
     */
    private Integer id;
    private String open_connect_country_code;
    private String open_connect_country_name;
    private String open_connect_flag_name;
    private String open_connect_ip;
    private String open_connect_password;
    private String open_connect_server_name;
    private String open_connect_server_type;
    private String open_connect_timer;
    private String open_connect_username;
    /**
     * Set here and guarded by the null check in setCitiesList, so this class's methods never leave
     * it null.
     */
    private ArrayList<Cities_Server> citiesList = new ArrayList<>();

    /**
     * The given list itself is stored, not copied, so later changes made through the caller's
     * reference show up here.
     */
    public final void setCitiesList(ArrayList<Cities_Server> arrayList) {
        Objects.requireNonNull(arrayList);
        this.citiesList = arrayList;
    }


    /**
     * Returns the stored list object, so adding or removing through the result changes this
     * adapter's children.
     */
    public final ArrayList<Cities_Server> getCitiesList() {
        return this.citiesList;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getOpen_connect_country_code() {
        return this.open_connect_country_code;
    }

    public final String getOpen_connect_country_name() {
        return this.open_connect_country_name;
    }

    public final String getOpen_connect_flag_name() {
        return this.open_connect_flag_name;
    }

    public final String getOpen_connect_ip() {
        return this.open_connect_ip;
    }

    public final String getOpen_connect_password() {
        return this.open_connect_password;
    }

    public final String getOpen_connect_server_name() {
        return this.open_connect_server_name;
    }

    public final String getOpen_connect_server_type() {
        return this.open_connect_server_type;
    }

    public final String getOpen_connect_timer() {
        return this.open_connect_timer;
    }

    public final String getOpen_connect_username() {
        return this.open_connect_username;
    }

    public final void setOpen_connect_country_code(String str) {
        this.open_connect_country_code = str;
    }

    public final void setOpen_connect_country_name(String str) {
        this.open_connect_country_name = str;
    }

    public final void setOpen_connect_flag_name(String str) {
        this.open_connect_flag_name = str;
    }

    public final void setOpen_connect_ip(String str) {
        this.open_connect_ip = str;
    }

    public final void setOpen_connect_password(String str) {
        this.open_connect_password = str;
    }

    public final void setOpen_connect_server_name(String str) {
        this.open_connect_server_name = str;
    }

    public final void setOpen_connect_server_type(String str) {
        this.open_connect_server_type = str;
    }

    public final void setOpen_connect_timer(String str) {
        this.open_connect_timer = str;
    }

    public final void setOpen_connect_username(String str) {
        this.open_connect_username = str;
    }
}
