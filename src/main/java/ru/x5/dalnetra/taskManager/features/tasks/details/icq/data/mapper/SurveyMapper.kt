/*
 * Converts the survey network DTOs into domain models, and turns a domain Answer back into one
 * autosave request item. Most mappers copy fields one to one. Raw strings for status, codes and
 * question types go through the domain types' fromRaw functions. Date strings go through
 * toInstantOrNull, which drops bad values instead of throwing. Parent mappers call the child
 * mappers for nested DTOs, and every function is a stateless top-level extension, so the calls
 * need no particular order.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.mapper

import co.touchlab.kermit.Logger
import kotlin.time.Instant
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.AnswerDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.AttachmentDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.AttachmentUploadDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.AutosaveAnswerItem
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.AutosaveDataDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.ExecutorDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.NumericSettingsDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.OptionDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.PagingMetaDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.PhotoFileDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.PhotoUploadDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.QuestionDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.RejectionReasonDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.ResultAnswerDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.ResultQuestionDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.ResultRejectionReasonDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.ResultSelectedOptionDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.StartSurveyDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.SurveyDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.SurveyListItemDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.SurveyResultDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Answer
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Attachment
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.AutosaveResult
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Executor
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Option
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.PagingMeta
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.PhotoFileInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.PhotoFileStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.PhotoUpload
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Question
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.QuestionNavigation
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.QuestionType
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.RejectionReason
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.ResultAnswer
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.ResultQuestion
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.ResultRejectionReason
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.ResultSelectedOption
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.StartedSurvey
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Survey
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.SurveyListItem
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.SurveyResult
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.SurveyStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.UploadedAttachment

/**
 * Every warning this mapper logs uses this tag, so date-parse problems can be filtered in the log
 * output.
 */
private const val MAPPER_LOG_TAG = "IcqSurveyMapper"

fun AttachmentUploadDto.toDomain() = UploadedAttachment(
    fileId = fileId,
    url = url,
    name = name,
    size = size,
    format = format,
)

/**
 * A null, empty or whitespace-only string returns null with no log entry. Any other string is
 * passed to Instant.parse, which expects an ISO-8601 instant. A parse failure is logged as a
 * warning with the raw text and yields null, so one bad date never aborts mapping of the enclosing
 * survey or result. For example, "   " gives null silently, and "not-a-date" gives null plus one
 * warning.
 */
fun String?.toInstantOrNull(): Instant? {
    val raw = this?.takeIf(String::isNotBlank) ?: return null
    // runCatching also catches any other exception thrown by parse, so every failure ends as null
    // rather than propagating to the caller.
    return runCatching { Instant.parse(raw) }
        .onFailure { Logger.withTag(MAPPER_LOG_TAG).w(it) { "Не удалось распарсить дату из строки: '$raw', значение проигнорировано" } }
        .getOrNull()
}

fun ExecutorDto.toDomain() = Executor(
    id = id,
    fio = fio,
    login = login,
    departmentName = departmentName,
    email = email,
)

fun AttachmentDto.toDomain() = Attachment(
    url = url,
    name = name,
    format = format,
    mimeType = mimeType,
    size = size,
    sortOrder = sortOrder,
)

/**
 * The raw code string is translated by RejectionReason.Code.fromRaw, and that function decides how
 * unrecognised codes are handled.
 */
fun RejectionReasonDto.toDomain() = RejectionReason(
    id = id,
    code = RejectionReason.Code.fromRaw(code),
    name = name,
    sortOrder = sortOrder,
    isActive = isActive,
)

/**
 * The DTO flag hasCustomResult is exposed under the domain name hasCustomInput.
 */
fun OptionDto.toDomain() = Option(
    id = id,
    text = text,
    hasCustomInput = hasCustomResult,
    nextQuestionId = nextQuestionId,
)

fun AnswerDto.toDomain() = Answer(
    customValue = customValue,
    selectedOptions = selectedOptions,
    photoUrls = photoUrls,
)

fun PhotoFileDto.toDomain() = PhotoFileInfo(
    url = url,
    name = name,
    size = size,
    status = PhotoFileStatus.fromRaw(status),
)

/**
 * currentFiles is mapped twice: once to plain URLs and once to full PhotoFileInfo objects. Both
 * lists therefore have the same length and order, with element i describing the same file.
 * uploadStatus is passed through unchanged.
 */
fun PhotoUploadDto.toDomain() = PhotoUpload(
    currentFiles = currentFiles.map(PhotoFileDto::url),
    uploadStatus = uploadStatus,
    files = currentFiles.map(PhotoFileDto::toDomain),
)

fun PagingMetaDto.toDomain() = PagingMeta(
    total = total,
    page = page,
    pageSize = pageSize,
    totalPages = totalPages,
)

/**
 * A missing or unparsable endDate becomes null. Executor stays null when the DTO has none.
 */
fun SurveyListItemDto.toDomain() = SurveyListItem(
    surveyId = surveyId,
    title = title,
    status = SurveyStatus.fromRaw(status),
    endDate = endDate.toInstantOrNull(),
    executor = executor?.toDomain(),
)

/**
 * The rejection-reason and attachment lists are mapped element by element, keeping their server
 * order.
 */
fun SurveyDto.toDomain() = Survey(
    surveyId = surveyId,
    title = title,
    status = SurveyStatus.fromRaw(status),
    endDate = endDate.toInstantOrNull(),
    executor = executor?.toDomain(),
    description = description,
    attachmentsCount = attachmentsCount,
    progressPercentage = progressPercentage,
    currentQuestionId = currentQuestionId,
    rejectionReasons = rejectionReasons.map(RejectionReasonDto::toDomain),
    attachments = attachments.map(AttachmentDto::toDomain),
)

/**
 * If the navigation block is missing, both ids are null and both flags are false, so such a
 * question counts as neither first nor last.
 */
private fun buildQuestionNavigation(dto: QuestionDto): QuestionNavigation = QuestionNavigation(
    previousQuestionId = dto.navigation?.previousQuestionId,
    nextQuestionId = dto.navigation?.nextQuestionId,
    isFirstQuestion = dto.navigation?.isFirstQuestion ?: false,
    isLastQuestion = dto.navigation?.isLastQuestion ?: false,
)

/**
 * Числовые границы (`min`/`max`) вопроса.
 *
 * Приоритет: `numeric_settings`, фолбэк — топ-левел `min_value`/`max_value`.
 */
private fun resolveNumberBounds(
    settings: NumericSettingsDto?,
    topLevelMin: Int?,
    topLevelMax: Int?,
): Pair<Double?, Double?> {
    // When numeric settings exist, both bounds come only from them, even if one is null there, and
    // top-level values are never mixed in. For example, settings with minValue null and
    // topLevelMin 5 give a null min. Without settings, top-level Ints are widened: 10 becomes
    // 10.0.
    return if (settings != null) {
        settings.minValue to settings.maxValue
    } else {
        topLevelMin?.toDouble() to topLevelMax?.toDouble()
    }
}

/**
 * The question type is derived from inputType together with the numberType from numericSettings.
 * So a missing settings block passes a null numberType to QuestionType.fromRaw.
 */
fun QuestionDto.toDomain(): Question {
    val (minVal, maxVal) = resolveNumberBounds(numericSettings, minValue, maxValue)
    return Question(
        id = questionId,
        title = text,
        description = description,
        type = QuestionType.fromRaw(
            raw = inputType,
            numberType = numericSettings?.numberType,
        ),
        isRequired = isRequired,
        progressPercentage = progressPercentage,
        minValue = minVal,
        maxValue = maxVal,
        photoCount = photoCount,
        options = options.map(OptionDto::toDomain),
        answer = answer?.toDomain(),
        photoUpload = photoUpload?.toDomain(),
        navigation = buildQuestionNavigation(this),
    )
}

fun StartSurveyDto.toDomain(): StartedSurvey {
    val (minVal, maxVal) = resolveNumberBounds(numericSettings, minValue, maxValue)
    return StartedSurvey(
        responseId = responseId,
        firstQuestion = Question(
            id = id,
            title = text,
            description = description,
            type = QuestionType.fromRaw(
                raw = type,
                numberType = numericSettings?.numberType,
            ),
            isRequired = isRequired,
            progressPercentage = progressPercentage,
            minValue = minVal,
            maxValue = maxVal,
            photoCount = photoCount,
            options = options.map(OptionDto::toDomain),
            answer = answer?.toDomain(),
            photoUpload = photoUpload?.toDomain(),
            navigation = QuestionNavigation(
                previousQuestionId = navigation?.previousQuestionId,
                nextQuestionId = navigation?.nextQuestionId,
                isFirstQuestion = navigation?.isFirstQuestion ?: false,
                isLastQuestion = navigation?.isLastQuestion ?: false,
            ),
        ),
    )
}

fun AutosaveDataDto.toDomain() = AutosaveResult(
    progressPercentage = progressPercentage,
    savedQuestionIds = savedQuestionIds,
)

fun ResultSelectedOptionDto.toDomain() = ResultSelectedOption(
    optionId = id,
    text = text,
)

/**
 * Null selectedOptions or photoUrls become empty lists, so a ResultAnswer never holds null lists.
 * Each option's id is exposed as optionId.
 */
fun ResultAnswerDto.toResultAnswer() = ResultAnswer(
    customValue = customValue,
    selectedOptions = selectedOptions.orEmpty().map(ResultSelectedOptionDto::toDomain),
    photoUrls = photoUrls.orEmpty(),
)

/**
 * The type is resolved from inputType without a numberType argument, unlike Question mapping, so
 * no numeric settings influence the result type here.
 */
fun ResultQuestionDto.toDomain() = ResultQuestion(
    questionId = id,
    title = text,
    description = description,
    type = QuestionType.fromRaw(inputType),
    isRequired = isRequired,
    answer = answer?.toResultAnswer(),
)

/**
 * rejectedAt follows the same lenient parsing: a blank or invalid value becomes null.
 */
fun ResultRejectionReasonDto.toDomain() = ResultRejectionReason(
    name = name,
    text = text,
    rejectedAt = rejectedAt.toInstantOrNull(),
)

/**
 * Status goes through SurveyStatus.fromRaw and submittedAt is parsed leniently. Questions and
 * attachments keep server order.
 */
fun SurveyResultDto.toDomain() = SurveyResult(
    surveyId = surveyId,
    title = title,
    description = description,
    status = SurveyStatus.fromRaw(status),
    submittedAt = submittedAt.toInstantOrNull(),
    executor = executor?.toDomain(),
    responseId = responseId,
    totalQuestions = totalQuestions,
    answeredQuestions = answeredQuestions,
    progressPercentage = progressPercentage,
    rejectionReason = rejectionReason?.toDomain(),
    questions = questions.map(ResultQuestionDto::toDomain),
    attachments = attachments.map(AttachmentDto::toDomain),
)

fun Answer.toAutosaveItem(questionId: String, type: QuestionType): AutosaveAnswerItem {
    // The when has no else branch and is used as an expression, so it must cover every
    // QuestionType subtype, and adding a subtype requires a branch here. Text, Number and Date
    // answers without a customValue are sent with an empty string rather than omitted.
    val valueJson: JsonObject = when (type) {
        is QuestionType.SingleChoice, is QuestionType.MultipleChoice -> buildJsonObject {
            // Selected options are written in their stored order, and an empty selection produces
            // an empty JSON array rather than a missing key.
            put("selected_options", buildJsonArray { selectedOptions.forEach { add(it) } })
            // The custom_text key is added only when customValue is non-null, so no JSON null is
            // ever sent for it.
            customValue?.let { put("custom_text", it) }
        }
        is QuestionType.Text -> buildJsonObject { put("text_value", customValue ?: "") }
        is QuestionType.Number, is QuestionType.Date -> buildJsonObject { put("value", customValue ?: "") }
        is QuestionType.Photo -> buildJsonObject {
            // Photo answers send only the URL list, and an answer with no photos sends an empty
            // array.
            put(
                "photo_urls",
                buildJsonArray { photoUrls.forEach { add(it) } },
            )
        }
        is QuestionType.Unknown -> buildJsonObject {
            // For an unknown type, value is written only when customValue exists; otherwise the
            // answer is an empty JSON object.
            customValue?.let { put("value", it) }
        }
    }
    // type.raw echoes the raw type string back to the server. The caller supplies questionId
    // because Answer itself does not carry one.
    return AutosaveAnswerItem(
        questionId = questionId,
        type = type.raw,
        value = valueJson,
    )
}
