/*
 * Sends a delivery-state report for one message to the server and logs the exchange. Each
 * constructor fills the inherited retries record: the first builds a new one from a status string
 * and message id, and the second adopts an existing record unchanged. sendStatusToUCP hands
 * control to the inherited doWork. The three overrides read only from retries: they build a Status
 * body, post it synchronously through APIServiceStatus, and write a log line of the request and
 * response. Every override dereferences retries, so a constructor must have finished before any of
 * them runs.
 */
package com.zaltatec.studio.sdk.interfacesToSDK.senders;

import android.content.Context;

import com.zaltatec.studio.sdk.db.Retries;
import com.zaltatec.studio.sdk.interfacesToSDK.model.Extra;
import com.zaltatec.studio.sdk.interfacesToSDK.model.Model;
import com.zaltatec.studio.sdk.interfacesToSDK.model.MyResponse;
import com.zaltatec.studio.sdk.interfacesToSDK.model.Status;
import com.zaltatec.studio.sdk.interfacesToSDK.remote.APIServiceStatus;
import com.zaltatec.studio.sdk.interfacesToSDK.remote.ApiUtils;
import com.zaltatec.studio.sdk.log_file.Category;
import com.zaltatec.studio.sdk.log_file.Level;
import com.zaltatec.studio.sdk.log_file.OptVar;
import com.zaltatec.studio.sdk.log_file.OptVarString;
import com.zaltatec.studio.sdk.utilities.GlobalConstants;
import com.zaltatec.studio.sdk.utilities.Utilities;

import java.io.IOException;

import retrofit2.Response;

public class SendersStatus extends Senders {

    /**
     * The Retrofit service is obtained once per sender instance when the field initializer runs,
     * which is before the constructor body.
     */
    private final APIServiceStatus apiServiceStatus = ApiUtils.getAPIServiceStatus();

    public SendersStatus(Context context, String status, String external_id) {
        super(context);
        className = "Статус";

        String mobile_trigger;
        // Matching is exact and case-sensitive: "READ" gives push_read, while "read" or any other
        // value falls to push_unknown. A null status throws NullPointerException, because a switch
        // on a String dereferences it.
        switch (status) {
            case "DELIVERED":
                mobile_trigger = "push_delivered";
                break;
            case "READ":
                mobile_trigger = "push_read";
                break;
            case "CLOSED":
                mobile_trigger = "push_closed";
                break;
            default:
                mobile_trigger = "push_unknown";
                break;
        }
        // The id is "Status_" plus a random string and the date is taken now, so each instance
        // built this way is a new record. The raw status and external_id take the last two
        // positions and the trigger follows the date; the other positions hold empty strings or
        // zeros.
        retries = new Retries("Status_" +
                Utilities.random_String(),
                1,
                1,
                0L,
                2,
                "",
                "",
                "",
                "",
                "",
                0,
                "",
                Utilities.getDateToString(),
                mobile_trigger,
                0,
                "",
                "",
                "",
                "",
                "",
                status,
                external_id);
    }

    /**
     * Adopts the given record as is, keeping its id, date, trigger and counters instead of
     * generating new ones; the status-to-trigger mapping is not applied again.
     */
    public SendersStatus(Context context, Retries retries){
        super(context);
        className = "Статус";
        this.retries = retries;
    }

    /**
     * Runs the inherited doWork directly with no background job scheduled, unlike
     * SendersToken.sendTokenToUCP.
     */
    public void sendStatusToUCP() {
        doWork();
    }

    @Override
    Model createNewSender() {
        logger.writeLoggerNew(Level.DBG, Category.UCP, new OptVarString.Builder()
                .addTag(OptVar.method, "createNewSender")
                .addTag(OptVar.getId_Request, retries.getId_Request())
                .addTag(OptVar.reason, retries.getMobile_trigger())
                .addComment("Получили данные для отправки статуса")
                .build().outputLine);
        Extra extra = new Extra();
        // The body carries the date stored in retries, not the current time, so a resend reports
        // the moment this record was created.
        Status sender = new Status(retries.getStatus(),
                retries.getExternal_id(),
                extra,
                retries.getDate());
        // The trigger is set after construction because the Status constructor here takes none; it
        // is copied from retries as stored, not recomputed from the status.
        sender.mobile_trigger = retries.getMobile_trigger();
        return sender;
    }

    @Override
    Response<MyResponse> sendUsingAPIinSYNCHRONOUSmode(Model sender) throws IOException {
        // execute() blocks the calling thread until the server answers. A transport failure
        // reaches the caller as IOException, while an HTTP error still returns a Response. The
        // message id is passed as its own argument as well as inside the body, and the log records
        // it as X-UCP-Message-Id.
        return apiServiceStatus.sendStatus(GlobalConstants.authorization,
                retries.getExternal_id(),
                (Status) sender).execute();
    }

    @Override
    void writeLogger3_body(Model sender, Response<MyResponse> myResponse) {
        // A hand-built copy of the body used only for the log line; the request itself sends the
        // Status object. The retry value here comes from the model, while the tags below take
        // their counters from retries.
        String body = "{\"status\":\"" + ((Status) sender).status + "\"," +
                "\"external_id\":\"" + ((Status) sender).external_id + "\"," +
                "\"date\":\"" + ((Status) sender).date + "\"," +
                "\"extra\":{\"model\":\"" + ((Status) sender).extra.getModel() + "\"," +
                "\"name\":\"" + ((Status) sender).extra.getName() + "\"," +
                "\"systemVersion\":\"" + ((Status) sender).extra.getSystemVersion() + "\"}," +
                "\"retry\":" + ((Status) sender).retry + "," +
                "\"mobile_trigger\":\"" + ((Status) sender).mobile_trigger + "\"}";

        // Retrofit leaves body() null for an unsuccessful or empty response. This branch therefore
        // writes an INF entry with the server's status, or an ERR entry with NULL so that
        // getStatus is never called on a missing body.
        if (myResponse.body() != null) {
            logger.writeLoggerNew(Level.INF, Category.UCP, new OptVarString.Builder()
                    .addTag(OptVar.method, "POST")
                    .addTag(OptVar.getId_Request, retries.getId_Request())
                    .addTag(OptVar.retry, String.valueOf(retries.getI()))
                    .addTag(OptVar.retry406, String.valueOf(retries.getI406()))
                    .addTag(OptVar.delay, String.valueOf(retries.getDelay()))
                    .addTag(OptVar.ucp_message_id, retries.getExternal_id())
                    .addTag(OptVar.status, retries.getStatus())
                    .addTag(OptVar.url, GlobalConstants.base_URL + "statuses/")
                    .addTag(OptVar.authorization, "***")
                    .addTag(OptVar.unknown_tag, "X-UCP-Message-Id=" + retries.getExternal_id())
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
                    .addTag(OptVar.ucp_message_id, retries.getExternal_id())
                    .addTag(OptVar.status, retries.getStatus())
                    .addTag(OptVar.url, GlobalConstants.base_URL + "statuses/")
                    .addTag(OptVar.authorization, "***")
                    .addTag(OptVar.unknown_tag, "X-UCP-Message-Id=" + retries.getExternal_id())
                    .addTag(OptVar.body, body)
                    .addTag(OptVar.resp_code, String.valueOf(myResponse.code()))
                    .addTag(OptVar.resp, "NULL")
                    .addComment("Запрос в ЕПК выполнен с проблемой")
                    .build().outputLine);
        }
    }

}
