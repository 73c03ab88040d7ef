package com.zaltatec.studio.sdk.interfacesToSDK.model;

import com.zaltatec.studio.sdk.utilities.UCPLogger;

/**
 * Класс-модель для удаления токена устройства
 */

public class TokenDelete extends Model {
    /** push-токен устройства, который следует удалить */
    public String token;
    /** время, когда токен был удален, в формате ISO 8601 */
    public String date;

    /**
     * Конструктор класса TokenDelete
     * @param token push-токен устройства, который следует удалить
     * @param date время, когда токен был удален, в формате ISO 8601
     */
    public TokenDelete(String token, String date) {
        // Both values are stored as given, with no check for null or empty.
        this.token = token;
        this.date = date;
    }

    /**
     * The logger argument is unused; token and date both stay null.
     */
    public TokenDelete(UCPLogger logger) {}
}
