/*
 * Converts screen models, statuses, bottom-bar types and attachments into the enums and lowercase
 * strings carried by analytics events. Each mapping is an exhaustive when expression, so adding a
 * status, source or bottom-bar variant fails to compile until its analytics value is chosen here.
 * Attachment classification tests its conditions in a fixed order, so a file that matches several
 * families gets the first one.
 */
@file:JvmName("IctAnalyticsValuesKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics

import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.IctTaskData
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components.IctBottomBarType
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.IctBackSource
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.IctDismissSource
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskStatus

internal const val EMPTY_PATH_ERROR_TYPE: String = "empty_path"

internal const val NO_PRINTER_ERROR_TYPE: String = "no_printer"

/**
 * Only COMPLETED and REJECTED count as terminal; BACK and HOST give false.
 */
internal fun IctCloseReason.isTerminal(): Boolean =
    this == IctCloseReason.COMPLETED || this == IctCloseReason.REJECTED

/** Maps a bottom-bar type to the analytics [IctTaskAction]. */
internal fun IctBottomBarType.analyticsAction(): IctTaskAction = when (this) {
    is IctBottomBarType.Document -> IctTaskAction.DOCUMENT
    // These three are matched as single objects, while Document is matched by type.
    IctBottomBarType.StartTask -> IctTaskAction.START
    IctBottomBarType.FinishTask -> IctTaskAction.FINISH
    IctBottomBarType.RejectTask -> IctTaskAction.REJECT
}

/**
 * Each status is sent as a fixed snake_case string, not the enum name.
 */
internal val SubtaskStatus.analyticsValue: String get() = when (this) {
    SubtaskStatus.PENDING -> "pending"
    SubtaskStatus.IN_PROGRESS -> "in_progress"
    SubtaskStatus.COMPLETED -> "completed"
    SubtaskStatus.EXPIRED -> "expired"
    SubtaskStatus.CANNOT_COMPLETE -> "cannot_complete"
}

internal val IctBackSource.analyticsValue: String get() = when (this) {
    IctBackSource.TOOLBAR -> "toolbar"
    IctBackSource.ERROR_SCREEN -> "error_screen"
}

internal val IctDismissSource.analyticsValue: String get() = when (this) {
    IctDismissSource.CANCEL_BUTTON -> "cancel_button"
    IctDismissSource.OK_BUTTON -> "ok_button"
    IctDismissSource.OUTSIDE -> "outside"
}

/**
 * Format family of an attachment for analytics: XLS first, then PDF, then image, otherwise other.
 */
internal fun IctTaskData.Attachment.analyticsType(): IctAttachmentType =
    if (isXls) {
        // XLS is tested first, so an attachment with isXls set is XLS even if its mime type is
        // application/pdf.
        IctAttachmentType.XLS
    } else if (
        fileType == PDF_FILE_TYPE ||
        mimeType.equals(PDF_MIME_TYPE, ignoreCase = true)
    ) {
        // A match on either the exact file type or the mime type is enough; only the mime
        // comparison ignores case.
        IctAttachmentType.PDF
    } else if (mimeType.startsWith(IMAGE_MIME_PREFIX, ignoreCase = true)) {
        // For example, "IMAGE/PNG" matches because the prefix check ignores case.
        IctAttachmentType.IMAGE
    } else {
        IctAttachmentType.OTHER
    }

/** Error type for analytics: the throwable's class name, never its message. */
internal fun Throwable.analyticsErrorType(): String = this::class.simpleName ?: "Unknown"

/**
 * The file-type comparison against this value is case-sensitive, so "PDF" does not match it.
 */
private const val PDF_FILE_TYPE = "pdf"
private const val PDF_MIME_TYPE = "application/pdf"
private const val IMAGE_MIME_PREFIX = "image/"
