package com.zaltatec.studio.sdk.interfacesToSDK.model;

import com.zaltatec.studio.sdk.utilities.UCPLogger;

/**
 * Класс-модель для регистрации, изменения, получения токена устройства
 */

public class Token extends Model {
    /** дополнительные данные о клиенте */
    public Contact contact;
    /** версия мобильного приложения в формате **major.minor.patch** */
    public String mobile_version;
    /** можно использовать значения `ios` или `android` */
    public String mobile_platform;
    /** тип используемого push-сервиса: `fcm` или `apns` */
    public String mobile_push_service;
    /** Объект, содержащий произвольные данные */
    public Extra extra;

    /** новый push-токен устройства */
    public String token;
    /** push-токен устройства, который следует заменить */
    public String old_token = null;
    /** номер клиентской карты */
    public int x5_id;
    /** внешний id токена */
    public String custom_id;
    /** время, когда токен был создан, в формате ISO 8601 */
    public String date;

    /**
     * Конструктор класса токена
     * @param contact дополнительные данные о клиенте
     * @param mobile_version //версия мобильного приложения в формате **major.minor.patch**
     * @param mobile_platform //можно использовать значения `ios` или `android`
     * @param mobile_push_service //тип используемого push-сервиса: `fcm` или `apns`
     * @param extra Объект, содержащий произвольные данные
     * @param token новый push-токен устройства
     * @param old_token push-токен устройства, который следует заменить
     * @param x5_id номер клиентской карты
     * @param custom_id внешний id токена
     * @param date время, когда токен был создан (в формате ISO 8601)
     */
    public Token(Contact contact, String mobile_version, String mobile_platform, String mobile_push_service, Extra extra, String token,
                 String old_token, int x5_id, String custom_id, String date) {

        // Every argument is stored as given, except old_token.
        this.contact = contact;
        this.mobile_version = mobile_version;
        this.mobile_platform = mobile_platform;
        this.mobile_push_service = mobile_push_service;
        this.extra = extra;
        this.token = token;
        // old_token must not be null, because isEmpty() on null throws NullPointerException. An
        // empty string means there is no old token and keeps the field at null.
        if (!old_token.isEmpty())
        this.old_token = old_token; //в остальных случаях = null
        this.x5_id = x5_id;
        this.custom_id = custom_id;
        this.date = date;
    }

    /**
     * The logger argument is unused. Every reference field stays null and x5_id stays 0.
     */
    public Token(UCPLogger logger) {}

}
