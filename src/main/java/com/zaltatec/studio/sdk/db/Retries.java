/*
 * Carries the data for one retried request: retry bookkeeping (request id, attempt counters and
 * delay) plus a fixed payload of token, device, identity and status values. Only the bookkeeping
 * fields have setters, so a retry loop can update counts and delay on the same object while the
 * payload stays as built. Getters return values exactly as passed, with no checks or defaults, so
 * null strings stay null.
 */
package com.zaltatec.studio.sdk.db;

public class Retries {
    private String id_Request;
    /**
     * Read and written through getI and setI, whose names do not match this field.
     */
    private int attempt;
    /**
     * A second counter, kept apart from attempt and accessed through getI406 and setI406.
     */
    private int attempts406;
    private long delay;

    /**
     * Every field from here on is final and has no setter, so it keeps its constructor value for
     * the life of the object.
     */
    private final int typeSenders;
    private final String token;
    private final String old_token;
    private final String mobile_version;
    private final String mobile_platform;
    private final String mobile_push_service;
    private final int x5_id;
    private final String custom_id;
    private final String date;
    private final String mobile_trigger;
    private final int reason;
    private final String phone;
    private final String card_number;

    private final String model;
    private final String name;
    private final String systemVersion;

    private final String status;
    private final String external_id;

    /**
     * Copies each argument into the field of the same position, with the four bookkeeping values
     * first. Many parameters share the type String or int, so swapping two of them still compiles
     * and silently stores the wrong data.
     */
    public Retries(String id_Request, int attempt, int attempts406, long delay, int typeSenders,
                   String token, String old_token, String mobile_version, String mobile_platform,
                   String mobile_push_service, int x5_id, String custom_id, String date, String mobile_trigger,
                   int reason, String phone,String card_number,
                   String model, String name, String systemVersion,
                   String status, String external_id
    ) {
        this.id_Request = id_Request;
        this.attempt = attempt;
        this.attempts406 = attempts406;
        this.delay = delay;

        this.typeSenders = typeSenders;
        this.token = token;
        this.old_token = old_token;
        this.mobile_version = mobile_version;
        this.mobile_platform = mobile_platform;
        this.mobile_push_service = mobile_push_service;
        this.x5_id = x5_id;
        this.custom_id = custom_id;
        this.date = date;
        this.mobile_trigger = mobile_trigger;
        this.reason = reason;
        this.phone = phone;
        this.card_number = card_number;
        this.model = model;
        this.name = name;
        this.systemVersion = systemVersion;
        this.status = status;
        this.external_id = external_id;
    }

    public String getId_Request() {
        return id_Request;
    }

    /**
     * Returns the attempt counter.
     */
    public int getI() {
        return attempt;
    }

    public int getI406() {
        return attempts406;
    }

    public long getDelay() {
        return delay;
    }

    public int getTypeSenders() {
        return typeSenders;
    }

    public String getToken() {
        return token;
    }

    public String getOld_token() {
        return old_token;
    }

    public String getMobile_version() {
        return mobile_version;
    }

    public String getMobile_platform() {
        return mobile_platform;
    }

    public String getMobile_push_service() {
        return mobile_push_service;
    }

    public int getX5_id() {
        return x5_id;
    }

    public String getCustom_id() {
        return custom_id;
    }

    public String getDate() {
        return date;
    }

    public String getMobile_trigger() {
        return mobile_trigger;
    }

    public int getReason() {
        return reason;
    }

    public String getPhone() {
        return phone;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public String getStatus() {
        return status;
    }

    public String getExternal_id() {
        return external_id;
    }

    /**
     * Setters exist only for the four bookkeeping fields and replace values without validation, so
     * callers must increment counters themselves, for example setI(getI() + 1).
     */
    public void setId_Request(String id_Request) {
        this.id_Request = id_Request;
    }

    public void setI(int attempt) {
        this.attempt = attempt;
    }

    public void setI406(int attempts406) {
        this.attempts406 = attempts406;
    }

    /**
     * Accepts any long, including zero or negative values.
     */
    public void setDelay(long delay) {
        this.delay = delay;
    }
}
