/*
 * Registers the device's push token with the server and keeps a periodic background job that
 * resends it. The first constructor gathers the token, the old token, identifiers and contact data
 * from preferences and device utilities into a new retries record, and the second adopts an
 * existing record. sendTokenToUCP first replaces the WorkManager job tagged TAG_REQUEST, then runs
 * the inherited doWork at once. The overrides read retries to build a Token body, post it
 * synchronously through APIServiceToken, and log the exchange with the token, old token, phone and
 * card number replaced by ***.
 */
package com.zaltatec.studio.sdk.interfacesToSDK.senders;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.zaltatec.studio.sdk.db.Retries;
import com.zaltatec.studio.sdk.interfacesToSDK.model.Contact;
import com.zaltatec.studio.sdk.interfacesToSDK.model.Extra;
import com.zaltatec.studio.sdk.interfacesToSDK.model.Model;
import com.zaltatec.studio.sdk.interfacesToSDK.model.MyResponse;
import com.zaltatec.studio.sdk.interfacesToSDK.model.Token;
import com.zaltatec.studio.sdk.interfacesToSDK.remote.APIServiceToken;
import com.zaltatec.studio.sdk.interfacesToSDK.remote.ApiUtils;
import com.zaltatec.studio.sdk.interfacesToSDK.token.TokenProvider;
import com.zaltatec.studio.sdk.log_file.Category;
import com.zaltatec.studio.sdk.log_file.Level;
import com.zaltatec.studio.sdk.log_file.OptVar;
import com.zaltatec.studio.sdk.log_file.OptVarString;
import com.zaltatec.studio.sdk.utilities.GlobalConstants;
import com.zaltatec.studio.sdk.utilities.Utilities;
import com.zaltatec.studio.sdk.workers.WorkerToken;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public class SendersToken extends Senders {

    private final APIServiceToken apiServiceToken = ApiUtils.getAPIServiceToken();

    public SendersToken(Context context, String token, int reason, TokenProvider tokenProvider) {
        super(context);
        className = "Токен";

        // Every value is read once at construction, so later changes to preferences do not affect
        // this record. The int reason is stored raw and is also mapped through
        // reason_Token_Sending into the trigger position; the last five positions stay empty.
        retries = new Retries("Token_" +
                Utilities.random_String(),
                1,
                1,
                0L,
                1,
                token,
                Utilities.getFromPreferencesString(context, "PREFERENCES_OLD_TOKEN"),
                Utilities.getMobileVersion(context),
                Utilities.getMobileplatform(),
                Utilities.getMobilePushService(tokenProvider),
                Utilities.getFromPreferencesInt(context, "PREFERENCES_X5_ID"),
                Utilities.getFromPreferencesString(context, "PREFERENCE_CUSTOM_ID"),
                Utilities.getDateToString(),
                Utilities.reason_Token_Sending(reason),
                reason,
                Utilities.getFromPreferencesString(context, "PREFERENCES_PHONE"),
                Utilities.getFromPreferencesString(context, "PREFERENCES_CARD_NUMBER"),
                "",
                "",
                "",
                "",
                "");
    }

    /**
     * Keeps the given record as is; createNewSender still derives the trigger from that record's
     * stored reason code.
     */
    public SendersToken(Context context, Retries retries) {
        super(context);
        className = "Токен";
        this.retries = retries;
    }

    public void sendTokenToUCP() {
        // The periodic job is replaced before the immediate attempt, so the background job is
        // already in place whether or not the immediate send succeeds.
        writeLogger2_retry("sendToUCPandAnalyzerResult", "Готовимся запустить периодическую задачу отправки - " + className);
        doPeriodicWork();
        doWork();
    }

    @Override
    Model createNewSender() {
        logger.writeLoggerNew(Level.DBG, Category.UCP, new OptVarString.Builder()
                .addTag(OptVar.method, "createNewSender")
                .addTag(OptVar.getId_Request, retries.getId_Request())
                .addTag(OptVar.reason, Utilities.reason_Token_Sending(retries.getReason()))
                .addComment("Получили данные для отправки токена")
                .build().outputLine);

        Extra extra = new Extra();
        // Phone and card number are nested in a Contact, matching the contact object shown in the
        // logged body.
        Contact contact = new Contact(retries.getPhone(), retries.getCard_number());
        Token sender = new Token(contact,
                retries.getMobile_version(),
                retries.getMobile_platform(),
                retries.getMobile_push_service(),
                extra,
                retries.getToken(),
                retries.getOld_token(),
                retries.getX5_id(),
                retries.getCustom_id(),
                retries.getDate());
        // The trigger is recomputed from the numeric reason rather than read back from the stored
        // trigger, so both constructors produce it the same way.
        sender.mobile_trigger = Utilities.reason_Token_Sending(retries.getReason());
        return sender;
    }

    @Override
    Response<MyResponse> sendUsingAPIinSYNCHRONOUSmode(Model sender) throws IOException {
        // Blocks until the server answers, and transport failures reach the caller as IOException.
        // Unlike the status sender, no id is passed outside the body.
        return apiServiceToken.sendToken(GlobalConstants.authorization, (Token) sender).execute();
    }

    /*
        заменяет прежнюю периодическую фоновую задачу отправки токена новой
     */
    private void doPeriodicWork() {
        writeLogger1("doPeriodicWork", "Отменяем предыдущую периодическую задачу отправки токена");

        // Cancels every job carrying this tag, not only the ones made here, so repeated calls
        // replace the periodic job instead of adding another.
        WorkManager.getInstance(context).cancelAllWorkByTag("TAG_REQUEST");

        writeLogger1("doPeriodicWork", "Готовим данные для передачи токена");
        // Input data for WorkerToken: the tag string and a fixed reason code 4, which each run of
        // the job receives.
        Data customData = new Data.Builder()
                .putString("KEY_TAG_REQUEST", "TAG_REQUEST")
                .putInt("KEY_REASON", 4)
                .build();

        // The job runs only while a network connection is available, and WorkManager defers it
        // otherwise.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        writeLogger1("doPeriodicWork", "Подготавливаем периодическую задачу tokenWorkRequest для запуска");
        // The period is daysTokenTransferRetries days with a one-hour flex, so each run may start
        // anywhere in the last hour of its period. Linear backoff of 10 seconds, the WorkManager
        // minimum, spaces the retries of a failed run at 10, 20, 30 seconds and so on.
        PeriodicWorkRequest tokenWorkRequest = new PeriodicWorkRequest.Builder(WorkerToken.class,
                GlobalConstants.daysTokenTransferRetries,
                TimeUnit.DAYS,
                1L,
                TimeUnit.HOURS)
                .setConstraints(constraints)
                .setInputData(customData)
                .setBackoffCriteria(BackoffPolicy.LINEAR,
                        10L,
                        TimeUnit.SECONDS)
                .addTag("TAG_REQUEST")
                .build();

        writeLogger1("doPeriodicWork", "Запускаем периодическую задачу tokenWorkRequest - задание для отправки токена");
        // Plain enqueue is used rather than unique periodic work, so having a single job depends
        // only on the cancel by tag above.
        WorkManager.getInstance(context).enqueue(tokenWorkRequest);
    }

    @Override
    void writeLogger3_body(Model sender, Response<MyResponse> myResponse) {
        // Log-only copy of the body: the token, old token, phone and card number are written as
        // ***, while the other fields show their real values.
        String body = "{\"token\":\"" + "***" + "\"," +
                "\"old_token\":\"" + "***" + "\"," +
                "\"contact\":{\"phone\":\"" + "***" + "\"," +
                "\"card_number\":\"" + "***" + "\"}," +
                "\"mobile_version\":\"" + ((Token) sender).mobile_version + "\"," +
                "\"mobile_platform\":\"" + ((Token) sender).mobile_platform + "\"," +
                "\"mobile_push_service\":\"" + ((Token) sender).mobile_push_service + "\"," +
                "\"extra\":{\"model\":\"" + ((Token) sender).extra.getModel() + "\"," +
                "\"name\":\"" + ((Token) sender).extra.getName() + "\"," +
                "\"systemVersion\":\"" + ((Token) sender).extra.getSystemVersion() + "\"}," +
                "\"x5_id\":\"" + ((Token) sender).x5_id + "\"," +
                "\"custom_id\":\"" + ((Token) sender).custom_id + "\"," +
                "\"date\":\"" + ((Token) sender).date + "\"," +
                "\"retry\":" + ((Token) sender).retry + "," +
                "\"mobile_trigger\":\"" + ((Token) sender).mobile_trigger + "\"}";

        // A non-null body gives an INF entry with the server's status; otherwise an ERR entry
        // records NULL, so getStatus is never called on a missing body. Both entries log the URL
        // as base_URL plus statuses/token/ and mask the authorization value.
        if (myResponse.body() != null) {
            logger.writeLoggerNew(Level.INF, Category.UCP, new OptVarString.Builder()
                    .addTag(OptVar.method, "POST")
                    .addTag(OptVar.getId_Request, retries.getId_Request())
                    .addTag(OptVar.retry, String.valueOf(retries.getI()))
                    .addTag(OptVar.retry406, String.valueOf(retries.getI406()))
                    .addTag(OptVar.delay, String.valueOf(retries.getDelay()))
                    .addTag(OptVar.url, GlobalConstants.base_URL + "statuses/token/")
                    .addTag(OptVar.authorization, "***")
                    .addTag(OptVar.body, body)
                    .addTag(OptVar.resp_code, String.valueOf(myResponse.code()))
                    .addTag(OptVar.resp, String.valueOf(myResponse.body().getStatus()))
                    .addComment("Запрос в ЕПК выполнен")
                    .build().outputLine);
        } else {
            logger.writeLoggerNew(Level.ERR, Category.UCP, new OptVarString.Builder()
                    .addTag(OptVar.method, "POST")
                    .addTag(OptVar.getId_Request, retries.getId_Request())
                    .addTag(OptVar.retry, String.valueOf(retries.getI()))
                    .addTag(OptVar.retry406, String.valueOf(retries.getI406()))
                    .addTag(OptVar.delay, String.valueOf(retries.getDelay()))
                    .addTag(OptVar.url, GlobalConstants.base_URL + "statuses/token/")
                    .addTag(OptVar.authorization, "***")
                    .addTag(OptVar.body, body)
                    .addTag(OptVar.resp_code, String.valueOf(myResponse.code()))
                    .addTag(OptVar.resp, "NULL")
                    .addComment("Запрос в ЕПК выполнен с проблемой")
                    .build().outputLine);
        }
    }
}
