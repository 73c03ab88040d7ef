/*
 * Turns errors, attachments, question types and dismiss sources into the fixed strings or enum
 * values that go into analytics attributes. Each function is a stateless mapping. The when
 * expressions over QuestionType and IcqDismissSource have no else branch, so a new case there will
 * not compile until it is given a string.
 */
@file:JvmName("IcqAnalyticsValuesKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.IcqApiException
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.QuestionType
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.IcqDismissSource
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiAttachment
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.isImage
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.isPdf

/**
 * Reports the runtime class's simple name. An IcqApiException also appends its code after a colon,
 * so one with code 500 becomes "IcqApiException:500".
 */
internal fun Throwable.analyticsErrorType(): String {
    // simpleName is null for anonymous classes, and those are reported as "Throwable".
    val type = this::class.simpleName ?: "Throwable"
    return when (this) {
        is IcqApiException -> "$type:$code"
        else -> type
    }
}

/**
 * The image check runs before the PDF check, and anything that matches neither is reported as
 * unsupported.
 */
internal fun UiAttachment.analyticsType(): IcqAttachmentType =
    when {
        isImage() -> IcqAttachmentType.IMAGE
        isPdf() -> IcqAttachmentType.PDF
        else -> IcqAttachmentType.UNSUPPORTED
    }

/**
 * Number and Unknown are matched by type, so every instance of either maps to one string whatever
 * it holds.
 */
internal val QuestionType.analyticsValue: String
    get() = when (this) {
        QuestionType.SingleChoice -> "single_choice"
        QuestionType.MultipleChoice -> "multiple_choice"
        QuestionType.Text -> "text"
        QuestionType.Date -> "date"
        QuestionType.Photo -> "photo"
        is QuestionType.Number -> "number"
        is QuestionType.Unknown -> "unknown"
    }

internal val IcqDismissSource.analyticsValue: String
    get() = when (this) {
        IcqDismissSource.CANCEL_BUTTON -> "cancel_button"
        IcqDismissSource.CLOSE_BUTTON -> "close_button"
        IcqDismissSource.OUTSIDE -> "outside"
        IcqDismissSource.SYSTEM_BACK -> "system_back"
    }
