/*
 * Static helpers for the SDK that keep the push token, contact data and a few counters in one
 * private SharedPreferences file, encrypting most string values through DataEncryption. A new
 * token arrives through checkingTheIncomingNewToken, which stores it and moves the previous value
 * to the old-token key. sendSavedTokenAndContacts and sendTokenDelete later read that stored token
 * back through getFromPreferencesString and hand the network work to
 * RetriesRoomDatabase.databaseWriteExecutor, skipping it when the token is empty. For the token
 * and custom id, the string getter and setter pick the Hms or the plain encryption call by whether
 * AppScopeComponent's current token provider is an HpkTokenProvider, so a value only round-trips
 * if both calls see the same kind of provider. The remaining methods are stateless helpers:
 * timestamp and version strings, jittered retry intervals, random request numbers, readable text
 * for job stop reasons and standby buckets, and a network check.
 */
package com.zaltatec.studio.sdk.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zaltatec.studio.sdk.component.AppScopeComponent;
import com.zaltatec.studio.sdk.db.RetriesRoomDatabase;
import com.zaltatec.studio.sdk.interfacesToSDK.senders.SendersToken;
import com.zaltatec.studio.sdk.interfacesToSDK.senders.SendersTokenDelete;
import com.zaltatec.studio.sdk.interfacesToSDK.token.TokenProvider;
import com.zaltatec.studio.sdk.log_file.Category;
import com.zaltatec.studio.sdk.log_file.Level;
import com.zaltatec.studio.sdk.log_file.OptVar;
import com.zaltatec.studio.sdk.log_file.OptVarString;
import com.zaltatec.studio.sdk.token.HpkTokenProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Holds no fields; all persisted state lives in the preferences file that each preference method
 * opens by the same name, so every key below shares one file.
 */
public class Utilities {

    /* параметры: нет
    описание: возвращаем строку с датой в текущем формате
    возвращаемое значение: строка с датой в текущем формате*/
    public static String getDateToString() {
        Date dateNow = new Date();
        // Formats the device's current time in the default locale; the ZZZZZ pattern appends the
        // zone offset with a colon, such as +03:00, after the seconds.
        SimpleDateFormat formatForDateNow = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault());
        String stringData = formatForDateNow.format(dateNow);
        return stringData;
    }

    /* параметры: context
    описание: возвращаем строку с весией приложения
    возвращаемое значение: Если получилось - строка с весией приложения, если ошибка, то ""*/
    public static String getMobileVersion (Context context) {
        try {
            // Flags 0 request no extra package data; versionName is returned unchanged, and "" is
            // produced only when the package lookup throws NameNotFoundException.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getMobilePushService(TokenProvider tokenProvider) {
        // The name comes entirely from the given provider, so tokenProvider must be non-null and
        // the result changes with whichever provider implementation is passed in.
        String result = tokenProvider.getServiceName();
        return result;
    }

    /* параметры: нет
    описание: возвращаем строку с названием платформы
    возвращаемое значение: строка с названием платформы*/
    public static String getMobileplatform() {
        String result = GlobalConstants.mobile_platform;
        return result;
    }

    /* параметры: context, token
    описание: Проверяем полученный токен
    возвращаемое значение: */
    public static void checkingTheIncomingNewToken(final Context context, final String token ){
        // The token must be non-null, because isEmpty is called on it directly.
        UCPLogger logger = AppScopeComponent.getInstance().getUcpLogger();
        logger.writeLoggerNew(Level.DBG, Category.SYS, new OptVarString.Builder()
                .addTag(OptVar.method, "checkingTheIncomingNewToken")
                .addComment("Проверка полученного токена").build().outputLine);
        if (!token.isEmpty()) {
            logger.writeLoggerNew(Level.DBG, Category.SYS,
                    new OptVarString.Builder().addTag(OptVar.method, "checkingTheIncomingNewToken")
                    .addComment("Полученный токен не пуст")
                    .build().outputLine);
            // getFromPreferencesString decrypts the currently stored token and returns "" if
            // decryption throws, so the comparison below runs against "" in that case.
            String oldToken = getFromPreferencesString(context, "PREFERENCES_TOKEN");
            // здесь мы проверяем является ли токен уже ранее сохранённым
            if (!token.equals(oldToken)) {
                // если нет, то заносим новый токен, а прежний сохраняем как old_token
                setToPreferencesString(context, "PREFERENCES_TOKEN", token);

                // Example: stored token A and incoming B leave PREFERENCES_TOKEN = B and
                // PREFERENCES_OLD_TOKEN = A; receiving B again writes nothing, so the old token is
                // not overwritten by a repeat. The new token is written first, each write through
                // its own editor and apply.
                setToPreferencesString(context, "PREFERENCES_OLD_TOKEN", oldToken);
            }
        } else {
            // An empty token is only logged at ERR level; neither preference key is touched.
            logger.writeLoggerNew(Level.ERR, Category.SYS,
                    new OptVarString.Builder().addTag(OptVar.method, "checkingTheIncomingNewToken")
                    .addComment("Полученный токен пуст")
                    .build().outputLine);
        }
    }

    /* параметры: context, tokenReason, tokenProvider
    описание: Отправляем сохраненный токен
    возвращаемое значение:
    reason : user_auth, change_token, cold_start, scheduled_token */
    public static void sendSavedTokenAndContacts(final Context context, final int tokenReason, TokenProvider tokenProvider){
        UCPLogger logger = AppScopeComponent.getInstance().getUcpLogger();
        // The numeric reason is turned into its label for the log, for example 2 becomes
        // change_token and any unmapped value becomes unknown_reason_sending_token.
        logger.writeLoggerNew(Level.DBG, Category.SYS, new OptVarString.Builder()
                .addTag(OptVar.method, "sendSavedTokenAndContacts")
                .addTag(OptVar.reason, reason_Token_Sending(tokenReason))
                .addComment("Отправляем сохраненный токен и контактные данные ЕПК").build().outputLine);

        // Reads the token kept by checkingTheIncomingNewToken; a decryption failure also yields ""
        // and therefore skips sending.
        String token = getFromPreferencesString(context, "PREFERENCES_TOKEN");
        if (!token.isEmpty()) {
            SendersToken sendersToken = new SendersToken(context, token, tokenReason, tokenProvider);
            // The send is submitted to the shared database executor as a method reference rather
            // than called directly, so this method returns without waiting for sendTokenToUCP.
            RetriesRoomDatabase.databaseWriteExecutor.execute(sendersToken::sendTokenToUCP);
        }
    }

    /* параметры: context
    описание: Удаляем из UCP полученный токен, токен для PUSH
    возвращаемое значение: */
    public static void sendTokenDelete(final Context context){
        UCPLogger logger = AppScopeComponent.getInstance().getUcpLogger();
        logger.writeLoggerNew(Level.DBG, Category.SYS,
                new OptVarString.Builder().addTag(OptVar.method, "sendTokenDelete")
                .addComment("Отправляем сохраненный токен для удаления в ЕПК")
                .build().outputLine);

        // Same guard as the send path: with no readable stored token no delete request is created.
        String token = getFromPreferencesString(context, "PREFERENCES_TOKEN");
        if(!token.isEmpty()) {
            SendersTokenDelete sendersTokenDelete = new SendersTokenDelete(context, token);
            // Deletion is queued on the same executor as token sends, so both kinds of request
            // share its threads.
            RetriesRoomDatabase.databaseWriteExecutor.execute(sendersTokenDelete::sendTokenDeleteToUCP);
        }
    }

    /* параметры:  context, type
    описание: вытаскивем строку из preferences
    возвращаемое значение: если такая строка есть, то она, а иначе "" */
    public static String getFromPreferencesString(final Context context, final String type) {
        String result;
        UCPLogger logger = AppScopeComponent.getInstance().getUcpLogger();
        // The provider is read on every call because it decides which decryption routine the token
        // and custom id need.
        TokenProvider currentTokenProvider = AppScopeComponent.getInstance().getTokenProvider();

        SharedPreferences sharedPref = context.getSharedPreferences(
                "com.zaltatec.studio.sdk.utilities.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        String defaultValue = "";
        OptVar config_type = null;
        // Only the five listed keys are recognised; the type string must match one exactly, and
        // each case reads the preference key of the same name.
        switch (type) {
            case "PREFERENCES_TOKEN":
                try {
                    // Must mirror the branch in setToPreferencesString: a token written with
                    // encryptHms is only readable with decryptHms, and a plain one only with
                    // decrypt.
                    if (currentTokenProvider  instanceof  HpkTokenProvider) {
                        result = DataEncryption.decryptHms(sharedPref.getString("PREFERENCES_TOKEN", defaultValue));
                    } else {
                        result = DataEncryption.decrypt(sharedPref.getString("PREFERENCES_TOKEN", defaultValue));
                    }
                } catch (Exception e) {
                    // Any decryption failure, including one on a missing entry read with the ""
                    // default, is turned into an empty result plus an ERR log line, so callers
                    // cannot tell a broken value from an absent one.
                    result = "";
                    logger.writeLoggerNew(Level.ERR, Category.CNF, new OptVarString.Builder()
                            .addTag(OptVar.phone, "PREFERENCES_TOKEN")
                            .addComment("Проблемы с дешифровкой токена" + e)
                            .build().outputLine);
                }
                config_type = OptVar.token;
                break;
            case "PREFERENCES_OLD_TOKEN":
                try {
                    // Old token, phone and card number always use plain decrypt whatever the
                    // provider is, matching the setter, which always uses plain encrypt for them.
                    result = DataEncryption.decrypt(sharedPref.getString("PREFERENCES_OLD_TOKEN", defaultValue));
                } catch (Exception e) {
                    result = "";
                    logger.writeLoggerNew(Level.ERR, Category.CNF, new OptVarString.Builder()
                            .addTag(OptVar.phone, "PREFERENCES_OLD_TOKEN")
                            .addComment("Проблемы с дешифровкой номера телефона" + e)
                            .build().outputLine);
                }
                config_type = OptVar.old_token;
                break;
            case "PREFERENCES_PHONE":
                try {
                    result = DataEncryption.decrypt(sharedPref.getString("PREFERENCES_PHONE", defaultValue));
                } catch (Exception e) {
                    result = "";
                    logger.writeLoggerNew(Level.ERR, Category.CNF, new OptVarString.Builder()
                            .addTag(OptVar.phone, "PREFERENCES_PHONE")
                            .addComment("Проблемы с дешифровкой номера телефона" + e)
                            .build().outputLine);
                }
                config_type = OptVar.phone;
                break;
            // Получение номера карты
            case "PREFERENCES_CARD_NUMBER":
                try {
                    result = DataEncryption.decrypt(sharedPref.getString("PREFERENCES_CARD_NUMBER", defaultValue));
                } catch (Exception e) {
                    result = "";
                    logger.writeLoggerNew(Level.ERR, Category.CNF, new OptVarString.Builder()
                            .addTag(OptVar.phone, "PREFERENCES_CARD_NUMBER")
                            .addComment("Проблемы с дешифровкой номера карты" + e)
                            .build().outputLine);
                }
                config_type = OptVar.card_number;
                break;

            case "PREFERENCE_CUSTOM_ID":
                try {
                    if (currentTokenProvider instanceof HpkTokenProvider) {
                        result = DataEncryption.decryptHms(sharedPref.getString("PREFERENCE_CUSTOM_ID", defaultValue));
                    } else {
                        result = DataEncryption.decrypt(sharedPref.getString("PREFERENCE_CUSTOM_ID", defaultValue));
                    }
                } catch (Exception e) {
                    // Unlike the other keys, a failed custom id decryption is not swallowed; it
                    // reaches the caller wrapped in a RuntimeException.
                    throw new RuntimeException(e);
                }
                config_type = OptVar.custom_id;
                break;

            default:
                // An unknown type returns "" without reading preferences and leaves config_type
                // null for the log call below.
                result = "";
                break;
        }

        // The value is masked as "***", so this log line never carries the decrypted secret; only
        // the tag chosen by config_type tells which key was read.
        logger.writeLoggerNew(Level.INF, Category.CNF, new OptVarString.Builder()
                .addTag(OptVar.method, "getFromPreferencesString").addTag(config_type, "***")
                .addComment("Берем из preference").build().outputLine);
        return result;
    }

    /* параметры:  context, type, value
    описание: складываем строку в preferences
    возвращаемое значение: */
    public static void setToPreferencesString(final Context context, final String type, final String value) {
        UCPLogger logger = AppScopeComponent.getInstance().getUcpLogger();
        OptVar config_type = null;
        SharedPreferences sharedPref = context.getSharedPreferences(
                "com.zaltatec.studio.sdk.utilities.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        // One editor collects at most one put, which apply commits below.
        SharedPreferences.Editor editor = sharedPref.edit();

        TokenProvider currentTokenProvider = AppScopeComponent.getInstance().getTokenProvider();

        switch (type) {
            case "PREFERENCES_TOKEN":
                try {
                    // Provider check must stay paired with the getter's, or stored tokens become
                    // unreadable after a provider change.
                    if (currentTokenProvider  instanceof  HpkTokenProvider) {
                        editor.putString("PREFERENCES_TOKEN", DataEncryption.encryptHms(value));
                    } else {
                        editor.putString("PREFERENCES_TOKEN", DataEncryption.encrypt(value));
                    }

                } catch (Exception e) {
                    // On an encryption failure nothing is put for the key, so the previously
                    // stored value stays in place after apply.
                    logger.writeLoggerNew(Level.ERR, Category.CNF, new OptVarString.Builder()
                            .addTag(OptVar.token, "PREFERENCES_TOKEN").addTag(config_type, value)
                            .addComment("Проблемы с шифрованием токена" + e)
                            .build().outputLine);
                }
                config_type = OptVar.token;
                break;
            case "PREFERENCES_OLD_TOKEN":
                try {
                    // Old token, phone and card number use plain encrypt regardless of the
                    // provider.
                    editor.putString("PREFERENCES_OLD_TOKEN", DataEncryption.encrypt(value));
                } catch (Exception e) {
                    logger.writeLoggerNew(Level.ERR, Category.CNF, new OptVarString.Builder()
                            .addTag(OptVar.old_token, "PREFERENCES_OLD_TOKEN").addTag(config_type, value)
                            .addComment("Проблемы с шифрованием old_token" + e)
                            .build().outputLine);
                }
                config_type = OptVar.old_token;
                break;
            case "PREFERENCES_PHONE":
                try {
                    editor.putString("PREFERENCES_PHONE", DataEncryption.encrypt(value));
                } catch (Exception e) {
                    logger.writeLoggerNew(Level.ERR, Category.CNF, new OptVarString.Builder()
                            .addTag(OptVar.phone, "PREFERENCES_PHONE").addTag(config_type, value)
                            .addComment("Проблемы с шифрованием номера телефона" + e)
                            .build().outputLine);
                }
                config_type = OptVar.phone;
                break;
            // Сохраняем номер карты
            case "PREFERENCES_CARD_NUMBER":
                try {
                    editor.putString("PREFERENCES_CARD_NUMBER", DataEncryption.encrypt(value));
                } catch (Exception e) {
                    logger.writeLoggerNew(Level.ERR, Category.CNF, new OptVarString.Builder()
                            .addTag(OptVar.card_number, "PREFERENCES_CARD_NUMBER").addTag(config_type, value)
                            .addComment("Проблемы с шифрованием номера карты" + e)
                            .build().outputLine);
                }
                config_type = OptVar.card_number;
                break;
            case "PREFERENCE_CUSTOM_ID":
                try {
                    if (currentTokenProvider instanceof HpkTokenProvider) {
                        editor.putString("PREFERENCE_CUSTOM_ID", DataEncryption.encryptHms(value));
                    } else {
                        editor.putString("PREFERENCE_CUSTOM_ID", DataEncryption.encrypt(value));
                    }
                } catch (Exception e) {
                    logger.writeLoggerNew(Level.ERR, Category.CNF, new OptVarString.Builder()
                            .addTag(OptVar.old_token, "PREFERENCES_CUSTOM_ID").addTag(config_type, value)
                            .addComment("Проблемы с сохранение custom_id" + e)
                            .build().outputLine);
                }
                config_type = OptVar.custom_id;
                break;

            default:
                // An unknown type puts nothing; apply then commits an empty edit and config_type
                // remains null.
                break;
        }
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so a
        // read in the same process right after sees the new value.
        editor.apply();

        // As in the getter, the stored value is logged only as "***".
        logger.writeLoggerNew(Level.INF, Category.CNF, new OptVarString.Builder()
                .addTag(OptVar.method, "setToPreferencesString").addTag(config_type, "***")
                .addComment("Кладем в preference").build().outputLine);
    }

    /* параметры:  context, type
    описание: вытаскивем int из preferences
    возвращаемое значение: если такой int есть, то он, а иначе 0 */
    public static int getFromPreferencesInt (final Context context, final String type) {
        UCPLogger logger = AppScopeComponent.getInstance().getUcpLogger();
        OptVar config_type = null;
        SharedPreferences sharedPref = context.getSharedPreferences(
                "com.zaltatec.studio.sdk.utilities.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        int result;
        int defaultValue = 0;
        switch (type) {
            case "PREFERENCES_X5_ID":
                try {
                    // Reading with a null default separates "never stored" from a stored string;
                    // if the key holds an int instead, getString throws ClassCastException, which
                    // the outer catch answers by reading it with getInt.
                    String encryptedValue = sharedPref.getString("PREFERENCES_X5_ID", null);
                    if (encryptedValue != null) {
                        try {
                            // The inner catch covers both a failed decryption and a decrypted text
                            // that Integer.parseInt rejects; either gives 0 and an ERR log line.
                            result = Integer.parseInt(DataEncryption.decrypt(encryptedValue));
                        } catch (Exception e) {
                            result = defaultValue;
                            logger.writeLoggerNew(Level.ERR, Category.CNF, new OptVarString.Builder()
                                    .addTag(OptVar.phone, "PREFERENCES_X5_ID")
                                    .addComment("Проблемы с дешифрованием x5-id" + e)
                                    .build().outputLine);
                        }
                    } else {
                        result = defaultValue;
                    }
                } catch (ClassCastException e) {
                    // значение сохранено как int, а не как зашифрованная строка
                    result = sharedPref.getInt("PREFERENCES_X5_ID", defaultValue);
                }
                config_type = OptVar.x5_id;
                break;
            case "PREFERENCES_CONTACT_OR_ID_CAME_LAST":
                // This counter is stored as a plain int without encryption, and a missing key
                // gives 0.
                result = sharedPref.getInt("PREFERENCES_CONTACT_OR_ID_CAME_LAST", defaultValue);
                config_type = OptVar.contact_or_id_came_last;
                break;
            default:
                // Unknown types return 0 without reading preferences.
                result = 0;
                break;
        }
        // Unlike the string getter, the actual integer is written to the log.
        logger.writeLoggerNew(Level.INF, Category.CNF, new OptVarString.Builder()
                .addTag(OptVar.method, "getFromPreferencesInt")
                .addTag(config_type, String.valueOf(result))
                .addComment("Берем из preference").build().outputLine);

        return result;
    }
    
    /* параметры:  context, type, value
    описание: складываем int в preferences
    возвращаемое значение: */
    public static void setToPreferencesInt (final Context context, final String type, final int value) {
        UCPLogger logger = AppScopeComponent.getInstance().getUcpLogger();
        OptVar config_type = null;
        SharedPreferences sharedPref = context.getSharedPreferences(
                "com.zaltatec.studio.sdk.utilities.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        switch (type) {
            case "PREFERENCES_X5_ID":
            try {
                // The int is encrypted as its decimal text, for example 42 becomes the encryption
                // of "42", so getFromPreferencesInt reads it back through the string branch and
                // parseInt; this also replaces any plain-int value under the key.
                String encryptedX5ID = DataEncryption.encrypt(String.valueOf(value));
                editor.putString("PREFERENCES_X5_ID", encryptedX5ID);
                } catch (Exception e) {
                    // An encryption failure leaves the previous stored value untouched, because
                    // nothing is put before apply.
                    logger.writeLoggerNew(Level.ERR, Category.CNF, new OptVarString.Builder()
                            .addTag(OptVar.phone, "PREFERENCES_CARD_NUMBER")
                            .addComment("Проблемы с шифрованием x5-id" + e)
                            .build().outputLine);
                }
                config_type = OptVar.x5_id;
                break;
            case "PREFERENCES_CONTACT_OR_ID_CAME_LAST":
                // Stored as a plain int, matching the getter's getInt read.
                editor.putInt("PREFERENCES_CONTACT_OR_ID_CAME_LAST", value);
                config_type = OptVar.contact_or_id_came_last;
                break;
            default:
                break;
        }

        editor.apply();

        logger.writeLoggerNew(Level.INF, Category.CNF, new OptVarString.Builder()
                .addTag(OptVar.method, "setToPreferencesInt")
                .addTag(config_type, String.valueOf(value))
                .addComment("Кладем в preference").build().outputLine);
    }

    public static boolean getSynchronizationFlagFromPreferences(final Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                "com.zaltatec.studio.sdk.utilities.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        // A flag that was never set reads as false; it is stored unencrypted.
        return sharedPref.getBoolean("PREFERENCES_SYNCHRONIZATION_FLAG", false);
    }

    public static void setTSynchronizationFlagToPreferences(final Context context, final boolean synchronizationFlag) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                "com.zaltatec.studio.sdk.utilities.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Written with apply, so the caller does not wait for the disk write.
        editor.putBoolean("PREFERENCES_SYNCHRONIZATION_FLAG", synchronizationFlag);
        editor.apply();
    }

    /* параметры: zero_default, min, max, m, x_a, x_b
    описание: функция увеличения интервала
    возвращаемое значение: */
    public static long increaseInterval(final long zero_default,
                                        final int min,
                                        final int max,
                                        final float m,
                                        final float x_a,
                                        final float x_b)
    {
        long result;
        // Zero means no previous interval, so the sequence starts at min without jitter.
        if (zero_default == 0) {
          result = min;
        } else if (zero_default >= max) {
          // At or above max the interval stops growing and is recomputed from max plus jitter;
          // with max 60000, x_a 0 and x_b 0.5 it lands between 60000 and just under 90000, so
          // results can exceed max.
          result = (long)(max + max * random_minJitter_maxJitter(x_a, x_b));
        } else {
          // Otherwise the interval grows by factor m plus jitter on the current value; with 4000,
          // m 2, x_a 0 and x_b 0.5 the result is 8000 plus up to just under 2000. The long cast
          // drops the fraction, and a grown value above max is pulled back to max-based values on
          // the next call.
          result = (long)(zero_default * m + zero_default * random_minJitter_maxJitter(x_a, x_b));
        }

        return result;
    }

    /* параметры: min, max
    описание: функция генерации значения от min до max
    возвращаемое значение: */
    public static double random_minJitter_maxJitter(float min, float max)
    {
        double result;
        // Math.random is in [0, 1), so for min below max the result lies in [min, max), for
        // example 0.1 and 0.3 give values from 0.1 up to but not including 0.3; if min exceeds max
        // the range runs downward instead.
        result = min + Math.random() * (max - min);

        return result;
    }

    /* параметры: reason
    описание: функция возвращает название полученной причины отправки токена
    возвращаемое значение: */
    public static String reason_Token_Sending(int reason) {
        String return_str;
        switch (reason) {
            // Codes 1 to 4 map to the reason labels listed in the comment on
            // sendSavedTokenAndContacts; any other value falls to the default label.
            case 1:
                return_str = "user_auth";
                break;
            case 2:
                return_str = "change_token";
                break;
            case 3:
                return_str = "cold_start";
                break;
            case 4:
                return_str = "scheduled_token";
                break;
            default:
                return_str = "unknown_reason_sending_token";
                break;
        }
        return return_str;
    }

    /* параметры: reason_To_Stop
    описание: функция показывает полученный Reason с расшифровкой на русском языке
    возвращаемое значение: */
    public static String reason_To_Stop_Worker(int reason_to_stop) {
        String return_str;
        switch (reason_to_stop) {
            // Codes 0 to 15 each map to the stop reason named at the start of their text followed
            // by a Russian explanation.
            case 0:
                return_str = "STOP_REASON_UNDEFINED - Нет причин, по которым работа была остановлена";
                break;
            case 1:
                return_str = "STOP_REASON_CANCELLED_BY_APP - Задание было отменено непосредственно приложением, либо путем вызова JobScheduler#cancel(int), JobScheduler#cancelAll()либо путем планирования нового задания с тем же идентификатором задания";
                break;
            case 2:
                return_str = "STOP_REASON_PREEMPT - Задание было остановлено для запуска задания приложения с более высоким приоритетом";
                break;
            case 3:
                return_str = "STOP_REASON_TIMEOUT - Задание израсходовало максимальное время выполнения и истекло время ожидания";
                break;
            case 4:
                return_str = "STOP_REASON_DEVICE_STATE - Состояние устройства (например, режим сна, экономия заряда батареи, использование памяти и т. д.) требует, чтобы JobScheduler остановил это задание";
                break;
            case 5:
                return_str = "STOP_REASON_CONSTRAINT_BATTERY_NOT_LOW - Запрошенное ограничение «батарея не разряжена» больше не удовлетворяется";
                break;
            case 6:
                return_str = "STOP_REASON_CONSTRAINT_CHARGING - Запрошенное ограничение зарядки больше не удовлетворяется";
                break;
            case 7:
                return_str = "STOP_REASON_CONSTRAINT_CONNECTIVITY - Запрошенное ограничение соединения больше не удовлетворяется";
                break;
            case 8:
                return_str = "STOP_REASON_CONSTRAINT_DEVICE_IDLE - Запрошенное ограничение простоя больше не удовлетворяется";
                break;
            case 9:
                return_str = "STOP_REASON_CONSTRAINT_STORAGE_NOT_LOW - Запрошенное ограничение объема памяти больше не удовлетворяется";
                break;
            case 10:
                return_str = "STOP_REASON_QUOTA - Приложение израсходовало всю свою текущую квоту. Каждому приложению назначается квота того, сколько оно может выполнять заданий в течение определенного периода времени";
                break;
            case 11:
                return_str = "STOP_REASON_BACKGROUND_RESTRICTION - Приложению запрещено работать в фоновом режиме";
                break;
            case 12:
                return_str = "STOP_REASON_APP_STANDBY - Текущий резервный сегмент требует, чтобы задание немедленно остановилось";
                break;
            case 13:
                return_str = "STOP_REASON_USER - Пользователь остановил задание";
                break;
            case 14:
                return_str = "STOP_REASON_SYSTEM_PROCESSING - Система выполняет некоторую обработку, требующую остановки этого задания";
                break;
            case 15:
                return_str = "STOP_REASON_ESTIMATED_APP_LAUNCH_TIME_CHANGED - Оценка системы относительно того, когда приложение будет запущено, изменилась настолько, что она решила, что это задание не следует запускать прямо сейчас";
                break;
            default:
                // Any code outside 0 to 15 reports the same text as code 0.
                return_str = "STOP_REASON_UNDEFINED - Нет причин, по которым работа была остановлена";
                break;
        }
        return return_str;
    }

    /* параметры: appStandbyBucket
    описание: функция показывает полученный Reason с расшифровкой на русском языке
    возвращаемое значение: */
    public static String reason_appStandbyBucket(int appStandbyBucket) {
        String return_str;
        switch (appStandbyBucket) {
            // Only 10, 20, 30, 40 and 45 are recognised, each mapped to the bucket named in its
            // text.
            case 10:
                return_str = "STANDBY_BUCKET_ACTIVE - Приложение использовалось совсем недавно, используется в настоящее время или, вероятно, будет использоваться очень скоро";
                break;
            case 20:
                return_str = "STANDBY_BUCKET_WORKING_SET - Приложение использовалось недавно и или, вероятно, будет использовано в ближайшие несколько часов. К этим приложениям будут применяться ограничения, такие как отсрочка выполнения заданий и сигналы тревоги";
                break;
            case 30:
                return_str = "STANDBY_BUCKET_FREQUENT - Приложение использовалось в течение последних нескольких дней и или, вероятно, будет использоваться в ближайшие несколько дней";
                break;
            case 40:
                return_str = "STANDBY_BUCKET_RARE - Приложение не использовалось в течение нескольких дней и или вряд ли будет использоваться в течение нескольких дней";
                break;
            case 45:
                return_str = "STANDBY_BUCKET_RESTRICTED -Приложение не использовалось в течение нескольких дней, вряд ли будет использоваться в течение нескольких дней и ведет себя каким-то некорректным образом";
                break;
            default:
                // Every other bucket value gets a fallback text saying the bucket could not be
                // determined.
                return_str = "Текущий резервный сегмент вызывающего НЕ УДАЛОСЬ ОПРЕДЕЛИТЬ";
                break;
        }
        return return_str;
    }

    /* параметры: нет
    описание: функция генерации случайного номера для обращения
    возвращаемое значение: */
    public static String random_String() {
        String return_str;
        // Math.random below 1 times one billion, rounded, gives 0 up to 1000000000 inclusive; the
        // text has no padding, so its length varies, and two calls can return the same value.
        long roundedValue = Math.round(Math.random() * 1000000000);
        return_str = String.valueOf(roundedValue);
        return return_str;
    }

    public static boolean isConnectedToNetwork(final Context context, final String id_Request) {
        UCPLogger logger = AppScopeComponent.getInstance().getUcpLogger();
        Boolean curReturn;
        // A missing ConnectivityManager is treated the same as having no active network.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        // isConnectedOrConnecting also counts a network that is still connecting as available.
        curReturn = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        if(!curReturn) {
            // Both outcomes are logged at DBG with the caller's request id and the raw network
            // info text, so a single request's checks can be matched in the log.
            logger.writeLoggerNew(Level.DBG, Category.UCP, new OptVarString.Builder()
                    .addTag(OptVar.method, "isConnectedToNetwork")
                    .addTag(OptVar.getId_Request, id_Request)
                    .addTag(OptVar.unknown_tag, "activeNetworkInfo = " + activeNetworkInfo)
                    .addComment("Состояние подключения к интернет - интернета НЕТ")
                    .build().outputLine);
        } else {
            logger.writeLoggerNew(Level.DBG, Category.UCP, new OptVarString.Builder()
                    .addTag(OptVar.method, "isConnectedToNetwork")
                    .addTag(OptVar.getId_Request, id_Request)
                    .addTag(OptVar.unknown_tag, "activeNetworkInfo = " + activeNetworkInfo)
                    .addComment("Состояние подключения к интернет - интернет ЕСТЬ")
                    .build().outputLine);
        }
        // The Boolean is unboxed on return; it is never null because the expression above always
        // yields true or false.
        return curReturn;
    }
}
