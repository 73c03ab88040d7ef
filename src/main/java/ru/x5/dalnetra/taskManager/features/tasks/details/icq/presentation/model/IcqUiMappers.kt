/*
 * Converts survey domain models into UI models for the task details screen. Survey, question and
 * result-question mappers share private body builders, so an editable question and a read-only
 * result of the same type go through the same text, date, number and unknown helpers. Editable
 * choice bodies list the question's options and mark the ones found in its answer. Read-only
 * choice bodies list only the answer's selected options. Photo bodies use per-file upload info
 * first, then the answer's URLs, then the upload's current files.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Answer
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Attachment
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Executor
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Option
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.PhotoFileInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.PhotoFileStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Question
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.QuestionType
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.RejectionReason
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.ResultQuestion
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.ResultSelectedOption
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Survey
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.SurveyStatus

internal fun SurveyStatus.toUi(): UiSurveyStatus =
    when (this) {
        SurveyStatus.NEW -> UiSurveyStatus.NEW
        SurveyStatus.CANCELED -> UiSurveyStatus.CANCELED
        SurveyStatus.PROGRESS -> UiSurveyStatus.PROGRESS
        SurveyStatus.IMPOSSIBLE -> UiSurveyStatus.IMPOSSIBLE
        SurveyStatus.COMPLETED -> UiSurveyStatus.COMPLETED
        SurveyStatus.OVERDUE -> UiSurveyStatus.OVERDUE
        SurveyStatus.UNKNOWN -> UiSurveyStatus.UNKNOWN
    }

internal fun Executor.toUi(): UiExecutor =
    UiExecutor(
        fio = fio,
        login = login,
        departmentName = departmentName,
    )

internal fun Attachment.toUi(): UiAttachment =
    UiAttachment(
        url = url,
        name = name,
        format = format,
        mimeType = mimeType,
        sizeBytes = size,
    )

internal fun RejectionReason.toUi(): UiRejectionReason =
    UiRejectionReason(
        id = id,
        name = name,
        requiresText = code == RejectionReason.Code.OTHER,
    )

/**
 * canContinue is true only in PROGRESS with a known current question; for example, PROGRESS with a
 * null currentQuestionId gives false. A null endDate stays null instead of becoming a string.
 */
internal fun Survey.toUi(): UiSurvey =
    UiSurvey(
        surveyId = surveyId,
        title = title,
        status = status.toUi(),
        endDateIso = endDate?.toString(),
        executor = executor?.toUi(),
        description = description,
        attachmentsCount = attachmentsCount,
        progressPercentage = progressPercentage,
        currentQuestionId = currentQuestionId,
        attachments = attachments.map(Attachment::toUi),
        rejectionReasons = rejectionReasons.map(RejectionReason::toUi),
        canContinue = status == SurveyStatus.PROGRESS && currentQuestionId != null,
    )

/**
 * An option is selected only when the answer's selectedOptions contains its id, so a null answer
 * or a null list gives false. The answer's single customValue goes to every option with custom
 * input and is dropped for the others.
 */
private fun Option.toUi(answer: Answer?): UiOption =
    UiOption(
        id = id,
        text = text,
        hasCustomInput = hasCustomInput,
        isSelected = answer?.selectedOptions?.contains(id) == true,
        customInputValue = if (hasCustomInput) answer?.customValue else null,
    )

/**
 * The Number body takes its min and max bounds from the question, and Photo delegates to
 * buildPhotoBody.
 */
internal fun Question.toUiBody(): UiQuestionBody =
    when (val type = type) {
        QuestionType.SingleChoice ->
            UiQuestionBody.SingleChoice(options.map { it.toUi(answer) })

        QuestionType.MultipleChoice ->
            UiQuestionBody.MultipleChoice(options.map { it.toUi(answer) })

        QuestionType.Text ->
            textBody(customValue = answer?.customValue, description = description)

        QuestionType.Date ->
            dateBody(customValue = answer?.customValue)

        is QuestionType.Number ->
            numberBody(
                customValue = answer?.customValue,
                isDecimal = type.isDecimal,
                minValue = minValue,
                maxValue = maxValue,
            )

        QuestionType.Photo -> buildPhotoBody()

        is QuestionType.Unknown ->
            unknownBody(type)
    }

/**
 * Choice options come from the answer's selected options, not from the question, so unselected
 * options never appear. Number omits bounds, and Photo turns each answer URL into an uploaded
 * file.
 */
internal fun ResultQuestion.toReadOnlyUiBody(): UiQuestionBody =
    when (val currentType = type) {
        QuestionType.SingleChoice ->
            UiQuestionBody.SingleChoice(answer?.selectedOptions.toReadOnlyOptions(this.answer?.customValue))

        QuestionType.MultipleChoice ->
            UiQuestionBody.MultipleChoice(answer?.selectedOptions.toReadOnlyOptions(this.answer?.customValue))

        QuestionType.Text ->
            textBody(customValue = answer?.customValue, description = description)

        QuestionType.Date ->
            dateBody(customValue = answer?.customValue)

        is QuestionType.Number ->
            numberBody(customValue = answer?.customValue, isDecimal = currentType.isDecimal)

        QuestionType.Photo ->
            UiQuestionBody.Photo(
                files = (answer?.photoUrls ?: emptyList()).map(::toUploadedPhotoFile),
            )

        is QuestionType.Unknown ->
            unknownBody(currentType)
    }

private fun List<ResultSelectedOption>?.toReadOnlyOptions(
    customValue: String?,
): List<UiOption> {
    // A null or blank custom value counts as absent, so no option is then flagged as custom.
    val normalizedCustomValue = customValue?.takeIf(String::isNotBlank)
    // The selected option without text is the one that carries the custom answer.
    val customOptionId = this?.firstOrNull { it.text.isBlank() }?.optionId

    // Example: options A "Yes" and B "" with custom value "abc" make B custom with value "abc";
    // with custom value "  " neither is custom. Only the first blank-text option's id is used, and
    // every option is marked selected.
    return (this ?: emptyList()).map { option ->
        val isCustomOption = normalizedCustomValue != null && option.optionId == customOptionId

        UiOption(
            id = option.optionId,
            text = option.text,
            hasCustomInput = isCustomOption,
            isSelected = true,
            customInputValue = if (isCustomOption) normalizedCustomValue else null,
        )
    }
}

/**
 * A missing answer becomes an empty value, and the description is shown as a hint.
 */
private fun textBody(
    customValue: String?,
    description: String?,
): UiQuestionBody.Text =
    UiQuestionBody.Text(
        value = customValue.orEmpty(),
        hint = description,
    )

private fun dateBody(
    customValue: String?,
): UiQuestionBody.Date =
    UiQuestionBody.Date(valueIso = customValue)

/**
 * The bounds default to null, which the read-only mapper relies on because it passes none.
 */
private fun numberBody(
    customValue: String?,
    isDecimal: Boolean,
    minValue: Double? = null,
    maxValue: Double? = null,
): UiQuestionBody.Number =
    UiQuestionBody.Number(
        value = customValue.orEmpty(),
        isDecimal = isDecimal,
        minValue = minValue,
        maxValue = maxValue,
    )

/**
 * Keeps the unrecognised raw type value so it can still be shown or logged.
 */
private fun unknownBody(
    type: QuestionType.Unknown,
): UiQuestionBody.Unknown =
    UiQuestionBody.Unknown(
        rawType = type.value,
    )

/**
 * Size is left empty because only the URL is known for a result photo.
 */
private fun toUploadedPhotoFile(url: String): UiPhotoFile =
    UiPhotoFile(
        url = url,
        name = url.toFileName(),
        size = "",
        status = UiPhotoStatus.UPLOADED,
    )

private fun Question.buildPhotoBody(): UiQuestionBody.Photo {
    val files = photoUpload?.files.orEmpty()

    // An empty photoUrls list is dropped by takeIf, so the code falls through to the upload's
    // currentFiles. Both branches carry photoCount as requiredCount.
    return if (files.isNotEmpty()) {
        UiQuestionBody.Photo(
            files = files.map { file ->
                file.toUi()
            },
            requiredCount = photoCount,
        )
    } else {
        // Without per-file info, fall back to the answer's URLs, then to the upload's current files.
        UiQuestionBody.Photo(
            files = (
                answer?.photoUrls
                    ?.takeIf { it.isNotEmpty() }
                    ?: photoUpload?.currentFiles
                    ?: emptyList()
            ).map { url ->
                UiPhotoFile(
                    url = url,
                    name = url.toFileName(),
                    size = "",
                    status = UiPhotoStatus.UPLOADED,
                )
            },
            requiredCount = photoCount,
        )
    }
}

/**
 * A null or blank name is replaced by the file name taken from the URL.
 */
private fun PhotoFileInfo.toUi(): UiPhotoFile =
    UiPhotoFile(
        url = url,
        name = name?.takeIf { it.isNotBlank() } ?: url.toFileName(),
        size = size.formatFileSize(),
        status = status.toUi(),
    )

/**
 * UNKNOWN is shown as UPLOADED, so only UPLOADING and ERROR show a distinct state.
 */
private fun PhotoFileStatus.toUi(): UiPhotoStatus =
    when (this) {
        PhotoFileStatus.UPLOADING -> UiPhotoStatus.UPLOADING
        PhotoFileStatus.ERROR -> UiPhotoStatus.ERROR
        PhotoFileStatus.UPLOADED,
        PhotoFileStatus.UNKNOWN,
        -> UiPhotoStatus.UPLOADED
    }

/**
 * Delegates to formatFileSize with the unit labels declared below.
 */
private fun Long?.formatFileSize(): String =
    formatFileSize(this, BYTES_LABEL, KILOBYTES_LABEL, MEGABYTES_LABEL)

private fun String.toFileName(): String =
    substringBefore('?')
        .substringBefore('#')
        .substringAfterLast('/')
        .ifBlank { this }

/**
 * Unit labels for bytes, kilobytes and megabytes, passed to formatFileSize.
 */
private const val BYTES_LABEL = "Б"
private const val KILOBYTES_LABEL = "КБ"
private const val MEGABYTES_LABEL = "МБ"

/**
 * A blank description becomes null so the UI can hide it. The first and last flags and the
 * neighbour ids are copied from the question's navigation.
 */
internal fun Question.toUi(): UiQuestion =
    UiQuestion(
        id = id,
        title = title,
        description = description
            ?.takeIf(String::isNotBlank),
        isRequired = isRequired,
        progressPercentage = progressPercentage,
        isFirst = navigation.isFirstQuestion,
        isLast = navigation.isLastQuestion,
        previousQuestionId = navigation.previousQuestionId,
        nextQuestionId = navigation.nextQuestionId,
        body = toUiBody(),
    )
