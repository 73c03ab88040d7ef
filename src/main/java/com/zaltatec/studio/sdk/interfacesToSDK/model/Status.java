package com.zaltatec.studio.sdk.interfacesToSDK.model;

/**
 * Класс-модель статусов, которые фиксируются при принятии/просмотре/открытии пуш-уведомления
 */

public class Status extends Model {
    /** статус уведомления: `RECEIVED`, `VIEWED`, `OPENED` */
    public String status;
    /** внешний id уведомления */
    public String external_id;
    /** время, когда был изменен статус (в формате ISO 8601) */
    public String date;
    /** Объект, переданный вместе с пушем и который содержит различную дополнительную информацию об уведомлении. */
    public Extra extra;

    /**
     * Конструктор класса статуса
     * @param status статус уведомления: `RECEIVED`, `VIEWED`, `OPENED`
     * @param external_id внешний id уведомления
     * @param extra Объект, переданный вместе с пушем и который содержит различную дополнительную информацию об уведомлении.
     * @param date время, когда был изменен статус (в формате ISO 8601)
     */
    public Status(String status, String external_id, Extra extra, String date) {
        // Parameter order is status, external_id, extra, date, which differs from the field order
        // above.
        this.status = status;
        this.external_id = external_id;
        this.date = date;
        this.extra = extra;
    }

    /**
     * Leaves all four fields null.
     */
    public Status() {}
}
