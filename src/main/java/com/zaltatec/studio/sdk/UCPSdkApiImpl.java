/*
 * Implements the SDK's public entry point, which a mobile app configures and then calls to hand
 * over a push token, contacts and ids, to report push statuses and to delete its data. The static
 * newBuilder creates the single instance first, so its logger exists and is registered with
 * AppScopeComponent before any Builder setter runs. Most setters write process-wide
 * GlobalConstants fields at once, and build() hands back that same instance once a TokenProvider
 * is set. The public methods record user data in preferences through Utilities and hand network
 * sends to sender objects on RetriesRoomDatabase.databaseWriteExecutor. init() also replays
 * retries left in the database, once per process.
 */
package com.zaltatec.studio.sdk;

import android.app.Application;
import android.content.Context;

import androidx.work.WorkManager;

import com.zaltatec.studio.sdk.component.AppScopeComponent;
import com.zaltatec.studio.sdk.db.Retries;
import com.zaltatec.studio.sdk.db.RetriesRepository;
import com.zaltatec.studio.sdk.db.RetriesRoomDatabase;
import com.zaltatec.studio.sdk.interfacesToSDK.senders.SendersStatus;
import com.zaltatec.studio.sdk.interfacesToSDK.senders.SendersToken;
import com.zaltatec.studio.sdk.interfacesToSDK.senders.SendersTokenDelete;
import com.zaltatec.studio.sdk.interfacesToSDK.token.TokenCallback;
import com.zaltatec.studio.sdk.interfacesToSDK.token.TokenException;
import com.zaltatec.studio.sdk.interfacesToSDK.token.TokenProvider;
import com.zaltatec.studio.sdk.log_file.Category;
import com.zaltatec.studio.sdk.log_file.Level;
import com.zaltatec.studio.sdk.log_file.OptVar;
import com.zaltatec.studio.sdk.log_file.OptVarString;
import com.zaltatec.studio.sdk.utilities.GlobalConstants;
import com.zaltatec.studio.sdk.utilities.UCPLogger;
import com.zaltatec.studio.sdk.utilities.UCPLoggerImpl;
import com.zaltatec.studio.sdk.utilities.Utilities;

import java.util.List;

/**
 * Instances come only from newBuilder(...).build(), because both constructors are private, so
 * tokenProvider is non-null whenever a public method runs.
 */
public class UCPSdkApiImpl implements UCPSdkApi {

    private final Context context;
    private final UCPLogger logger;
    /**
     * Assigned only by Builder.build(); init(), sendTokenAndContacts() and the retry replay pass
     * it on or call it.
     */
    private TokenProvider tokenProvider;

    public static Builder newBuilder(Context context){
        // The Builder is an inner class bound to this new instance, so its setters can reach the
        // instance's logger and context before build() returns it.
        return new UCPSdkApiImpl(context).new Builder();
    }

    /**
     * Every setter except setTokenProvider writes GlobalConstants or the logger directly, so its
     * effect is process-wide and takes hold even if build() is never called.
     */
    public class Builder{

        private TokenProvider tokenProvider;

        private Builder() {}

        public Builder setTokenProvider(TokenProvider tokenProvider) {
            this.tokenProvider = tokenProvider;
            return this;
        }

        public Builder setApiKey(String apiKey) {
            // Stores the full header value, so "abc" becomes "Bearer abc"; a null key gives
            // "Bearer null" through string concatenation, and init() logs only a masked "Bearer
            // ***".
            GlobalConstants.authorization = "Bearer " + apiKey;
            return this;
        }

        public Builder setEnableLogging(boolean enabledLogging) {
            // Works on the outer instance's logger, which the private constructor has already
            // created.
            UCPSdkApiImpl.this.logger.setEnabledLogging(enabledLogging);
            return this;
        }

        public Builder setUseTestHost(boolean useTestHost) {
            if (useTestHost) {
                // The chosen host lands in the shared base_URL, and init() logs that URL under the
                // setUseTestHost tag.
                GlobalConstants.base_URL = GlobalConstants.resources_base_URL_stage;
            } else {
                GlobalConstants.base_URL = GlobalConstants.resources_base_URL;
            }
            // Within this class mobile_version is assigned only here, so if this setter is never
            // called init() logs whatever GlobalConstants already held.
            GlobalConstants.mobile_version = Utilities.getMobileVersion(UCPSdkApiImpl.this.context);

            return this;
        }

        public Builder setDaysTokenTransferRetries(int daysTokenTransferRetries) {
            // This setter and the delay, factor, jitter and 406 setters below store their values
            // as given, with no range or min/max ordering checks here.
            GlobalConstants.daysTokenTransferRetries = daysTokenTransferRetries;
            return this;
        }

        public Builder setMinDelay(int minDelay) {
            GlobalConstants.minDelay = minDelay;
            return this;
        }

        public Builder setMaxDelay(int maxDelay) {
            GlobalConstants.maxDelay = maxDelay;
            return this;
        }
        public Builder setFactor(float factor) {
            GlobalConstants.factor = factor;
            return this;
        }

        public Builder setMinJitter(float minJitter) {
            GlobalConstants.minJitter = minJitter;
            return this;
        }
        public Builder setMaxJitter(float maxJitter) {
            GlobalConstants.maxJitter = maxJitter;
            return this;
        }


        public Builder setMinDelay406(int minDelay406) {
            GlobalConstants.minDelay406 = minDelay406;
            return this;
        }
        public Builder setMaxDelay406(int maxDelay406) {
            GlobalConstants.maxDelay406 = maxDelay406;
            return this;
        }
        public Builder setMinJitter406(float minJitter406) {
            GlobalConstants.minJitter406 = minJitter406;
            return this;
        }
        public Builder setMaxJitter406(float maxJitter406) {
            GlobalConstants.maxJitter406 = maxJitter406;
            return this;
        }
        public Builder setMaxRetry406(int maxRetry406) {
            GlobalConstants.maxRetry406 = maxRetry406;
            return this;
        }
        public Builder setAppId(String appId) {
            // appId is logged by init() as is, with no masking.
            GlobalConstants.appId = appId;
            return this;
        }
        public UCPSdkApiImpl build() {
            // A missing provider fails fast here, which is what lets init() call
            // tokenProvider.getToken without a null check.
            if (tokenProvider == null) {
                throw new IllegalStateException("TokenProvider must be set!");
            }
            UCPSdkApiImpl.this.tokenProvider = tokenProvider;
            // Replaces the null provider that the constructor registered with AppScopeComponent.
            AppScopeComponent.getInstance().setTokenProvider(tokenProvider);
            return UCPSdkApiImpl.this;
        }
    }

    private UCPSdkApiImpl(Context context) {
        // The logger is built from the constructor argument and registered before the context
        // field is assigned, since it does not read the field.
        this.logger = new UCPLoggerImpl(context);
        AppScopeComponent.getInstance().setUcpLogger(logger);
        this.context = context;
        // The tokenProvider field has not been assigned yet, so the component receives null here
        // until build() registers the real provider.
        AppScopeComponent.getInstance().setTokenProvider(tokenProvider);
        // Records the host app's package name in a shared static for other SDK code to read.
        GlobalConstants.currentClientPackageName = this.context.getPackageName();
    }

    @Override
    public void init() {
        // The first entry logs the versions and the push service derived from the provider; the
        // second logs every configured value, so a bad setting can be read off one log line.
        logger.writeLoggerNew(
                Level.DBG,
                com.zaltatec.studio.sdk.log_file.Category.SDK,
                new OptVarString.Builder().addTag(OptVar.method, "Init")
                        .addTag(OptVar.mobile_version, GlobalConstants.mobile_version)
                        .addTag(OptVar.sdk_version, GlobalConstants.sdk_version)
                        .addTag(OptVar.mobile_push_service, Utilities.getMobilePushService(tokenProvider))
                        .addComment("Метод SDK, вызываемый из мобильного приложения")
                        .build().outputLine);

        logger.writeLoggerNew(
                Level.INF,
                com.zaltatec.studio.sdk.log_file.Category.SDK,
                new OptVarString.Builder().addTag(OptVar.method, "Init")
                        // the API key itself is not written to the log
                        .addTag(OptVar.setApiKey, GlobalConstants.authorization != null ? "Bearer ***" : null)
                        .addTag(OptVar.setEnableLogging, String.valueOf(logger.getEnabledLogging()))
                        .addTag(OptVar.setUseTestHost, GlobalConstants.base_URL)
                        .addTag(OptVar.setDaysTokenTransferRetries, String.valueOf(GlobalConstants.daysTokenTransferRetries))
                        .addTag(OptVar.setMinDelay, String.valueOf(GlobalConstants.minDelay))
                        .addTag(OptVar.setMaxDelay, String.valueOf(GlobalConstants.maxDelay))
                        .addTag(OptVar.setFactor, String.valueOf(GlobalConstants.factor))
                        .addTag(OptVar.setMinJitter, String.valueOf(GlobalConstants.minJitter))
                        .addTag(OptVar.setMaxJitter, String.valueOf(GlobalConstants.maxJitter))
                        .addTag(OptVar.setMinDelay406, String.valueOf(GlobalConstants.minDelay406))
                        .addTag(OptVar.setMaxDelay406, String.valueOf(GlobalConstants.maxDelay406))
                        .addTag(OptVar.setMinJitter406, String.valueOf(GlobalConstants.minJitter406))
                        .addTag(OptVar.setMaxJitter406, String.valueOf(GlobalConstants.maxJitter406))
                        .addTag(OptVar.setMaxRetry406, String.valueOf(GlobalConstants.maxRetry406))
                        .addTag(OptVar.setAppId, GlobalConstants.appId)
                        .addComment("Параметры инициализации")
                        .build().outputLine);

        try {
            // The provider reports through the callback. A TokenException thrown directly by
            // getToken is caught below and logged as a plain message.
            tokenProvider.getToken(new TokenCallback() {
                @Override
                public void onTokenReceived(String token) {
                    // Only a non-null, non-empty token is stored and sent; for any other value a
                    // warning is logged and nothing is sent.
                    if (token != null && !token.isEmpty()) {

                        logger.writeLoggerNew(
                                Level.INF,
                                com.zaltatec.studio.sdk.log_file.Category.SYS,
                                new OptVarString.Builder().addTag(OptVar.method, "TokenReceived")
                                        .addTag(OptVar.token, "***")
                                        .build().outputLine);

                        // The new token goes through the incoming-token check first, then the
                        // saved token and contacts are sent with reason code 3.
                        Utilities.checkingTheIncomingNewToken(context, token);
                        Utilities.sendSavedTokenAndContacts(context, 3, tokenProvider);
                    } else {
                        logger.writeLoggerNew(
                                Level.WRN,
                                com.zaltatec.studio.sdk.log_file.Category.SDK,
                                new OptVarString.Builder().addTag(OptVar.method, "processToken")
                                        .addComment("Received empty token")
                                        .build().outputLine);
                    }
                }

                @Override
                public void onError(TokenException e) {
                    // The error message is logged under the token tag, and no send is attempted.
                    logger.writeLoggerNew(
                            Level.ERR,
                            com.zaltatec.studio.sdk.log_file.Category.SDK,
                            new OptVarString.Builder().addTag(OptVar.method, "TokenError")
                                    .addTag(OptVar.token, e.getMessage())
                                    .build().outputLine);
                }
            });
        } catch (TokenException e) {
            logger.writeLogger(e.getMessage());
        }

        // Runs whether getToken returned normally or threw, so saved retries are replayed even
        // when no token is obtained.
        checkingUnfinishedRetrays();
    }


    @Override
    public void setToken(String token) {
        // The token argument is masked as "***" in the log.
        logger.writeLoggerNew(
                Level.DBG,
                com.zaltatec.studio.sdk.log_file.Category.SDK,
                new OptVarString.Builder().addTag(OptVar.method, "setToken")
                        .addTag(OptVar.arg_token, "***")
                        .addComment("Метод SDK, вызываемый из мобильного приложения")
                        .build().outputLine);

        // Only stores or checks the token; nothing is sent until sendTokenAndContacts or init()
        // runs.
        Utilities.checkingTheIncomingNewToken(context, token);
    }

    @Override
    public void setContacts(String phone, String card_number) {
        // Unlike the token, phone and card number are logged in clear text.
        logger.writeLoggerNew(
                Level.DBG,
                com.zaltatec.studio.sdk.log_file.Category.SDK,
                new OptVarString.Builder().addTag(OptVar.method, "setContacts")
                        .addTag(OptVar.arg_phone, phone)
                        .addTag(OptVar.arg_card_number, card_number)
                        .addComment("Метод SDK, вызываемый из мобильного приложения")
                        .build().outputLine);

        // phone must be non-null because equals is called on it. Thanks to ||, card_number is read
        // only when phone matches the stored value. If either differs, both are rewritten; for
        // example, stored ("A","B") and call ("A","C") rewrite both and set the marker.
        if ((!phone.equals(Utilities.getFromPreferencesString(context, "PREFERENCES_PHONE"))) ||
                (!card_number.equals(Utilities.getFromPreferencesString(context, "PREFERENCES_CARD_NUMBER")))) {

            Utilities.setToPreferencesString(context, "PREFERENCES_PHONE", phone);
            Utilities.setToPreferencesString(context, "PREFERENCES_CARD_NUMBER", card_number);

            // Marker 1 records that contacts arrived after the last x5 id, which setX5id marks as
            // 2.
            Utilities.setToPreferencesInt(context, "PREFERENCES_CONTACT_OR_ID_CAME_LAST", 1);
        }
    }


    @Override
    public void setX5id(int x5_id) {
        logger.writeLoggerNew(
                Level.DBG,
                com.zaltatec.studio.sdk.log_file.Category.SDK,
                new OptVarString.Builder().addTag(OptVar.method, "setX5id")
                        .addTag(OptVar.arg_x5_id, String.valueOf(x5_id))
                        .addComment("Метод SDK, вызываемый из мобильного приложения")
                        .build().outputLine);

        // An unchanged id leaves both the stored id and the contact-or-id marker untouched.
        if (x5_id !=Utilities.getFromPreferencesInt(context, "PREFERENCES_X5_ID")) {

            Utilities.setToPreferencesInt(context, "PREFERENCES_X5_ID", x5_id);
            // Marker 2 records that the id came last; setContacts writes 1 instead.
            Utilities.setToPreferencesInt(context, "PREFERENCES_CONTACT_OR_ID_CAME_LAST", 2);
        }
    }


    @Override
    public void setCustomId(String customId) {

        // Written unconditionally, with no log entry and no comparison with the stored value.
        Utilities.setToPreferencesString(context, "PREFERENCE_CUSTOM_ID", customId);

    }

    @Override
    public void sendTokenAndContacts(final int reason) {
        logger.writeLoggerNew(
                Level.DBG,
                com.zaltatec.studio.sdk.log_file.Category.SDK,
                new OptVarString.Builder().addTag(OptVar.method, "sendTokenAndContacts")
                        .addTag(OptVar.reason, Utilities.reason_Token_Sending(reason))
                        .addComment("Метод SDK, вызываемый из мобильного приложения")
                        .build().outputLine);

        // Passes the provider on with the reason so Utilities can send what preferences currently
        // hold.
        Utilities.sendSavedTokenAndContacts(context, reason, tokenProvider);
    }


    @Override
    public void deleteToken() { //удалить токен и контактные данный пользователя в ЕПК

        logger.writeLoggerNew(
                Level.DBG,
                com.zaltatec.studio.sdk.log_file.Category.SDK,
                new OptVarString.Builder().addTag(OptVar.method, "deleteToken")
                        .addComment("Метод SDK, вызываемый из мобильного приложения")
                        .build().outputLine);


        // Contacts are cleared to empty strings and the id to 0, so a later setContacts or setX5id
        // with real values counts as a change. In this method the contact-or-id marker and the
        // custom id are left as they were.
        Utilities.setToPreferencesString(context, "PREFERENCES_PHONE", "");
        Utilities.setToPreferencesString(context, "PREFERENCES_CARD_NUMBER", "");

        Utilities.setToPreferencesInt(context, "PREFERENCES_X5_ID", 0);

        // The delete request is made only after the local values have been cleared.
        Utilities.sendTokenDelete(context);
    }

    @Override
    public void sendStatusPush(String status, String externalId) {
        logger.writeLoggerNew(
                Level.DBG,
                com.zaltatec.studio.sdk.log_file.Category.SDK,
                new OptVarString.Builder().addTag(OptVar.method, "sendStatusPush")
                        .addTag(OptVar.arg_status, status)
                        .addTag(OptVar.arg_externalId, externalId)
                        .addComment("Метод SDK, вызываемый из мобильного приложения")
                        .build().outputLine);

        // The sender is built on the caller's thread, but the send runs on the database executor,
        // so this method returns before the status is sent.
        SendersStatus sendersStatus = new SendersStatus(context, status, externalId);
        RetriesRoomDatabase.databaseWriteExecutor.execute(sendersStatus::sendStatusToUCP);
    }

    @Override
    public void deleteRequest() {
        logger.writeLoggerNew(
                Level.DBG,
                com.zaltatec.studio.sdk.log_file.Category.SDK,
                new OptVarString.Builder().addTag(OptVar.method, "deleteRequest")
                        .addComment("Метод SDK, вызываемый из мобильного приложения")
                        .build().outputLine);
        // Cancels only WorkManager work tagged "TAG_REQUEST"; work under other tags keeps running.
        WorkManager.getInstance(context).cancelAllWorkByTag("TAG_REQUEST");
    }


    /**
     * Scans the retries table once per process and requeues each saved send, so requests cut short
     * by an earlier session are tried again.
     */
    private void checkingUnfinishedRetrays() {
        logger.writeLoggerNew(
                Level.DBG,
                com.zaltatec.studio.sdk.log_file.Category.UCP,
                new OptVarString.Builder().addTag(OptVar.method, "checkingUnfinishedRetrays")
                        .addComment("Проверяем, есть ли незаконченные ретраи из предыдущих сеансов")
                        .build().outputLine);

        // The repository is built on the Application context of whatever context was given.
        RetriesRepository retriesRepository = new RetriesRepository((Application) context.getApplicationContext());

        // The flag check, the query and the requeue all run on the executor, which keeps Room
        // queries off the calling thread.
        RetriesRoomDatabase.databaseWriteExecutor.execute(() -> {
            if (GlobalConstants.isFirstLaunchInit) { //это первый запуск Init в данном сеансе. Проверяем, ретраи

                logger.writeLoggerNew(
                        Level.DBG,
                        com.zaltatec.studio.sdk.log_file.Category.UCP,
                        new OptVarString.Builder().addTag(OptVar.method, "checkingUnfinishedRetrays")
                                .addComment("Это первый запуск Init в данном сеансе. Проверяем, ретраи")
                                .build().outputLine);

                // The flag is cleared before the table is read, so later init() calls in this
                // process skip the scan even if this pass finds nothing.
                GlobalConstants.isFirstLaunchInit = false;

                List<Retries> list_Retries = retriesRepository.getAll();
                if (!list_Retries.isEmpty()) { //делаем по ним запросы

                    logger.writeLoggerNew(
                            Level.DBG,
                            com.zaltatec.studio.sdk.log_file.Category.UCP,
                            new OptVarString.Builder().addTag(OptVar.method, "checkingUnfinishedRetrays")
                                    .addComment("Обнаружено " + list_Retries.size() + " незаконченных ретраев")
                                    .build().outputLine);

                    for (Retries retries : list_Retries) {

                        // Each retry is written back with delay 0 before it is resent, so the
                        // saved record no longer carries the delay reached in the earlier session.
                        retries.setDelay(0);
                        retriesRepository.insert(retries);

                        // Type 1 resends a token, 2 a status and 3 a token deletion. Any other
                        // type is only logged, and nothing is dispatched for it here.
                        switch (retries.getTypeSenders()) {
                            case 1:
                                //SendersToken
                                SendersToken sendersToken = new SendersToken(context, retries);

                                logger.writeLoggerNew(
                                        Level.DBG,
                                        com.zaltatec.studio.sdk.log_file.Category.UCP,
                                        new OptVarString.Builder().addTag(OptVar.method, "checkingUnfinishedRetrays")
                                                .addTag(OptVar.getId_Request, retries.getId_Request())
                                                .addComment("Отправляем токен и контактные данные, сохраненные в ретрае, в ЕПК")
                                                .build().outputLine);

                                // Each resend is a separate task on the same executor, so it
                                // queues behind this scan and starts after the loop has finished.
                                RetriesRoomDatabase.databaseWriteExecutor.execute(sendersToken::sendTokenToUCP);
                                break;

                            case 2:
                                //SendersStatus
                                SendersStatus sendersStatus = new SendersStatus(context, retries);

                                logger.writeLoggerNew(
                                        Level.DBG,
                                        com.zaltatec.studio.sdk.log_file.Category.UCP,
                                        new OptVarString.Builder().addTag(OptVar.method, "checkingUnfinishedRetrays")
                                                .addTag(OptVar.getId_Request, retries.getId_Request())
                                                .addComment("Отправляем статус, сохраненные в ретрае, в ЕПК")
                                                .build().outputLine);

                                RetriesRoomDatabase.databaseWriteExecutor.execute(sendersStatus::sendStatusToUCP);
                                break;

                            case 3:
                                //SendersTokenDelete
                                SendersTokenDelete sendersTokenDelete = new SendersTokenDelete(context, retries);

                                logger.writeLoggerNew(
                                        Level.DBG,
                                        com.zaltatec.studio.sdk.log_file.Category.UCP,
                                        new OptVarString.Builder().addTag(OptVar.method, "checkingUnfinishedRetrays")
                                                .addTag(OptVar.getId_Request, retries.getId_Request())
                                                .addComment("Отправляем токен для удаления, сохраненные в ретрае, в ЕПК")
                                                .build().outputLine);

                                RetriesRoomDatabase.databaseWriteExecutor.execute(sendersTokenDelete::sendTokenDeleteToUCP);
                                break;

                            default:
                                logger.writeLoggerNew(
                                        Level.DBG,
                                        com.zaltatec.studio.sdk.log_file.Category.UCP,
                                        new OptVarString.Builder().addTag(OptVar.method, "checkingUnfinishedRetrays")
                                                .addTag(OptVar.getId_Request, retries.getId_Request())
                                                .addComment("Обнаружен ретрай, содержащий регулярную отправку токена. Он будет обработан в WorkerToken")
                                                .build().outputLine);
                                break;
                        }
                    }
                } else {
                    logger.writeLoggerNew(
                            Level.DBG,
                            com.zaltatec.studio.sdk.log_file.Category.UCP,
                            new OptVarString.Builder().addTag(OptVar.method, "checkingUnfinishedRetrays")
                                    .addComment("Незаконченных ретраев нет")
                                    .build().outputLine);
                }
            } else {

                logger.writeLoggerNew(
                        Level.DBG,
                        com.zaltatec.studio.sdk.log_file.Category.UCP,
                        new OptVarString.Builder().addTag(OptVar.method, "checkingUnfinishedRetrays")
                                .addComment("Это НЕ первый запуск Init в данном сеансе. Ретраи проверять не требуется")
                                .build().outputLine);
            }
        });
    }


    @Override
    public String showToken(){
        // Returns the stored token string as held in preferences, with no masking.
        return Utilities.getFromPreferencesString(context, "PREFERENCES_TOKEN");
    }


    @Override
    public String showSdkVersion(){
        // Read from a shared constant; no Builder setter in this class changes it.
        return  GlobalConstants.sdk_version;
    }

}
