/*
 * A mutable record for one city-level server entry: a numeric id plus nine string fields for
 * country code and name, flag name, IP, username, password, server name, server type and timer.
 * Each string field has a plain getter and setter. Setters store the given string as it is, null
 * included, with no check or parsing.
 */
package com.zendedex.asiavpn.model;

public final class Cities_Server {
    /**
     * Starts as null and has only a getter; none of the setters below change it.
     */
    private Integer id;
    private String open_connect_country_code;

    private String open_connect_country_name;

    private String open_connect_flag_name;

    /**
     * Kept as a plain string; nothing here checks that it is a valid address.
     */
    private String open_connect_ip;

    private String open_connect_password;

    private String open_connect_server_name;

    private String open_connect_server_type;

    /**
     * Stored as text, not a number, so any reader must parse it and handle null or non-numeric
     * values.
     */
    private String open_connect_timer;

    private String open_connect_username;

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

    /**
     * Each setter only overwrites its own field, and the matching getter returns the exact
     * reference given, including null.
     */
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
