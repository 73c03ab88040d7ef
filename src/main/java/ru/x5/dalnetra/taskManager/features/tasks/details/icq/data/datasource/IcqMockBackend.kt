package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.datasource

import io.ktor.client.request.HttpRequestData
import io.ktor.client.utils.EmptyContent
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.client.engine.mock.MockRequestHandleScope
import io.ktor.client.engine.mock.respond
import io.ktor.client.request.HttpResponseData
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.AnswerDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.ApiError
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.AttachmentDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.AttachmentUploadDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.AttachmentUploadResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.AutosaveDataDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.AutosaveRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.AutosaveResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.ExecutorDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.NumericSettingsDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.OptionDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.PagingMetaDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.PhotoFileDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.PhotoUploadDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.QuestionDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.QuestionNavigationDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.QuestionResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.RejectionReasonDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.ResultAnswerDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.ResultQuestionDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.ResultSelectedOptionDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.StartSurveyDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.StartSurveyResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.SurveyDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.SurveyListItemDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.SurveyListResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.SurveyMutationDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.SurveyMutationResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.SurveyResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.SurveyResultDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.SurveyResultResponse

/**
 * Reads a request body as UTF-8 text. Bodies that are neither text nor a byte array yield "".
 */
internal fun HttpRequestData.bodyText(): String {
    return when (val body = this.body) {
        is TextContent -> body.text
        is OutgoingContent.ByteArrayContent -> body.bytes().decodeToString()
        EmptyContent -> ""
        else -> ""
    }
}

/**
 * In-memory emulation of the ICQ survey backend for the Ktor MockEngine; state lives only
 * while the process runs.
 *
 * Routes:
 *  - `GET  …/api/mobile/v1/surveys` — paginated list (the `source` query param selects tasks / archive);
 *  - `GET  …/api/mobile/v1/questions/{id}` — a single question;
 *  - `GET  …/api/mobile/v1/surveys-by-response/{id}` — survey details (+ its `attachments`),
 *    its status derived from an internal mutable state;
 *  - `POST …/api/mobile/v1/surveys-by-response/{id}/start` — moves the survey to `progress`
 *    at the first question (resumes at the current question when already `progress`);
 *  - `POST …/api/mobile/v1/questions/{id}/autosave` — records answers and returns the saved ids and progress;
 *  - `POST …/api/mobile/v1/surveys-by-response/{id}/reject` — marks the survey completed;
 *  - `POST …/api/mobile/v1/surveys-by-response/{id}/submit` — marks the survey completed with full progress;
 *  - `GET  …/api/mobile/v1/surveys-by-response/{id}/results` — fixed read-only results;
 *  - `POST surveys/api/v1/files` — fake upload, where [UPLOAD_ERROR_MODE] can return a fake contract error;
 *  - `GET  surveys/api/v1/files/…` — a tiny fake PDF.
 *
 * @param json the client's Json used to encode responses and decode autosave bodies.
 */
internal class IcqMockBackend(private val json: Json) {

    /** One mutex serialises every state read/write. */
    private val mutex = Mutex()

    /** The current survey status (`new` → `progress` → `completed` after reject/submit). */
    private var activeStatus = STATUS_NEW

    /** Answers collected so far, by question id; reused as the pre-fill of a question and the
     *  [computeProgress] source. */
    private val answers = mutableMapOf<String, AnswerDto>()

    /** `current_question` pointer — the activated question id; null before the first `start` or autosave. */
    private var currentQuestionId: String? = null

    /** Completion percentage in `0..100`; recomputed after each autosave, `100` after submit. */
    private var progress = 0

    /** The response id of the survey; set to [STARTED_RESPONSE_ID] on a fresh `start`. */
    private var responseId = INITIAL_RESPONSE_ID

    /** Monotonic counter backing distinct fake file ids on successive uploads. */
    private var uploadCounter = 0

    /** Routes a mocked request by HTTP method + path and builds the JSON response. */
    suspend fun handle(scope: MockRequestHandleScope, request: HttpRequestData): HttpResponseData {
        val method = request.method
        // The leading slash of the encoded path is removed so the path can be compared with
        // FILES_PATH and BASE, which have none.
        val path = request.url.encodedPath.removePrefix("/")
        // The versioned prefix is stripped with its slash first and then bare, so both
        // "api/mobile/v1/questions/q-1" and a bare "api/mobile/v1" reduce cleanly. Blank pieces
        // from doubled or trailing slashes are dropped. For example,
        // "api/mobile/v1/questions/q-1/autosave" becomes ["questions", "q-1", "autosave"]. A path
        // without this prefix keeps all its pieces and matches no seg-based route.
        val seg = path.removePrefix("$BASE/").removePrefix(BASE)
            .split("/")
            .filter { it.isNotBlank() }

        // The file routes are tested on the whole path, not on seg. A download needs "files/" plus
        // at least one more character, while an upload must equal FILES_PATH exactly. In the
        // three-piece POST routes and in results, only seg[0] and seg[2] are checked, so any id in
        // seg[1] is accepted.
        return when {
            // File download: a minimal fake PDF whatever the file id.
            method == HttpMethod.Get && path.startsWith("$FILES_PATH/") -> respondPdf(scope)
            // List surveys (source selects «Задачи» vs «Архив»).
            method == HttpMethod.Get && seg == listOf("surveys") -> ok(scope, handleSurveyList(request))
            // Survey details (+ attachments).
            method == HttpMethod.Get && seg.size == 2 &&
                seg[0] == "surveys-by-response" && seg[1].isNotBlank() -> ok(scope, handleGetSurvey(seg[1]))
            // A single question.
            method == HttpMethod.Get && seg.size == 2 &&
                seg[0] == "questions" && seg[1].isNotBlank() -> ok(scope, handleGetQuestion(seg[1]))
            // Start/resume a survey at ONE activated question.
            method == HttpMethod.Post && seg.size == 3 &&
                seg[0] == "surveys-by-response" && seg[2] == "start" -> ok(scope, handleStart())
            // Autosave the submitted answers.
            method == HttpMethod.Post && seg.size == 3 &&
                seg[0] == "questions" && seg[2] == "autosave" -> ok(scope, handleAutosave(request))
            // Reject (→ completed).
            method == HttpMethod.Post && seg.size == 3 &&
                seg[0] == "surveys-by-response" && seg[2] == "reject" -> ok(scope, handleReject())
            // Submit (→ completed).
            method == HttpMethod.Post && seg.size == 3 &&
                seg[0] == "surveys-by-response" && seg[2] == "submit" -> ok(scope, handleSubmit())
            // Results of a completed response (по id ответа).
            method == HttpMethod.Get && seg.size == 3 &&
                seg[0] == "surveys-by-response" && seg[2] == "results" ->
                ok(scope, handleResults(seg[1]))
            // File upload.
            method == HttpMethod.Post && path == FILES_PATH -> ok(scope, handleUploadPhoto())
            else -> scope.respond(
                """{"error":"unknown route"}""",
                HttpStatusCode.NotFound,
                jsonHeaders(),
            )
        }
    }

    /** Builds a `200 OK` JSON response from an already-serialised [body]. */
    private fun ok(scope: MockRequestHandleScope, body: String): HttpResponseData =
        scope.respond(body, HttpStatusCode.OK, jsonHeaders())

    /** Serves the minimal fake PDF for `surveys/api/v1/files/…` regardless of the file id. */
    private fun respondPdf(scope: MockRequestHandleScope): HttpResponseData =
        scope.respond(MINIMAL_PDF_BYTES, HttpStatusCode.OK, headersOf("Content-Type", "application/pdf"))

    /**
     * Paginated survey list. The `source` query param selects the section:
     * `tasks` (default) → the single active survey whose status tracks [activeStatus];
     * `archive` → one completed archive survey.
     * Paging reports the item count, the requested `page` and `pageSize`.
     */
    private suspend fun handleSurveyList(request: HttpRequestData): String = mutex.withLock {
        // Any source other than the exact "archive" value, including a missing one, yields the
        // task list.
        val source = request.url.parameters["source"] ?: SOURCE_TASKS
        // A missing or non-numeric page falls back to 1; the value is only echoed back in the
        // paging data.
        val page = request.url.parameters["page"]?.toIntOrNull() ?: 1
        val pageSize = request.url.parameters["pageSize"]?.toIntOrNull() ?: DEFAULT_PAGE_SIZE
        // The archive entry is fixed and does not depend on the survey state.
        val items = if (source == SOURCE_ARCHIVE) {
            listOf(
                SurveyListItemDto(
                    id = ARCHIVE_SURVEY_ID,
                    title = ARCHIVE_TITLE,
                    status = STATUS_COMPLETED,
                    endsAt = END_DATE,
                    executor = null,
                ),
            )
        } else {
            // The task entry's status is read live, so it follows start, reject and submit.
            listOf(
                SurveyListItemDto(
                    id = SURVEY_ID,
                    title = ACTIVE_TITLE,
                    status = activeStatus,
                    endsAt = END_DATE,
                    executor = executorDto,
                ),
            )
        }
        // The list is never sliced, so every page and page size return the same single item.
        json.encodeToString(
            SurveyListResponse(
                data = items,
                paging = PagingMetaDto(items.size, page, pageSize, 1),
                meta = emptyList(),
            ),
        )
    }

    /**
     * Details of the active survey with its attachments and rejection reasons; its `status` tracks the
     * lifecycle, the `current_question` pointer is sent only while in progress,
     * `attachments_count` = [attachmentDtos] size.
     */
    private suspend fun handleGetSurvey(surveyId: String): String = mutex.withLock {
        // The lock makes status, progress and pointer come from one snapshot. The pointer is kept
        // after completion but is not sent, because the status is no longer `progress`.
        json.encodeToString(
            SurveyResponse(
                data = SurveyDto(
                    id = surveyId,
                    title = ACTIVE_TITLE,
                    status = activeStatus,
                    endsAt = END_DATE,
                    executor = executorDto,
                    descriptionHtml = ACTIVE_DESCRIPTION_HTML,
                    attachmentsCount = attachmentDtos.size,
                    progressPercentage = progress,
                    currentQuestion = if (activeStatus == STATUS_PROGRESS) currentQuestionId else null,
                    rejectionReasons = rejectionReasonDtos,
                    attachments = attachmentDtos,
                ),
            ),
        )
    }

    /**
     * A single question built by [buildQuestionDto], pre-filled from the saved answer.
     * @param questionId the question id.
     */
    private suspend fun handleGetQuestion(questionId: String): String = mutex.withLock {
        // This is taken under the lock because the pre-fill reads the mutable answers map.
        json.encodeToString(QuestionResponse(data = buildQuestionDto(questionId)))
    }

    /**
     * Starts/resumes the survey at ONE activated question.
     *
     *  - From any status other than `progress` it moves the survey to `progress`, drops stale answers,
     *    resets progress, assigns [STARTED_RESPONSE_ID] and activates the first question;
     *  - While already in `progress` it resumes at [currentQuestionId] without touching the state.
     *
     * Returns the activated question built by [buildQuestionDto].
     */
    private suspend fun handleStart(): String = mutex.withLock {
        // Every status other than `progress` counts as a fresh start, so `completed` and `new`
        // both reset. Calling start again while in progress leaves answers, progress and the
        // response id untouched.
        if (activeStatus != STATUS_PROGRESS) {
            // A fresh start: lift to progress on the first question with no prior answers.
            answers.clear()
            // Answers are cleared so autosaves made before this start, or in an earlier run, no
            // longer pre-fill questions or count toward progress.
            progress = 0
            responseId = STARTED_RESPONSE_ID
            currentQuestionId = Q_SINGLE
            // The status is raised last, but all of these steps share one lock, so no reader sees
            // a half-reset state.
            activeStatus = STATUS_PROGRESS
        }
        // After the block above the pointer is always set, because `progress` is only entered here
        // together with Q_SINGLE. The elvis only satisfies the nullable type.
        val activatedId = currentQuestionId ?: Q_SINGLE
        // The pointer can hold any id an autosave sent. An unknown id builds the photo question,
        // so the returned question id can differ from the pointer.
        val placeholder = buildQuestionDto(activatedId)
        // Navigation is copied field by field, and null flags become false.
        val task = StartSurveyDto(
            responseId = responseId,
            questionId = placeholder.questionId,
            text = placeholder.text,
            description = placeholder.description,
            inputType = placeholder.inputType,
            isRequired = placeholder.isRequired,
            progressPercentage = placeholder.progressPercentage,
            photoCount = placeholder.photoCount,
            options = placeholder.options,
            answer = placeholder.answer,
            photoUpload = placeholder.photoUpload,
            navigation = QuestionNavigationDto(
                previousQuestionId = placeholder.navigation?.previousQuestionId,
                nextQuestionId = placeholder.navigation?.nextQuestionId,
                isFirstQuestion = placeholder.navigation?.isFirstQuestion ?: false,
                isLastQuestion = placeholder.navigation?.isLastQuestion ?: false,
            ),
        )
        json.encodeToString(StartSurveyResponse(data = task))
    }

    /**
     * Autosaves the submitted answers: records each into [answers], moving [currentQuestionId] to the
     * answered question, recomputes [progress] and returns the saved question ids with the progress.
     * An unparsable body saves nothing.
     */
    private suspend fun handleAutosave(request: HttpRequestData): String {
        // The body is read and parsed outside the lock; only the state changes below are
        // serialised.
        val body = request.bodyText()
        // A body that fails to decode becomes null rather than an error. The request still gets a
        // 200 with no saved ids and a freshly recomputed progress.
        val parsed: AutosaveRequest? = runCatching { json.decodeFromString<AutosaveRequest>(body) }.getOrNull()
        val data = mutex.withLock {
            // Autosave is accepted in every status and never changes activeStatus. An autosave
            // after submit replaces the 100 set there with the count-based value.
            parsed?.answers?.forEach { a ->
                answers[a.questionId] = a.value.toAnswerDto()
                // If the same question id appears twice in one request, the later answer wins. The
                // pointer ends on the last entry in the list.
                currentQuestionId = a.questionId                // move the pointer to the answered question
            }
            // Progress counts every stored id, and re-answering a question replaces its entry
            // instead of adding one. For example, 3 answers out of 7 questions gives 300 / 7 = 42.
            progress = computeProgress()                        // count-based: 0 answers → 0 %
            AutosaveDataDto(
                responseId = responseId,
                savedQuestions = parsed?.answers?.map { it.questionId } ?: emptyList(),
                progressPercentage = progress,
                autosavedAt = SUBMITTED_AT,
            )
        }
        return json.encodeToString(AutosaveResponse(data = data, meta = emptyList()))
    }

    /**
     * Rejects the survey: marks it completed and returns a confirmation message for the current
     * response id.
     */
    private suspend fun handleReject(): String = mutex.withLock {
        // Reject leaves the answers and progress as they were. If start never ran, the reply still
        // carries INITIAL_RESPONSE_ID.
        activeStatus = STATUS_COMPLETED
        json.encodeToString(
            SurveyMutationResponse(
                data = SurveyMutationDto(responseId = responseId, surveyId = SURVEY_ID, status = STATUS_COMPLETED),
                "Опрос отклонён и перенесён в архив",
            ),
        )
    }

    /**
     * Submits the survey: `status → completed`, progress [FULL_PROGRESS], submission time [SUBMITTED_AT].
     */
    private suspend fun handleSubmit(): String = mutex.withLock {
        activeStatus = STATUS_COMPLETED
        // Submit sets progress directly to 100 instead of computing it from the answers. The same
        // constant is sent as the score.
        progress = FULL_PROGRESS
        json.encodeToString(
            SurveyMutationResponse(
                data = SurveyMutationDto(
                    responseId = responseId,
                    surveyId = SURVEY_ID,
                    status = STATUS_COMPLETED,
                    submittedAt = SUBMITTED_AT,
                    score = FULL_PROGRESS,
                ),
                "Спасибо, ваши ответы приняты!",
            ),
        )
    }

    /**
     * Fixed read-only results of a completed response: the seven questions, one per supported type,
     * with their answers and the survey attachments; `status` is always [STATUS_COMPLETED].
     */
    private fun handleResults(surveyId: String): String = json.encodeToString(
        SurveyResultResponse(
            data = SurveyResultDto(
                surveyId = surveyId,
                title = ARCHIVE_TITLE,
                description = ARCHIVE_DESCRIPTION,
                status = STATUS_COMPLETED,
                completedAt = SUBMITTED_AT,
                executor = executorDto,
                responseId = STARTED_RESPONSE_ID,
                totalQuestions = ORDERED_QUESTION_IDS.size,
                answeredQuestions = ORDERED_QUESTION_IDS.size,
                progressPercentage = FULL_PROGRESS,
                null,
                questions = resultQuestionDtos,
                attachments = attachmentDtos,
            ),
        ),
    )

    /** Completion percentage by the count of answered questions: 0..100. */
    private fun computeProgress(): Int = answers.size * 100 / ORDERED_QUESTION_IDS.size

    /**
     * Handles a file upload. With no error mode armed it returns a new fake attachment with a distinct
     * id; with [UPLOAD_ERROR_MODE] set to an error value it returns the corresponding FAKE contract error.
     */
    private suspend fun handleUploadPhoto(): String {
        // Any mode other than the two error values falls through to the success path below.
        when (UPLOAD_ERROR_MODE) {
            // Upload errors are sent through ok(), so the client sees HTTP 200 and must read the
            // `error` list in the body to find the failure.
            ERROR_FILE_SIZE -> return json.encodeToString(
                AttachmentUploadResponse(
                    data = null,
                    error = listOf(
                        ApiError(
                            code = ERROR_FILE_SIZE,
                            message = "Превышен размер файла. Максимальный размер — 50 MB",
                        ),
                    ),
                ),
            )
            ERROR_INVALID_TYPE -> return json.encodeToString(
                AttachmentUploadResponse(
                    data = null,
                    error = listOf(
                        ApiError(
                            code = ERROR_INVALID_TYPE,
                            message = "Тип файла не поддерживается. Выберите файл в формате pdf, jpeg, png, doc, rtf",
                        ),
                    ),
                ),
            )
        }
        // Postfix ++ yields the old value and + 1 turns it into the new one, so the first upload
        // gets "att-1" and the next "att-2". The increment runs under the mutex, so concurrent
        // uploads never share an id.
        val id = mutex.withLock { uploadCounter++.let { it + 1 } }
        return json.encodeToString(
            AttachmentUploadResponse(
                data = AttachmentUploadDto(
                    fileId = "att-$id",
                    downloadUrl = "/api/v1/files/att-$id",
                    fileName = "Нормативный документ.pdf",
                    fileSize = 185674L,
                    extension = "PDF",
                ),
                error = emptyList(),
            ),
        )
    }

    /**
     * Builds the question [questionId] with its options, numeric settings, photo snapshot and
     * navigation ids; `answer` is pre-filled from [answers]. Unknown ids fall back to the photo question,
     * whose answer defaults to the mock photo URLs.
     */
    private fun buildQuestionDto(questionId: String): QuestionDto {
        // This is null for an unanswered question. Only the photo branch replaces null with a
        // default answer.
        val existing = answers[questionId]
        // Each branch hard-codes its previous and next ids. Keep them in step with
        // ORDERED_QUESTION_IDS and with the options' leadsToQuestionId.
        return when (questionId) {
            // The options branch: «Отлично» goes on to Q_MULTI, while the other two options skip
            // straight to Q_TEXT. The static next id stays Q_MULTI either way.
            Q_SINGLE -> QuestionDto(
                questionId = Q_SINGLE,
                text = "Как вы оцениваете выкладку товара?",
                description = "Выберите один вариант. Для «Другое» укажите свой ответ.",
                inputType = "single_choice",
                isRequired = true,
                progressPercentage = progressFor(Q_SINGLE),
                answer = existing,
                options = listOf(
                    OptionDto(id = OPT_SINGLE_A, leadsToQuestionId = Q_MULTI, text = "Отлично", isCustom = false),
                    OptionDto(id = OPT_SINGLE_B, leadsToQuestionId = Q_TEXT, text = "Удовлетворительно", isCustom = false),
                    OptionDto(id = OPT_SINGLE_OTHER, leadsToQuestionId = Q_TEXT, text = "Другое", isCustom = true),
                ),
                photoUpload = null,
                navigation = QuestionNavigationDto(
                    previousQuestionId = null,
                    nextQuestionId = Q_MULTI,
                    isFirstQuestion = true,
                    isLastQuestion = false,
                ),
            )
            Q_MULTI -> QuestionDto(
                questionId = Q_MULTI,
                text = "Какие зоны проверены?",
                description = "Можно выбрать несколько вариантов.",
                inputType = "multiple_choice",
                isRequired = true,
                progressPercentage = progressFor(Q_MULTI),
                answer = existing,
                options = listOf(
                    OptionDto(id = OPT_MULTI_1, text = "Молочная", isCustom = false, leadsToQuestionId = null),
                    OptionDto(id = OPT_MULTI_2, text = "Овощи и фрукты", isCustom = false, leadsToQuestionId = null),
                    OptionDto(id = OPT_MULTI_3, text = "Кассовая зона", isCustom = false, leadsToQuestionId = null),
                ),
                photoUpload = null,
                navigation = QuestionNavigationDto(
                    previousQuestionId = Q_SINGLE,
                    nextQuestionId = Q_TEXT,
                    isFirstQuestion = false,
                    isLastQuestion = false,
                ),
            )
            // This is the only optional question. Its previous id is Q_SINGLE, not Q_MULTI,
            // because two Q_SINGLE options jump directly here.
            Q_TEXT -> QuestionDto(
                questionId = Q_TEXT,
                text = "Опишите выявленные замечания",
                description = "Свободный текстовый ответ.",
                inputType = "text",
                isRequired = false,
                progressPercentage = progressFor(Q_TEXT),
                answer = existing,
                options = emptyList(),
                photoUpload = null,
                navigation = QuestionNavigationDto(
                    previousQuestionId = Q_SINGLE,
                    nextQuestionId = Q_DATE,
                    isFirstQuestion = false,
                    isLastQuestion = false,
                ),
            )
            // The date answer travels as plain text inside AnswerDto.
            Q_DATE -> QuestionDto(
                questionId = Q_DATE,
                text = "Дата следующей проверки",
                description = "Выберите дату через системный календарь.",
                inputType = "date",
                isRequired = true,
                progressPercentage = progressFor(Q_DATE),
                answer = existing,
                options = emptyList(),
                photoUpload = null,
                navigation = QuestionNavigationDto(
                    previousQuestionId = Q_TEXT,
                    nextQuestionId = Q_NUMBER,
                    isFirstQuestion = false,
                    isLastQuestion = false,
                ),
            )
            // The integer settings bound the answer to 1..24, matching the description text.
            Q_NUMBER -> QuestionDto(
                questionId = Q_NUMBER,
                text = "Сколько часов заняла проверка?",
                description = "Введите число от 1 до 24.",
                inputType = "integer",
                isRequired = true,
                progressPercentage = progressFor(Q_NUMBER),
                numericSettings = NumericSettingsDto(type = "integer", minValue = 1.0, maxValue = 24.0),
                answer = existing,
                options = emptyList(),
                photoUpload = null,
                navigation = QuestionNavigationDto(
                    previousQuestionId = Q_DATE,
                    nextQuestionId = Q_FLOAT,
                    isFirstQuestion = false,
                    isLastQuestion = false,
                ),
            )
            // This question has a lower bound of 0.5 and no upper bound (maxValue null).
            Q_FLOAT -> QuestionDto(
                questionId = Q_FLOAT,
                text = "Средний чек за смену, тыс. руб.",
                description = "Дробное число, не меньше 0.5.",
                inputType = "numeric",
                isRequired = true,
                progressPercentage = progressFor(Q_FLOAT),
                numericSettings = NumericSettingsDto(type = "float", minValue = 0.5, maxValue = null),
                answer = existing,
                options = emptyList(),
                photoUpload = null,
                navigation = QuestionNavigationDto(
                    previousQuestionId = Q_NUMBER,
                    nextQuestionId = Q_PHOTO,
                    isFirstQuestion = false,
                    isLastQuestion = false,
                ),
            )
            else -> QuestionDto( // Q_PHOTO (last) and any unknown id — the photo_upload snapshot.
                questionId = Q_PHOTO,
                text = "Прикрепите фото витрины",
                description = "Загрузите четыре фото витрины.",
                inputType = "photo",
                isRequired = true,
                progressPercentage = progressFor(Q_PHOTO),
                photoCount = MOCK_PHOTO_COUNT,
                options = emptyList(),
                answer = existing ?: AnswerDto(photoUrls = photoFileDtos.map { it.url }),
                photoUpload = PhotoUploadDto(uploadedFiles = photoFileDtos, uploadStatus = PHOTO_UPLOAD_STATUS),
                navigation = QuestionNavigationDto(
                    previousQuestionId = Q_FLOAT,
                    nextQuestionId = null,
                    isFirstQuestion = false,
                    isLastQuestion = true,
                ),
            )
        }
    }

    /** Percentage for a question's position: `index * 100 / total` (0-based; unknown ids count as 0). */
    private fun progressFor(questionId: String): Int {
        // The position percentage is 0-based, so no question reaches 100. With 7 ids, Q_SINGLE
        // gives 0, Q_MULTI gives 14 and Q_PHOTO gives 6 * 100 / 7 = 85. indexOf returns -1 for an
        // unknown id, and the coercion turns that into 0.
        val index = ORDERED_QUESTION_IDS.indexOf(questionId).coerceAtLeast(0)
        return index * 100 / ORDERED_QUESTION_IDS.size
    }

    /** Maps the submitted JSON answer into the stored [AnswerDto]. */
    private fun JsonObject.toAnswerDto(): AnswerDto = AnswerDto(
        text = (this["custom_text"] as? JsonPrimitive)?.content
            ?: (this["text_value"] as? JsonPrimitive)?.content
            ?: (this["value"] as? JsonPrimitive)?.content,
        selectedOptions = (this["selected_options"] as? JsonArray)
            ?.mapNotNull { (it as? JsonPrimitive)?.content }
            ?: emptyList(),
        photoUrls = (this["photo_urls"] as? JsonArray)
            ?.mapNotNull { (it as? JsonPrimitive)?.content }
            ?: emptyList(),
    )

    /**
     * These are shared fixtures and tuning values. Everything except the mutable state above is
     * fixed for the whole process.
     */
    private companion object {
        /** API base path. */
        const val BASE = "api/mobile/v1"

        /** File-download base path. */
        const val FILES_BASE = "api/v1/files"

        /** The full file path `surveys/api/v1/files` (matched by [handle]). */
        const val FILES_PATH = "surveys/$FILES_BASE"

        /** The single active survey of the `source=tasks` list. */
        const val SURVEY_ID = "a1b2c3d4-e5f6-7890-abcd-ef1234567890"

        /** The single completed survey of the `source=archive` list. */
        const val ARCHIVE_SURVEY_ID = "b2c3d4e5-f6a1-7890-bcde-f12345678901"

        /** List `source` param values: `tasks` = «Задачи», `archive` = «Архив». */
        const val SOURCE_TASKS = "tasks"

        // Only this exact value selects the archive list.
        const val SOURCE_ARCHIVE = "archive"

        /** The active survey title. */
        const val ACTIVE_TITLE = "Простой опрос: проверка торгового зала"

        /** The archive survey title, also used by the results. */
        const val ARCHIVE_TITLE = "Опрос (архив): проверка зала"

        /** The caption of the results. */
        const val ARCHIVE_DESCRIPTION = "Завершённый опрос, доступен только для просмотра."

        /** Survey end date. */
        const val END_DATE = "2026-06-30T23:59:59Z"

        /** Fixed submission / autosave timestamp. */
        const val SUBMITTED_AT = "2026-06-20T12:30:00Z"

        /** The response id before the first start. */
        const val INITIAL_RESPONSE_ID = "00000000-0000-0000-0000-000000000000"

        /** The response id assigned on a fresh start. */
        const val STARTED_RESPONSE_ID = "resp-a1b2c3d4-0001-0001-0001-000000000001"

        /** `progress` percentage a full submit reports. */
        const val FULL_PROGRESS = 100

        // This is the status before the first start.
        const val STATUS_NEW = "new"

        // This is the only status in which start resumes instead of resetting and the survey
        // details expose the pointer.
        const val STATUS_PROGRESS = "progress"

        /** The terminal status after reject or submit. */
        const val STATUS_COMPLETED = "completed"

        /** The seven question ids — one per supported input type. */
        const val Q_SINGLE = "q-1001-aaaa-bbbb-cccc-dddd-000000001001"

        const val Q_MULTI = "q-1002-aaaa-bbbb-cccc-dddd-000000001002"

        const val Q_TEXT = "q-1003-aaaa-bbbb-cccc-dddd-000000001003"

        const val Q_DATE = "q-1004-aaaa-bbbb-cccc-dddd-000000001004"

        const val Q_NUMBER = "q-1005-aaaa-bbbb-cccc-dddd-000000001005"

        /** The decimal numeric question (min_value 0.5). */
        const val Q_FLOAT = "q-1007-aaaa-bbbb-cccc-dddd-000000001007"

        // Its number sorts below Q_FLOAT's, yet ORDERED_QUESTION_IDS and the navigation put it
        // last. Order comes from the list, not from the ids.
        const val Q_PHOTO = "q-1006-aaaa-bbbb-cccc-dddd-000000001006"

        // This option leads to Q_MULTI.
        const val OPT_SINGLE_A = "opt-2001"

        // This option leads to Q_TEXT, skipping Q_MULTI.
        const val OPT_SINGLE_B = "opt-2002"

        /** The single_choice custom-text «Другое» option. */
        const val OPT_SINGLE_OTHER = "opt-2003"

        // The multiple-choice options carry no branching target.
        const val OPT_MULTI_1 = "opt-2101"

        const val OPT_MULTI_2 = "opt-2102"

        const val OPT_MULTI_3 = "opt-2103"

        /** Question ids in answer-flow order. */
        val ORDERED_QUESTION_IDS = listOf(Q_SINGLE, Q_MULTI, Q_TEXT, Q_DATE, Q_NUMBER, Q_FLOAT, Q_PHOTO)

        /** The photo question's fixed photo count. */
        const val MOCK_PHOTO_COUNT = 4

        /** `photo_upload.upload_status` of the mock photos (mixed `uploaded`/`uploading`/`error`). */
        const val PHOTO_UPLOAD_STATUS = "partial"

        /** The mock survey executor. */
        val executorDto = ExecutorDto(
            "emp-001-ivan-ivan-ivan-000000000001",
            "Иванов Иван Иванович",
            "test.test1",
            "Магазин №123",
            "test.test1@mail.example",
        )

        /** Mock photos of the active survey's photo question. */
        val photoFileDtos = listOf(
            PhotoFileDto("https://example.test/icq/$SURVEY_ID/123456784452368.png", "vitrina_front.png", 245760L, "uploaded"),
            PhotoFileDto("https://example.test/icq/$SURVEY_ID/123456784452369.jpg", "vitrina_side.jpg", 512000L, "uploading"),
            PhotoFileDto("https://example.test/icq/$SURVEY_ID/123456784452370.jpg", "vitrina_back.jpg", 389120L, "error"),
        )

        /** Survey attachments. */
        val attachmentDtos = listOf(
            AttachmentDto(
                fileType = "pdf",
                downloadUrl = "/$FILES_BASE/att-instruction",
                fileName = "Инструкция по проверке.pdf",
                mimeType = "application/pdf",
                fileSize = 102400L,
                order = 0,
            ),
        )

        /** The «Отклонить опрос» reasons. */
        val rejectionReasonDtos = listOf(
            RejectionReasonDto(id = "rr-001", value = "NO_TIME", title = "Нет времени", order = 1),
            RejectionReasonDto(
                id = "rr-002",
                value = "TECH_ISSUES",
                title = "Технические проблемы",
                order = 2,
            ),
            RejectionReasonDto(id = "rr-003", value = "OTHER", title = "Другое", order = 3),
        )

        /** The photo answer of the results. */
        val ARCHIVE_PHOTO_URL = "https://example.test/icq/$ARCHIVE_SURVEY_ID/987654321100200.png"

        /** The read-only result questions — one per supported type, with their answers. */
        val resultQuestionDtos = listOf(
            ResultQuestionDto(
                id = Q_SINGLE,
                text = "Как вы оцениваете выкладку товара?",
                inputType = "single_choice",
                isRequired = true,
                answer = ResultAnswerDto(
                    selectedOptions = listOf(ResultSelectedOptionDto(OPT_SINGLE_A, "Отлично")),
                ),
            ),
            ResultQuestionDto(
                id = Q_MULTI,
                text = "Какие зоны проверены?",
                inputType = "multiple_choice",
                isRequired = true,
                answer = ResultAnswerDto(
                    selectedOptions = listOf(
                        ResultSelectedOptionDto(OPT_MULTI_1, "Молочная"),
                        ResultSelectedOptionDto(OPT_MULTI_3, "Кассовая зона"),
                    ),
                ),
            ),
            ResultQuestionDto(
                id = Q_TEXT,
                text = "Опишите выявленные замечания",
                inputType = "text",
                isRequired = false,
                answer = ResultAnswerDto(text = "Замечаний нет"),
            ),
            ResultQuestionDto(
                id = Q_DATE,
                text = "Дата следующей проверки",
                inputType = "date",
                isRequired = true,
                answer = ResultAnswerDto(text = "2026-07-15"),
            ),
            ResultQuestionDto(
                id = Q_NUMBER,
                text = "Сколько часов заняла проверка?",
                inputType = "integer",
                isRequired = true,
                answer = ResultAnswerDto(text = "2"),
            ),
            ResultQuestionDto(
                id = Q_FLOAT,
                text = "Средний чек за смену, тыс. руб.",
                inputType = "numeric",
                isRequired = true,
                answer = ResultAnswerDto(text = "1.75"),
            ),
            ResultQuestionDto(
                id = Q_PHOTO,
                text = "Прикрепите фото витрины",
                inputType = "photo",
                isRequired = true,
                answer = ResultAnswerDto(photoUrls = listOf(ARCHIVE_PHOTO_URL)),
            ),
        )

        /** [UPLOAD_ERROR_MODE] value — the «file_size_exceeded» contract error. */
        const val ERROR_FILE_SIZE = "file_size_exceeded"

        /** [UPLOAD_ERROR_MODE] value — the «invalid_file_type» contract error. */
        const val ERROR_INVALID_TYPE = "invalid_file_type"

        /** Upload error mode; empty means the upload succeeds. */
        const val UPLOAD_ERROR_MODE = ""

        /** Minimal single-page PDF served for file downloads regardless of the file id. */
        val MINIMAL_PDF_BYTES: ByteArray =
            (
                "%PDF-1.4\n" +
                    "1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n" +
                    "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n" +
                    "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 612 792]>>endobj\n" +
                    "xref\n0 4\n" +
                    "0000000000 65535 f \n" +
                    "0000000009 00000 n \n" +
                    "0000000052 00000 n \n" +
                    "0000000101 00000 n \n" +
                    "trailer<</Size 4/Root 1 0 R>>\n" +
                    "startxref\n164\n" +
                    "%%EOF"
                ).encodeToByteArray()

        // This value is only echoed in the paging data when the request has no usable pageSize.
        const val DEFAULT_PAGE_SIZE = 20

        /** The active survey's HTML description. */
        val ACTIVE_DESCRIPTION_HTML = """
        <p style="text-align: justify; line-height: 1.5;"><span style="font-size: 16px; font-family: arial, helvetica, sans-serif;">В АСУЗ внедрены изменения. Ниже показаны примеры различной вёрстки изображений в описании опроса.</span></p>
        <p style="text-align: justify; line-height: 1.5;"><span style="font-size: 16px; font-family: arial, helvetica, sans-serif;"><strong>Раздел «Аналитика»</strong></span></p>
        <ul>
        <li style="line-height: 1.5;"><span style="font-family: arial, helvetica, sans-serif; font-size: 16px;">Шрифт стал крупнее;</span></li>
        <li style="line-height: 1.5;"><span style="font-family: arial, helvetica, sans-serif; font-size: 16px;">Улучшена информативность текста и подсказок;</span></li>
        <li style="line-height: 1.5;"><span style="font-family: arial, helvetica, sans-serif; font-size: 16px;">Динамика показателей вынесена на первое место.</span></li>
        </ul>
        <p>${"\u00a0"}</p>
        """.trimIndent()

        /** `Content-Type: application/json` headers of every JSON response. */
        fun jsonHeaders(): Headers = headersOf("Content-Type", "application/json")
    }
}
