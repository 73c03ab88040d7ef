package com.zaltatec.studio.sdk.interfacesToSDK.senders;

import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import com.zaltatec.studio.sdk.component.AppScopeComponent;
import com.zaltatec.studio.sdk.db.Retries;
import com.zaltatec.studio.sdk.db.RetriesRepository;
import com.zaltatec.studio.sdk.interfacesToSDK.model.Model;
import com.zaltatec.studio.sdk.interfacesToSDK.model.MyResponse;
import com.zaltatec.studio.sdk.log_file.Category;
import com.zaltatec.studio.sdk.log_file.Level;
import com.zaltatec.studio.sdk.log_file.OptVar;
import com.zaltatec.studio.sdk.log_file.OptVarString;
import com.zaltatec.studio.sdk.utilities.GlobalConstants;
import com.zaltatec.studio.sdk.utilities.UCPLogger;
import com.zaltatec.studio.sdk.utilities.Utilities;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/**
 * Runs all send attempts for the request held in retries. retries starts null and every method,
 * the log helpers included, dereferences it, so it must be set before doWork.
 */
public abstract class Senders {
    enum Return_Code {FAILURE, RETRY, SUCCESS}

    final UCPLogger logger;

    final Context context;
    Retries retries = null;

    final RetriesRepository retriesRepository;

    String className; //имя отправляемого сообщения, задаётся в каждом наследнике. Используется в логгировании

    /**
     * Working copies; the persisted counters live in retries.
     */
    int i; //счетчик попыток отправки

    int i406; //счетчик попыток отправки после ответа 406

    public Senders(Context cnt) {
        this.logger = AppScopeComponent.getInstance().getUcpLogger();
        this.retriesRepository = new RetriesRepository((Application) cnt.getApplicationContext());
        this.context = cnt;
        // Empty until a subclass assigns it, so log lines written before that show no message
        // name.
        this.className = ""; //наследники задают значение этого поля в своих конструкторах
    }


    /**
     * основной цикл отсылки
     */
    void doWork() {
        writeLogger1("doWork", "Старт отправки - " + className);

        Model sender = createNewSender();
        Return_Code send_Return_Code = sendToUCPandAnalyzerResult(sender);

        // SUCCESS and FAILURE both remove the stored retry record; RETRY leaves it in the
        // database.
        switch (send_Return_Code) {
            case FAILURE:
                retriesRepository.deleteFromDB(retries.getId_Request());
                break;
            case RETRY:
                //ничего не делаем, оставляем текущую запись в покое
                break;
            case SUCCESS:
                retriesRepository.deleteFromDB(retries.getId_Request());
                break;
        }
    }

    /**
     * отсылает события в ЕПК,
     * смотрит на результат и при необходимости записывает ретрай в базу данных
     */
    Return_Code sendToUCPandAnalyzerResult(Model sender) {
        writeLogger1("sendToUCPandAnalyzerResult", "Отправляется " + className + " в ЕПК. Читаем и анализируем полученный результат");

        // пока DoWeNeedToStop = false, выполняем цикл - до получения либо SUCCESS, либо FAILURE
        boolean DoWeNeedToStop = false;
        // Stays SUCCESS unless a branch sets FAILURE, or RETRY when the thread is interrupted.
        // The loop exits only through DoWeNeedToStop.
        Return_Code curReturn_Code = Return_Code.SUCCESS;

        // The loop ends only on a SUCCESS body, a 406 past the limit, a non-406 code below 500
        // outside 200/201, or an interrupt before a send. Every other outcome retries with a
        // longer delay.
        while(!DoWeNeedToStop){

            // Copies the persisted attempt count into the model before every send, so each request
            // carries the current number.
            sender.retry = retries.getI(); //обновим значение в поле, чтобы оно попало в json

            displayDeviceUsageStatistics();

            if (Utilities.isConnectedToNetwork(context, retries.getId_Request())) {

                try {
                    // Delay is in milliseconds and is waited before every send, the first one
                    // included. The log uses integer division, so 90000 shows as 90 seconds and 1
                    // minute.
                    writeLogger2_retry("sendToUCPandAnalyzerResult","Делаем задержку " + (retries.getDelay()/1000) + " секунд (" + (retries.getDelay()/1000/60) +" минут)");

                    TimeUnit.MILLISECONDS.sleep(retries.getDelay());
                    writeLogger2_retry("sendToUCPandAnalyzerResult","Отправляем " + className + " при помощи API в СИНХРОННОМ  режиме");

                    Response<MyResponse> myResponse = sendUsingAPIinSYNCHRONOUSmode(sender);

                    writeLogger3_body(sender, myResponse);

                    switch (myResponse.code()) {
                        case HttpURLConnection.HTTP_OK:
                        case HttpURLConnection.HTTP_CREATED:
                            // A 200 or 201 without a body, or with a status other than "SUCCESS",
                            // is treated as temporary and retried with the general backoff.
                            if (myResponse.body() == null || !(myResponse.body().getStatus().equals("SUCCESS"))) { //нет тела ответа или статус в ответе сервера - не SUCCESS
                                increaseAttemptCounterAndInsertCurrentRetryIntoDatabase(className + " не отправлен, т.к. ответ от сервера НЕ SUCCESS. Повторите следующую попытку через " + retries.getDelay() / 1000 + " секунд (" + (retries.getDelay() / 1000 / 60) + " минут)");
                            }
                            else {//если получен SUCCESS от сервера, то return SUCCESS
                                writeLogger2_retry("POST", className + " ОТПРАВЛЕН НА СЕРВЕР");
                                DoWeNeedToStop = true;
                            }
                            break;
                        // 406 raises both counters and uses its own delay bounds. FAILURE comes on
                        // the first 406 that takes i406 above maxRetry406; any other error resets
                        // i406 to 1.
                        case HttpURLConnection.HTTP_NOT_ACCEPTABLE: //406
                            i = retries.getI();
                            i++;
                            retries.setI(i);

                            i406 = retries.getI406();
                            i406++;
                            retries.setI406(i406);

                            if (retries.getI406() > GlobalConstants.maxRetry406) {
                                DoWeNeedToStop = true;
                                curReturn_Code = Return_Code.FAILURE; //превышено число попыток. Выходим
                                writeLogger2_retry("POST", className+" не отправлен. Счетчик попыток i406="+ retries.getI406()+" превысил maxRetry406="+ GlobalConstants.maxRetry406+". Прекращаем попытки");
                            }
                            else {
                                retries.setDelay(Utilities.increaseInterval(retries.getDelay(), GlobalConstants.minDelay406, GlobalConstants.maxDelay406, GlobalConstants.factor, GlobalConstants.minJitter406, GlobalConstants.maxJitter406));//корректируем задержку
                                writeLogger2_retry("POST", className+" не был отправлен, потому что этот ответ дает waf в случае блокировки. Повторите следующую попытку через " + retries.getDelay() / 1000 + " секунд (" + (retries.getDelay() / 1000 / 60) + " минут)");
                                insertCurrentRetryIntoDatabase();
                            }
                            break;
                        // Codes 500 and above are retried. Everything else here, including 2xx
                        // codes other than 200 and 201, ends the send as FAILURE.
                        default: //прочие коды: info, redirect, client_error (за исключением 406) и все ошибки >= server_error (500)
                            if (myResponse.code() >= HttpURLConnection.HTTP_INTERNAL_ERROR) {
                                increaseAttemptCounterAndInsertCurrentRetryIntoDatabase("Токен не отправлен, т.к. код ответа >= 500. Повторите следующую попытку через " + retries.getDelay() / 1000 + " секунд (" + (retries.getDelay() / 1000 / 60) + " минут)");
                            }
                            else {
                                writeLogger2_retry("POST", className + " не отправлен, код ответа=" + myResponse.code() + ". Прекращаем попытки отправки");
                                DoWeNeedToStop = true;
                                curReturn_Code = Return_Code.FAILURE; //"закрываем" его ошибкой. Return FAILURE
                            }
                            break;
                    }
                } catch (IOException | InterruptedException e) {
                    e.printStackTrace();
                    increaseAttemptCounterAndInsertCurrentRetryIntoDatabase("ОШИБКА="+e.getMessage()+". Продолжаем попытки отправки. Повторите следующую попытку через "+retries.getDelay()/1000+" секунд ("+(retries.getDelay()/1000/60)+" минут)");
                    if (e instanceof InterruptedException) {
                        Thread.currentThread().interrupt();
                        DoWeNeedToStop = true;
                        curReturn_Code = Return_Code.RETRY;
                    }
                }
            }
             else { //если нет интернета
                try {
                    writeLogger2_retry("sendToUCPandAnalyzerResult","Делаем задержку " + (retries.getDelay()/1000) + " секунд (" + (retries.getDelay()/1000/60) +" минут)");
                    TimeUnit.MILLISECONDS.sleep(retries.getDelay());

                    // If the network is back after the wait, the counters and delay stay as they
                    // were. The next pass waits the same delay again before sending.
                    if (!Utilities.isConnectedToNetwork(context, retries.getId_Request()))
                    //если опять не подключились - изменяем параметры запросов в этом retries
                        increaseAttemptCounterAndInsertCurrentRetryIntoDatabase(className + " не отправлен, т.к. нет интернета. Повторите следующую попытку через " + (retries.getDelay()/1000) + " секунд (" + (retries.getDelay()/1000/60) +" минут)");
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        increaseAttemptCounterAndInsertCurrentRetryIntoDatabase("ОШИБКА="+e.getMessage()+". Продолжаем попытки отправки. Повторите следующую попытку через "+retries.getDelay()/1000+" секунд ("+(retries.getDelay()/1000/60)+" минут)");
                        Thread.currentThread().interrupt();
                        DoWeNeedToStop = true;
                        curReturn_Code = Return_Code.RETRY;
                    }
            }

            if (DoWeNeedToStop) break;
        }
        return curReturn_Code;
    }

    /** увеличивает счетчик и вносит запись об изменении в БД РЕТРАЕВ */
    void increaseAttemptCounterAndInsertCurrentRetryIntoDatabase(String comment){
        // The order is: raise i, reset i406 to 1, grow the delay with the general bounds, then
        // persist, so the stored record holds all three changes.
        i = retries.getI();
        i++;
        retries.setI(i);
        retries.setI406(1); //при общей ошибке счетчик i406 сбрасываем на 1

        retries.setDelay(Utilities.increaseInterval(retries.getDelay(), GlobalConstants.minDelay, GlobalConstants.maxDelay, GlobalConstants.factor, GlobalConstants.minJitter, GlobalConstants.maxJitter));//корректируем задержку
        writeLogger2_retry("POST", comment);
        insertCurrentRetryIntoDatabase();
    }

    /** вносит в БД РЕТРАЙ */
    void insertCurrentRetryIntoDatabase() {
        retriesRepository.insert(retries);
        writeLogger1("insertCurrentRetryIntoDatabase","Вставили ретрай в базу данных");
    }

    /** пишет в лог текущий резервный сегмент приложения */
    void displayDeviceUsageStatistics(){
        //проверяем версию SDK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { //28 = Android 9
            // getAppStandbyBucket exists only from API 28 on, hence the version check.
            UsageStatsManager usageStatsManager = (UsageStatsManager)context.getSystemService(Context.USAGE_STATS_SERVICE);
            int appStandbyBucket = usageStatsManager.getAppStandbyBucket();
            logger.writeLoggerNew(Level.DBG, Category.SCH, new OptVarString.Builder().addTag(OptVar.method, "displayDeviceUsageStatistics").addTag(OptVar.getId_Request, retries.getId_Request()).addTag(OptVar.unknown_tag, "Текущий резервный сегмент вызывающего приложения = "+appStandbyBucket+" ("+ Utilities.reason_appStandbyBucket(appStandbyBucket)+")").addComment("Запрос статистики использования устройства").build().outputLine);

        }
    }

    /** создаёт отправляемую модель, реализуется в каждом наследнике */

    abstract Model createNewSender();

    /**
     * Blocks the calling thread. An IOException here is retried, not treated as failure.
     */
    abstract Response<MyResponse> sendUsingAPIinSYNCHRONOUSmode(Model myModel) throws IOException;

    abstract void writeLogger3_body(Model myModel, Response<MyResponse> myResponse);//каждый наследник по-своему пишет логи



    /** Ниже - два метода для логгирования, в которых параметрически добавляются данные. */
    void writeLogger1(String metod, String comment){
        // Tags the line with the request id; writeLogger2_retry also adds retry, retry406 and
        // delay.
        logger.writeLoggerNew(Level.DBG, Category.UCP, new OptVarString.Builder().addTag(OptVar.method, metod).addTag(OptVar.getId_Request, retries.getId_Request()).addComment(comment).build().outputLine);}

    void writeLogger2_retry(String metod, String comment){
        logger.writeLoggerNew(Level.DBG, Category.UCP, new OptVarString.Builder().addTag(OptVar.method, metod).addTag(OptVar.getId_Request, retries.getId_Request()).addTag(OptVar.retry, String.valueOf(retries.getI())).addTag(OptVar.retry406, String.valueOf(retries.getI406())).addTag(OptVar.delay, String.valueOf(retries.getDelay())).addComment(comment).build().outputLine);
    }



}
