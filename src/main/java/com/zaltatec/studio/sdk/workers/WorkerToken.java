/*
 * Sends the device's push token and contact details to the server as a WorkManager job, retrying
 * with growing pauses for up to ten minutes per run. startWork records the start time, logs the
 * app standby bucket and builds a Token payload from the input data and preferences. It then asks
 * the TokenProvider for a fresh token; either callback runs the send loop on the worker's
 * background executor and turns the loop's outcome into a WorkManager Result through completeWork.
 * The retry state (attempt, attempts406, delay) lives in fields shared by the loop, onStopped and
 * insertCurrentRetryIntoDatabase. That state is saved in a Retries row keyed by the work id, so a
 * rescheduled run resumes from the saved counters and delay.
 */
package com.zaltatec.studio.sdk.workers;

import static com.zaltatec.studio.sdk.log_file.Category.DBF;
import static com.zaltatec.studio.sdk.log_file.Category.SCH;
import static com.zaltatec.studio.sdk.log_file.Category.UCP;
import static com.zaltatec.studio.sdk.log_file.Level.DBG;
import static com.zaltatec.studio.sdk.log_file.Level.ERR;
import static com.zaltatec.studio.sdk.log_file.Level.INF;
import static com.zaltatec.studio.sdk.log_file.Level.WRN;
import static com.zaltatec.studio.sdk.log_file.OptVar.getId_Request;
import static com.zaltatec.studio.sdk.log_file.OptVar.method;
import static com.zaltatec.studio.sdk.log_file.OptVar.resp;
import static com.zaltatec.studio.sdk.log_file.OptVar.resp_code;
import static com.zaltatec.studio.sdk.log_file.OptVar.retry;
import static com.zaltatec.studio.sdk.log_file.OptVar.retry406;
import static com.zaltatec.studio.sdk.log_file.OptVar.unknown_tag;
import static com.zaltatec.studio.sdk.log_file.OptVar.url;
import static com.zaltatec.studio.sdk.utilities.GlobalConstants.factor;
import static com.zaltatec.studio.sdk.utilities.GlobalConstants.maxDelay;
import static com.zaltatec.studio.sdk.utilities.GlobalConstants.maxDelay406;
import static com.zaltatec.studio.sdk.utilities.GlobalConstants.maxJitter;
import static com.zaltatec.studio.sdk.utilities.GlobalConstants.maxJitter406;
import static com.zaltatec.studio.sdk.utilities.GlobalConstants.maxRetry406;
import static com.zaltatec.studio.sdk.utilities.GlobalConstants.minDelay;
import static com.zaltatec.studio.sdk.utilities.GlobalConstants.minDelay406;
import static com.zaltatec.studio.sdk.utilities.GlobalConstants.minJitter;
import static com.zaltatec.studio.sdk.utilities.GlobalConstants.minJitter406;
import static com.zaltatec.studio.sdk.utilities.Utilities.getDateToString;
import static com.zaltatec.studio.sdk.utilities.Utilities.getFromPreferencesInt;
import static com.zaltatec.studio.sdk.utilities.Utilities.getFromPreferencesString;
import static com.zaltatec.studio.sdk.utilities.Utilities.getMobilePushService;
import static com.zaltatec.studio.sdk.utilities.Utilities.getMobileVersion;
import static com.zaltatec.studio.sdk.utilities.Utilities.getMobileplatform;
import static com.zaltatec.studio.sdk.utilities.Utilities.reason_Token_Sending;
import static com.zaltatec.studio.sdk.utilities.Utilities.reason_appStandbyBucket;

import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.zaltatec.studio.sdk.component.AppScopeComponent;
import com.zaltatec.studio.sdk.db.Retries;
import com.zaltatec.studio.sdk.db.RetriesRepository;
import com.zaltatec.studio.sdk.interfacesToSDK.model.Contact;
import com.zaltatec.studio.sdk.interfacesToSDK.model.Extra;
import com.zaltatec.studio.sdk.interfacesToSDK.model.MyResponse;
import com.zaltatec.studio.sdk.interfacesToSDK.model.Token;
import com.zaltatec.studio.sdk.interfacesToSDK.remote.APIServiceToken;
import com.zaltatec.studio.sdk.interfacesToSDK.remote.ApiUtils;
import com.zaltatec.studio.sdk.interfacesToSDK.token.TokenCallback;
import com.zaltatec.studio.sdk.interfacesToSDK.token.TokenException;
import com.zaltatec.studio.sdk.interfacesToSDK.token.TokenProvider;
import com.zaltatec.studio.sdk.log_file.OptVar;
import com.zaltatec.studio.sdk.log_file.OptVarString;
import com.zaltatec.studio.sdk.utilities.GlobalConstants;
import com.zaltatec.studio.sdk.utilities.UCPLogger;
import com.zaltatec.studio.sdk.utilities.Utilities;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/**
 * Extends ListenableWorker rather than a blocking worker because the token arrives through a
 * callback, and the result can only be set once that callback has run the send loop.
 */
public class WorkerToken extends ListenableWorker {

    /**
     * Both are filled from the worker's input data in createNewTokenSender. reason is turned into
     * text by reason_Token_Sending, and that text is used both in the log and as the payload's
     * mobile_trigger.
     */
    private     String                                  start_Tag = "";
    private     int                                     reason = 0;

    /**
     * At the start of every send loop these three fields are overwritten, either from the stored
     * Retries row or with zeros. insertCurrentRetryIntoDatabase writes them back, so they carry
     * over between runs of the same work id.
     */
    private     int                                     attempt = 0;                                   // количество попыток
    private     int                                     attempts406 = 0;                               // количество ответов 406 от waf
    private     long                                    delay = 0;                                     // задержка перед следующим запросом
    /**
     * Set at the top of startWork, before the token request, so time spent waiting for the
     * provider also counts against delta.
     */
    private     long                                    timeStamp;                                     // время создания воркера
    /**
     * 10 * 60 * 1000 = 600000 ms. Once this much time has passed since timeStamp, the loop sends
     * nothing more, saves its state and ends with RETRY.
     */
    private     long                                    delta = 10 * 60 * 1000;                        // дельта времени 10 минут, в течение которого делаем запросы

    /**
     * Outcome of sendTokenToUCPandAnalyzerResult. completeWork maps it to Result.failure,
     * Result.success or Result.retry.
     */
    private enum Return_Code {FAILURE, RETRY, SUCCESS}

    /**
     * The logger and the token provider come from the AppScopeComponent singleton. The API service
     * and the repository are built per worker in the constructor.
     */
    private final UCPLogger                         logger;
    private final APIServiceToken                   apiServiceToken;
    private final TokenProvider                     tokenProvider;
    private final RetriesRepository                 retriesRepository;

    public  WorkerToken(
            @NonNull Context appContext,
            @NonNull WorkerParameters params
    ) {
        super(appContext, params);
        logger = AppScopeComponent.getInstance().getUcpLogger();                              // блок логирования
        apiServiceToken = ApiUtils.getAPIServiceToken();                                                   // инициализация сервиса для api token
        // The cast requires appContext to be an Application instance at runtime; any other Context
        // type throws ClassCastException while the worker is being built.
        retriesRepository = new RetriesRepository((Application) appContext);                  // репозиторий для работы с базой данных
        tokenProvider = AppScopeComponent.getInstance().getTokenProvider();
    }

    /** Фоновая задача
     *  Создание и отправка на сервер нового token.
     *  Сохранение результата отправки обратно в базу
     * */
    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {

        AppScopeComponent.getInstance().getTokenProvider();
        // The elapsed-time check in the send loop is measured against this value. Setting it here
        // rather than in the loop means one shared ten-minute budget covers the token request and
        // all sends.
        timeStamp = System.currentTimeMillis();                     // фиксируем время создания воркера
        displayDeviceUsageStatistics();                             // Получаем инфо о состоянии устройства для анализа
        // If the work was already stopped before it started, no payload is built and no request is
        // made.
        if (!isStopped()) {
            logger.writeLoggerNew(DBG, UCP, new OptVarString.Builder()
                    .addTag(method, "startWork")
                    .addTag(getId_Request, String.valueOf(getId()))
                    .addComment("Старт регулярной отправки токенов")
                    .build().outputLine);


            // The payload is built before the token request, so the onError path can still send it
            // with the token read from preferences.
            final Token sender = createNewTokenSender();

            // The provider may answer at once or later on the main thread (FCM's task listener), so
            // each callback hands the send loop, including its sleeps, to the worker's background
            // executor, which then completes the future.
            final ListenableFuture<Result> future = CallbackToFutureAdapter.getFuture(completer -> {
                // The provider calls exactly one of the two callback methods. Each one hands the
                // blocking loop to the background executor, because the loop sleeps and performs
                // synchronous HTTP calls.
                tokenProvider.getToken(new TokenCallback() {
                    @Override
                    public void onTokenReceived(String token) {
                        logger.writeLoggerNew(DBG, UCP, new OptVarString.Builder()
                                .addTag(method, "startWork")
                                .addTag(getId_Request, String.valueOf(getId()))
                                .addTag(OptVar.token, "***")
                                .addComment("Успешно получен токен")
                                .build().outputLine);
                        // Only the token field is replaced by the fresh value. old_token and the
                        // other fields keep what createNewTokenSender read from preferences.
                        sender.token = token;
                        getBackgroundExecutor().execute(() -> {
                            try {
                                // The fresh token goes through
                                // Utilities.checkingTheIncomingNewToken before any send is
                                // attempted, and this happens only on the success path.
                                Utilities.checkingTheIncomingNewToken(getApplicationContext(), token);
                                // A RuntimeException from the loop or from completeWork is passed
                                // to the completer. Otherwise the future would never complete and
                                // WorkManager would keep waiting on it.
                                completeWork(completer, sendTokenToUCPandAnalyzerResult(sender));
                            } catch (RuntimeException e) {
                                completer.setException(e);
                            }
                        });
                    }

                    @Override
                    public void onError(TokenException exception) {
                        // On a provider error the loop still runs, with sender carrying the token
                        // that was read from PREFERENCES_TOKEN.
                        logger.writeLoggerNew(ERR, UCP, new OptVarString.Builder()
                                .addTag(method, "startWork")
                                .addTag(getId_Request, String.valueOf(getId()))
                                .addComment("Не удалось получить токен от FCM. Используйте токен, сохраненный в preference")
                                .build().outputLine);

                        getBackgroundExecutor().execute(() -> {
                            try {
                                // Same completion path as the success branch. The only difference
                                // is the token value inside sender.
                                completeWork(completer, sendTokenToUCPandAnalyzerResult(sender));
                            } catch (RuntimeException e) {
                                completer.setException(e);
                            }
                        });
                    }
                });
                // The returned string is just a label that describes the future when it is printed
                // or debugged. It has no effect on the result.
                return "WorkerTokenFuture";
            });
            return future;
        } else {
            logger.writeLoggerNew(DBG, UCP, new OptVarString.Builder()
                    .addTag(method, "startWork")
                    .addTag(getId_Request, String.valueOf(getId()))
                    .addComment("Если работа остановлена, выясняем причину остановки и делаем повтор работы")
                    .build().outputLine);

            // A stopped worker reports retry straight away. The database is left untouched here;
            // onStopped is the place where the current counters are saved.
            return CallbackToFutureAdapter.getFuture(completer -> completer.set(Result.retry()));
        }
    }

    /** ************** ***************
     * Reports the send result to WorkManager. SUCCESS and FAILURE drop the stored counters for
     * this id; RETRY keeps the row so the next run resumes from it.
     * */
    private void completeWork(CallbackToFutureAdapter.Completer<Result> completer, Return_Code return_Code) {
        // Only FAILURE and SUCCESS remove the stored row. The default branch handles RETRY and
        // leaves the row in place, so the next run starts from the saved attempt, attempts406 and
        // delay.
        switch (return_Code) {
            case FAILURE:
                logger.writeLoggerNew(DBG, UCP, new OptVarString.Builder()
                        .addTag(method, "startWork")
                        .addTag(getId_Request, String.valueOf(getId()))
                        .addComment("Неудача, токен не отправлен. НО Задачу повторять не требуется")
                        .build().outputLine);
                // The key is the string form of the work id, the same key used by selectFromDB and
                // insertCurrentRetryIntoDatabase.
                retriesRepository.deleteFromDB(String.valueOf(getId()));  // удаляем ссылку на данную задачу из базы данных

                completer.set(Result.failure());
                break;
            case SUCCESS:
                logger.writeLoggerNew(DBG, UCP, new OptVarString.Builder()
                        .addTag(method, "startWork")
                        .addTag(getId_Request, String.valueOf(getId()))
                        .addComment("Успех, токен отправлен. Задачу повторять не требуется")
                        .build().outputLine);
                retriesRepository.deleteFromDB(String.valueOf(getId()));  // удаляем ссылку на данную задачу из базы данных

                completer.set(Result.success());
                break;
            // Reached only for RETRY, which is set by the time-window and stop exits of the send
            // loop.
            default:
                logger.writeLoggerNew(DBG, UCP, new OptVarString.Builder()
                        .addTag(method, "startWork")
                        .addTag(getId_Request, String.valueOf(getId()))
                        .addComment("По какой-то причине, задача прервана. Нужно ее повторить")
                        .build().outputLine);

                completer.set(Result.retry());
                break;
        }
    }

    /** ************** ***************
     * Создание нового sender для отправки token на сервер
     * */
    private Token createNewTokenSender() {
        // If the input data has no KEY_TAG_REQUEST, getString returns null, and start_Tag is
        // logged as null.
        start_Tag                 = getInputData().getString("KEY_TAG_REQUEST");
        // A missing KEY_REASON defaults to 0, which is then passed through reason_Token_Sending
        // like any other value.
        reason                    = getInputData().getInt("KEY_REASON", 0);
        logger.writeLoggerNew(DBG, UCP, new OptVarString.Builder()
                .addTag(method, "createNewTokenSender")
                .addTag(getId_Request, String.valueOf(getId()))
                .addTag(OptVar.start_tag, start_Tag)
                .addTag(OptVar.reason, reason_Token_Sending(reason))
                .addComment("Получили данные для отправки токена")
                .build().outputLine);
        //блок получения данных из preference
        String token               = getFromPreferencesString(getApplicationContext(), "PREFERENCES_TOKEN");
        // All preference values are read once per run. Changes made to preferences while the loop
        // is retrying are not picked up by this sender.
        String old_token           = getFromPreferencesString(getApplicationContext(), "PREFERENCES_OLD_TOKEN");
        String mobile_version      = getMobileVersion(getApplicationContext());
        String mobile_platform     = getMobileplatform();
        String mobile_push_service = getMobilePushService(tokenProvider);
        String phone               = getFromPreferencesString(getApplicationContext(), "PREFERENCES_PHONE");
        String card_number         = getFromPreferencesString(getApplicationContext(), "PREFERENCES_CARD_NUMBER");
        int    x5_id               = getFromPreferencesInt(getApplicationContext(), "PREFERENCES_X5_ID");
        String custom_id           = getFromPreferencesString(getApplicationContext(), "PREFERENCE_CUSTOM_ID");
        getFromPreferencesInt(getApplicationContext(), "PREFERENCES_CONTACT_OR_ID_CAME_LAST");
        // The date string is captured once, so every request sent in this run carries the same
        // date. Only the retry field changes between attempts.
        String date                = getDateToString();

        // Формируем данные для отправки на сервер
        Extra                   extra = new Extra();
        // Phone and card number are wrapped in a Contact. In the logged body they appear as "***".
        Contact                 contact = new Contact(phone, card_number);
        Token sender = new Token(contact,
                mobile_version,
                mobile_platform,
                mobile_push_service,
                extra,   token,
                old_token,
                x5_id,
                custom_id,
                date
        );
        // mobile_trigger is set after construction and holds the same text that was logged for
        // reason.
        sender.mobile_trigger = reason_Token_Sending(reason);
        return sender;
    }

    /** ************** ***************
     * Отправка нового token в ЕПК
     * */
    private Return_Code sendTokenToUCPandAnalyzerResult(Token sender) {

        // Runs on the background executor and blocks, with sleeps and synchronous HTTP calls,
        // until one of the exit branches sets need2Exit.
        logger.writeLoggerNew(DBG, UCP, new OptVarString.Builder()
                .addTag(method, "sendTokenToUCPandAnalyzerResult")
                .addTag(getId_Request, String.valueOf(getId()))
                .addComment("Отправляется токен в ЕПК. Читаем и анализируем полученный результат")
                .build().outputLine);

        // The only way out of the do-while loop. Every exit branch sets it, and the retry branches
        // (non-SUCCESS 2xx body, 406 under the limit, 5xx, I/O error) leave it false.
        boolean need2Exit = false;
        // Only the time-window and stop branches change this to RETRY. Giving up at the 406 limit
        // or on a code that ends the loop changes it to FAILURE. On SUCCESS or FAILURE startWork
        // deletes the row and does not reschedule.
        Return_Code return_Code = Return_Code.SUCCESS;

        // A row exists only if an earlier run of this work id saved its state on stop, on timeout
        // or in onStopped, and that row was not deleted afterwards.
        Retries retries = retriesRepository.selectFromDB(String.valueOf(getId()));   // читаем базу данных

        if (retries != null) {

            // инициализируем локальные параметры для работы метода
            attempt    = retries.getI();
            // The stored 406 count is resumed as it was saved.
            attempts406 = retries.getI406();
            // Because delay is resumed, the first request of a resumed run waits for the pause
            // computed before the previous run stopped.
            delay      = retries.getDelay();

            logger.writeLoggerNew(DBG, DBF, new OptVarString.Builder()
                    .addTag(method, "sendTokenToUCPandAnalyzerResult")
                    .addTag(getId_Request, String.valueOf(getId()))
                    .addTag(retry, String.valueOf(attempt))
                    .addTag(retry406, String.valueOf(attempts406))
                    .addTag(OptVar.delay, String.valueOf(delay))
                    .addComment("Обращение к базе данных. Успешно извлекли строку из таблицы retries_table")
                    .build().outputLine);
        } else {
            // иначе (если строка в базе данных не найдена)
            // инициализируем локальные параметры начальными значениями
            attempt = 0;
            // A fresh start counts from 0, so the first 406 brings the counter to 1.
            attempts406 = 0;
            // With delay at 0, the first sleep returns at once, so a fresh run sends its first
            // request without waiting.
            delay = 0;

            logger.writeLoggerNew(DBG, DBF, new OptVarString.Builder()
                    .addTag(method, "sendTokenToUCPandAnalyzerResult")
                    .addTag(getId_Request, String.valueOf(getId()))
                    .addTag(retry, String.valueOf(attempt))
                    .addTag(retry406, String.valueOf(attempts406))
                    .addTag(OptVar.delay, String.valueOf(delay))
                    .addComment("Обращение к базе данных. Строка не найдена в таблице retries_table. Ставим начальные значения")
                    .build().outputLine);
        }

        // начинаем РЕГУЛЯРНОЕ выполнение метода
        do {
            // Incremented before the stop and time checks; those exits take it back before saving,
            // so the saved value counts only requests that were sent.
            attempt++;

            // The attempt number travels in the payload. Since attempt is resumed from the
            // database, the server sees a running count across runs, not just within this one.
            sender.retry = attempt;
            logger.writeLoggerNew(DBG, UCP, new OptVarString.Builder()
                    .addTag(method, "sendTokenToUCPandAnalyzerResult")
                    .addTag(getId_Request, String.valueOf(getId()))
                    .addTag(retry, String.valueOf(attempt))
                    .addTag(retry406, String.valueOf(attempts406))
                    .addTag(OptVar.delay, String.valueOf(delay))
                    .addComment("Пробуем отправить запрос с токеном в ЕПК")
                    .build().outputLine);
            // Stopping is checked only here, once per iteration. A stop during a sleep or a
            // request is noticed on the next pass.
            if (!isStopped()) {
                // проверяем прошло ли с момента создания воркера не более 10 минут
                if (System.currentTimeMillis() - timeStamp < delta) {
                    // The sleep always comes before the request, so each iteration waits for the
                    // delay computed by the previous one.
                    try {
                        // делаем искусственную паузу. время которой генерируется
                        TimeUnit.MILLISECONDS.sleep(delay);
                        // делаем запрос в ЕПК
                        Response<MyResponse> response = apiServiceToken.sendToken(
                                GlobalConstants.authorization,
                                sender
                        ).execute();
                        // Built only for logging. The request itself carries the sender object,
                        // and the token, old token, phone and card number are written as "***" so
                        // they never reach the log.
                        String body = "{\"token\":\""           + "***"           + "\","
                                +     "\"old_token\":\""       + "***"       + "\","
                                +     "\"contact\":{"
                                +         "\"phone\":\""       + "***"       + "\","
                                +         "\"card_number\":\"" + "***" + "\"},"
                                +     "\"mobile_version\":\""      + sender.mobile_version       + "\","
                                +     "\"mobile_platform\":\""     + sender.mobile_platform      + "\","
                                +     "\"mobile_push_service\":\"" + sender.mobile_push_service + "\","
                                +     "\"extra\":{"
                                +          "\"model\":\""         + sender.extra.getModel() + "\","
                                +          "\"name\":\""          + sender.extra.getName()  + "\","
                                +          "\"systemVersion\":\"" + sender.extra.getSystemVersion() + "\"},"
                                +     "\"x5_id\":\""           + sender.x5_id           + "\","
                                +     "\"custom_id\":\""       + sender.custom_id       + "\","
                                +     "\"date\":\""            + sender.date            + "\","
                                +     "\"retry\":"             + sender.retry           + ","
                                +     "\"mobile_trigger\":\""  + sender.mobile_trigger  + "\"}";
                        // Анализ полученного результата
                        if (response.body() != null) {
                            // Retrofit gives a null body for non-2xx responses, so only responses
                            // with a body are logged at INF with their status. The else branch
                            // logs the code with resp "NULL".
                            logger.writeLoggerNew(INF, UCP, new OptVarString.Builder()
                                    .addTag(getId_Request, String.valueOf(getId()))
                                    .addTag(retry, String.valueOf(attempt))
                                    .addTag(retry406, String.valueOf(attempts406))
                                    .addTag(OptVar.delay, String.valueOf(delay))
                                    .addTag(method, "POST")
                                    .addTag(url, GlobalConstants.base_URL + "statuses/token/")
                                    .addTag(OptVar.authorization, "***")
                                    .addTag(OptVar.body, body)
                                    .addTag(resp_code, String.valueOf(response.code()))
                                    .addTag(resp, String.valueOf(response.body().getStatus()))
                                    .addComment("Запрос в ЕПК выполнен")
                                    .build().outputLine);
                        } else {
                            logger.writeLoggerNew(ERR, UCP, new OptVarString.Builder()
                                    .addTag(getId_Request, String.valueOf(getId()))
                                    .addTag(retry, String.valueOf(attempt))
                                    .addTag(retry406, String.valueOf(attempts406))
                                    .addTag(OptVar.delay, String.valueOf(delay))
                                    .addTag(method, "POST")
                                    .addTag(url, GlobalConstants.base_URL + "statuses/token/")
                                    .addTag(OptVar.authorization, "***")
                                    .addTag(OptVar.body, String.valueOf(body))
                                    .addTag(resp_code, String.valueOf(response.code()))
                                    .addTag(resp, "NULL")
                                    .addComment("Запрос в ЕПК выполнен с проблемой")
                                    .build().outputLine);
                        } // end if

                        // The branch taken decides whether to stop or back off. Only 200 and 201
                        // can succeed; any other code below 500 except 406 ends the loop.
                        switch (response.code()) {
                            case 200:
                            case 201:
                                // завершаем выполнение метода, если код ответа 200 или 201,
                                // а также, в ответе response СТРОКА SUCCESS
                                if (response.body() != null && response.body().getStatus().equals("SUCCESS")) {
                                    logger.writeLoggerNew(INF, UCP, new OptVarString.Builder()
                                            .addTag(getId_Request, String.valueOf(getId()))
                                            .addTag(retry, String.valueOf(attempt))
                                            .addTag(retry406, String.valueOf(attempts406))
                                            .addTag(OptVar.delay, String.valueOf(delay))
                                            .addTag(method, "POST")
                                            .addComment("Токен ОТПРАВЛЕН НА СЕРВЕР")
                                            .build().outputLine);

                                    // return_Code keeps its initial SUCCESS, so completeWork
                                    // deletes the row and reports success.
                                    need2Exit = true;
                                } else {
                                    // продолжаем выполнять метод, если код ответа 200 или 201,
                                    // но, в ответе response НЕ СТРОКА SUCCESS
                                    attempts406 = 0;

                                    // Uses the normal delay bounds instead of the 406 ones, and
                                    // the 406 streak counter has just been set back to 0.
                                    delay = Utilities.increaseInterval(delay,
                                            minDelay,
                                            maxDelay,
                                            factor,
                                            minJitter,
                                            maxJitter);

                                    logger.writeLoggerNew(WRN, UCP, new OptVarString.Builder()
                                            .addTag(getId_Request, String.valueOf(getId()))
                                            .addTag(retry, String.valueOf(attempt))
                                            .addTag(retry406, String.valueOf(attempts406))
                                            .addTag(OptVar.delay, String.valueOf(delay))
                                            .addTag(method, "POST")
                                            .addComment("Токен не отправлен, т.к. ответ от сервера НЕ SUCCESS. Повторите следующую попытку через " + delay/1000 + " секунд")
                                            .build().outputLine);
                                    // делаем паузу с текущим значением делэя,
                                    // которая будет использована на следующей итерации цикла
                                }
                                // Leaves the switch and goes to the loop condition. need2Exit is
                                // false here unless SUCCESS was received.
                                break;

                            // The counter is compared after the increment. Example on a fresh row:
                            // it starts at 0 and the first 406 makes it 1, so if maxRetry406 were
                            // 5, the fifth 406 in a row would end the loop. A 406 backs off with
                            // its own minDelay406/maxDelay406 and jitter bounds.
                            case 406:
                                // Продолжаем выполнение метода, если код данных = 406
                                attempts406++;

                                // Если счетчик повторов 406 достиг maxRetry406, завершаем цикл.
                                if (attempts406 >= maxRetry406) {
                                    // Если кол-во попыток достигло константы, то завершить метод
                                    need2Exit = true;
                                    // With FAILURE, completeWork deletes the row and the job is
                                    // not retried. The last delay and attempt are therefore lost
                                    // along with it.
                                    return_Code = Return_Code.FAILURE;

                                    logger.writeLoggerNew(ERR, UCP, new OptVarString.Builder()
                                            .addTag(getId_Request, String.valueOf(getId()))
                                            .addTag(retry, String.valueOf(attempt))
                                            .addTag(retry406, String.valueOf(attempts406))
                                            .addTag(OptVar.delay, String.valueOf(delay))
                                            .addTag(method, "POST")
                                            .addComment("Токен не отправлен. " +
                                                    "Счетчик попыток i406=" + attempts406 +
                                                    " превысил maxRetry406=" + maxRetry406 +
                                                    ". Прекращаем попытки")
                                            .build().outputLine);
                                } else{

                                    // увеличиваем задержку по этой формуле
                                    delay = Utilities.increaseInterval(delay,
                                            minDelay406,
                                            maxDelay406,
                                            factor,
                                            minJitter406,
                                            maxJitter406);

                                    logger.writeLoggerNew(WRN, UCP, new OptVarString.Builder()
                                            .addTag(getId_Request, String.valueOf(getId()))
                                            .addTag(retry, String.valueOf(attempt))
                                            .addTag(retry406, String.valueOf(attempts406))
                                            .addTag(OptVar.delay, String.valueOf(delay))
                                            .addTag(method, "POST")
                                            .addComment("Токен не был отправлен, потому что этот ответ дает waf в случае блокировки. " +
                                                    "Повторите следующую попытку через " + delay/1000 + " секунд")
                                            .build().outputLine);
                                    // делаем паузу с этим новым значением делэя, которая будет использована на следующей итерации цикла
                                }
                                break;

                            default:
                                // Codes of 500 and above are treated as passing failures: the 406
                                // streak is reset and the normal backoff grows.
                                if (response.code() >= 500) {
                                    // сбрасываем кол-во попыток для кода 500
                                    attempts406 = 0;

                                    delay = Utilities.increaseInterval(delay,
                                            minDelay,
                                            maxDelay,
                                            factor,
                                            minJitter,
                                            maxJitter);

                                    logger.writeLoggerNew(WRN, UCP, new OptVarString.Builder()
                                            .addTag(getId_Request, String.valueOf(getId()))
                                            .addTag(retry, String.valueOf(attempt))
                                            .addTag(retry406, String.valueOf(attempts406))
                                            .addTag(OptVar.delay, String.valueOf(delay))
                                            .addTag(method, "POST")
                                            .addComment("Токен не отправлен, т.к. код ответа >= 500. Повторите следующую попытку через " + delay/1000 + " секунд")
                                            .build().outputLine);
                                }else {
                                    // завершаем выполнение цикла, если у response код данных < 500 и не 200, 201 или 406

                                    need2Exit = true;
                                    // Catches every code below 500 other than 200, 201 and 406.
                                    // For example, 204, 400 or 404 ends the run with FAILURE after
                                    // a single try.
                                    return_Code = Return_Code.FAILURE;

                                    logger.writeLoggerNew(ERR, UCP, new OptVarString.Builder()
                                            .addTag(getId_Request, String.valueOf(getId()))
                                            .addTag(retry, String.valueOf(attempt))
                                            .addTag(retry406, String.valueOf(attempts406))
                                            .addTag(OptVar.delay, String.valueOf(delay))
                                            .addTag(method, "POST")
                                            .addComment("Токен не отправлен, код ответа=" + response.code() + ". Прекращаем попытки отправки")
                                            .build().outputLine);
                                }
                                break;
                        }
                    } catch (IOException | InterruptedException e) {
                        e.printStackTrace();

                        // Covers both a failed call (IOException from execute) and an interrupted
                        // sleep. Both use the normal backoff bounds, and attempts406 is left as it
                        // was, so a 406 streak carries on past them.
                        delay = Utilities.increaseInterval(delay,
                                minDelay,
                                maxDelay,
                                factor,
                                minJitter,
                                maxJitter);

                        logger.writeLoggerNew(ERR, UCP, new OptVarString.Builder()
                                .addTag(getId_Request, String.valueOf(getId()))
                                .addTag(retry, String.valueOf(attempt))
                                .addTag(retry406, String.valueOf(attempts406))
                                .addTag(OptVar.delay, String.valueOf(delay))
                                .addTag(method, "POST")
                                .addComment("ОШИБКА=" + e.getMessage() + ". Продолжаем попытки отправки. Повторите следующую попытку через " + delay/1000 + " секунд")
                                .build().outputLine);
                    }
                } else {
                    // завершаем выполнение задачи если прошло больше отведенного на задачу времени
                    attempt--;
                    // The ten-minute window has run out. attempt is stepped back because no
                    // request went out in this iteration, then the state is saved for the
                    // rescheduled run.
                    insertCurrentRetryIntoDatabase("sendTokenToUCPandAnalyzerResult");

                    return_Code = Return_Code.RETRY;

                    need2Exit = true;
                }
            } else {
                // завершаем выполнение задачи если работа остановлена на системном уровне
                attempt--;
                // Same save-and-retry exit as the timeout branch, taken when the system has
                // stopped the work.
                insertCurrentRetryIntoDatabase("sendTokenToUCPandAnalyzerResult");

                return_Code = Return_Code.RETRY;
                need2Exit = true;
            }

        } while (!need2Exit);  // конец цикла do while

        // SUCCESS when a 200 or 201 carried status "SUCCESS", FAILURE from the 406 limit or
        // another code below 500, and RETRY from the time or stop exits.
        return return_Code;
    }

    /** ************** ***************
     * Получаем информацию о состоянии устройства для анализа
     * */
    private void displayDeviceUsageStatistics() {  // в методе получаем дополнительную полезную информацию о устройстве для анализа и ведении статистики
        // getAppStandbyBucket exists only from API level 28, so older devices skip the lookup and
        // nothing is logged.
        if (Build.VERSION.SDK_INT >= 28) {
            UsageStatsManager usageStatsManager = (UsageStatsManager) getApplicationContext().getSystemService(Context.USAGE_STATS_SERVICE);
            // The bucket number is logged together with its text from reason_appStandbyBucket. It
            // is used only for the log and does not affect the send.
            int appStandbyBucket = usageStatsManager.getAppStandbyBucket();
            logger.writeLoggerNew(DBG, SCH, new OptVarString.Builder()
                    .addTag(method, "startWork")
                    .addTag(getId_Request, String.valueOf(getId()))
                    .addTag(unknown_tag, "Текущий резервный сегмент вызывающего приложения = " + appStandbyBucket + " (" +reason_appStandbyBucket(appStandbyBucket) + ")")
                    .addComment("Запрос статистики использования устройства")
                    .build().outputLine);
        }
    }

    /** ************** ***************
     * Вызывается при остановке работы.
     * Сохраняем текущий ретрай в базу данных */

    @Override
    public void onStopped() {
        // WorkManager calls this when the work is stopped. The fields are saved as they stand at
        // that moment, which can be while the send loop is still running on the background
        // executor.
        insertCurrentRetryIntoDatabase("onStopped");
        super.onStopped();
    }

    /** ************** ***************
    * Метод вставляет текущий Retries в базу данных
    * */
    private void insertCurrentRetryIntoDatabase(String curMetod){

        logger.writeLoggerNew(DBG, UCP, new OptVarString.Builder()
                .addTag(method, curMetod)
                .addTag(getId_Request, String.valueOf(getId()))
                .addComment("Вставляем текущий ретрай в методе " + curMetod)
                .build().outputLine);

        // Only the work id, attempt, attempts406 and delay carry state. All remaining constructor
        // arguments are filled with 0 or empty strings.
        Retries new_retries = new Retries(String.valueOf(getId()), attempt, attempts406, delay, 0,
                "", "", "", "", "", 0, "", "", "", 0, "", "",
                "", "", "", "", "");

        retriesRepository.insert(new_retries);
    }
}
