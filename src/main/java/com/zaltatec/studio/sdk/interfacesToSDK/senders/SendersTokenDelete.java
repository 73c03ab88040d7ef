/*
 * Asks the server to drop a push token, with the trigger fixed as user_logout. The first
 * constructor makes a new retries record holding only the token, the current date and that
 * trigger, and the second adopts an existing record. sendTokenDeleteToUCP calls the inherited
 * doWork directly without scheduling any background job. The overrides build a TokenDelete body
 * from retries, post it synchronously through APIServiceTokenDelete, and log it with the token
 * masked.
 */
package com.zaltatec.studio.sdk.interfacesToSDK.senders;

import android.content.Context;

import com.zaltatec.studio.sdk.db.Retries;
import com.zaltatec.studio.sdk.interfacesToSDK.model.Model;
import com.zaltatec.studio.sdk.interfacesToSDK.model.MyResponse;
import com.zaltatec.studio.sdk.interfacesToSDK.model.TokenDelete;
import com.zaltatec.studio.sdk.interfacesToSDK.remote.APIServiceTokenDelete;
import com.zaltatec.studio.sdk.interfacesToSDK.remote.ApiUtils;
import com.zaltatec.studio.sdk.log_file.Category;
import com.zaltatec.studio.sdk.log_file.Level;
import com.zaltatec.studio.sdk.log_file.OptVar;
import com.zaltatec.studio.sdk.log_file.OptVarString;
import com.zaltatec.studio.sdk.utilities.GlobalConstants;
import com.zaltatec.studio.sdk.utilities.Utilities;

import java.io.IOException;

import retrofit2.Response;

public class SendersTokenDelete extends Senders {

    private final APIServiceTokenDelete apiServiceTokenDelete = ApiUtils.getAPIServiceTokenDelete();

    public SendersTokenDelete(Context context, String token) {
        super(context);
        className = "Токен для удаления";
        String mobile_trigger = "user_logout";
        // The id prefix is TokenToDelete_ and the date is taken now. Apart from the token and the
        // trigger, every position holds an empty string or zero.
        retries = new Retries("TokenToDelete_" +
                Utilities.random_String(),
                1,
                1,
                0L,
                3,
                token,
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
                "",
                "");
    }

    /**
     * Uses the given record unchanged, so its trigger need not be user_logout.
     */
    public SendersTokenDelete(Context context, Retries retries) {
        super(context);
        className = "Токен для удаления";
        this.retries = retries;
    }

    /**
     * No periodic job is touched here, so a job scheduled by SendersToken under TAG_REQUEST stays
     * scheduled after a delete.
     */
    public void sendTokenDeleteToUCP() {
        doWork();
    }

    @Override
    Model createNewSender() {
        logger.writeLoggerNew(Level.DBG, Category.UCP, new OptVarString.Builder()
                .addTag(OptVar.method, "createNewSender")
                .addTag(OptVar.getId_Request, retries.getId_Request())
                .addTag(OptVar.reason, retries.getMobile_trigger())
                .addComment("Получили данные для отправки токена для удаление")
                .build().outputLine);

        // Only the token and the date go into the body. The trigger is copied from retries
        // afterwards because the constructor shown takes just these two values.
        TokenDelete sender = new TokenDelete(retries.getToken(),
                retries.getDate());
        sender.mobile_trigger = retries.getMobile_trigger();
        return sender;
    }

    @Override
    Response<MyResponse> sendUsingAPIinSYNCHRONOUSmode(Model sender) throws IOException {
        // Blocks until the server answers, and an IOException from the transport reaches the
        // caller unchanged.
        return apiServiceTokenDelete.sendTokenDelete(GlobalConstants.authorization,
                (TokenDelete) sender).execute();
    }

    @Override
    void writeLogger3_body(Model sender, Response<MyResponse> myResponse) {
        // Log-only copy of the body, with the token written as ***.
        String body = "{\"token\":\"" + "***" + "\"," +
                "\"date\":\"" + ((TokenDelete) sender).date + "\"," +
                "\"retry\":" + ((TokenDelete) sender).retry + "," +
                "\"mobile_trigger\":\"" + ((TokenDelete) sender).mobile_trigger + "\"}";

        // The null check on body() keeps getStatus from running on an unsuccessful response, which
        // is logged at ERR with NULL. The logged URL is the same statuses/token/ path that the
        // token sender logs.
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
