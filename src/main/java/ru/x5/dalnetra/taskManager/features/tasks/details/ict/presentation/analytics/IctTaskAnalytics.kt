/*
 * Declares the analytics events of the task details screen, on top of the lifecycle events and
 * request timing it inherits. The methods fall into two groups. User interactions such as clicks,
 * toggles and sheet openings carry only screen state like counts and flags. Request outcomes each
 * take requestMs first. Most outcomes come as a success and failure pair where the failure adds an
 * errorType string, while sendToPcFinished reports a single outcome value instead.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.IctBackSource
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.IctDismissSource
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskStatus

internal interface IctTaskAnalytics : ComponentLifecycleAnalyticEvents, IctRequestTiming {
    fun screenLeftBy(reason: IctCloseReason)

    fun startClicked()

    /**
     * Carries whether completion was enabled and the subtask progress, for example 3 completed of
     * 5 total.
     */
    fun finishClicked(
        completeEnabled: Boolean,
        subtasksCompleted: Int,
        subtasksTotal: Int,
    )

    fun rejectClicked()

    fun documentsClicked(attachmentsCount: Int)

    fun executorClicked(canReassign: Boolean)

    fun instructionClicked(hasInstruction: Boolean)

    /**
     * imageIndex is nullable, so the click can be reported without a known position; the same
     * holds for the photo and hint index parameters below.
     */
    fun descriptionImageClicked(imageIndex: Int?)

    fun descriptionLinkClicked(
        isAllowed: Boolean,
        isSubtask: Boolean,
    )

    fun subtaskToggled(
        subtask: IctSubtaskRef,
        isExpanded: Boolean,
        status: SubtaskStatus,
        hasPhotoRequirement: Boolean,
    )

    fun subtaskAttachedPhotoClicked(
        subtask: IctSubtaskRef,
        photoIndex: Int?,
        photosCount: Int,
    )

    /**
     * Unlike most subtask callbacks, subtask may be null here, as in the subtask reject reason and
     * dismiss events.
     */
    fun subtaskDescriptionImageClicked(
        subtask: IctSubtaskRef?,
        imageIndex: Int?,
    )

    fun subtaskDeletePhotoClicked(
        subtask: IctSubtaskRef,
        photoIndex: Int?,
        photosCount: Int,
    )

    fun subtaskPhotoHintClicked(
        subtask: IctSubtaskRef,
        hintIndex: Int?,
        hintsCount: Int,
    )

    fun subtaskDeleteCommentClicked(subtask: IctSubtaskRef)

    /**
     * Passes attached against required photo counts at the moment of the click, e.g. 1 attached of
     * 2 required.
     */
    fun subtaskAddPhotoClicked(
        subtask: IctSubtaskRef,
        photosAttached: Int,
        photosRequired: Int,
    )

    fun subtaskCannotCompleteClicked(subtask: IctSubtaskRef)

    fun subtaskCompleteClicked(
        subtask: IctSubtaskRef,
        photosAttached: Int,
        photosRequired: Int,
    )

    fun attachmentsSheetOpened(attachmentsCount: Int)

    fun attachmentsSheetDismissed()

    fun attachmentClicked(
        attachment: IctAttachmentRef,
        isPreviewable: Boolean,
    )

    fun selectAttachmentClicked(attachment: IctAttachmentRef)

    /**
     * The print and send-to-PC clicks share one shape: the attachment plus an ignoredDuplicate
     * flag.
     */
    fun printClicked(
        attachment: IctAttachmentRef,
        ignoredDuplicate: Boolean,
    )

    fun sendToPcClicked(
        attachment: IctAttachmentRef,
        ignoredDuplicate: Boolean,
    )

    fun instructionSheetOpened()

    fun instructionSheetDismissed(source: IctDismissSource)

    fun rejectSheetOpened()

    fun rejectReasonClicked(
        reasonId: String,
        isOther: Boolean,
    )

    fun rejectConfirmClicked(reject: IctRejectInfo)

    /**
     * reasonSelected tells whether a reason had been chosen before the sheet closed.
     */
    fun rejectSheetDismissed(
        source: IctDismissSource,
        reasonSelected: Boolean,
    )

    fun subtaskRejectSheetOpened(subtask: IctSubtaskRef)

    fun subtaskRejectReasonClicked(
        subtask: IctSubtaskRef?,
        reasonId: String,
        isOther: Boolean,
    )

    fun subtaskRejectConfirmClicked(
        subtask: IctSubtaskRef,
        reject: IctRejectInfo,
    )

    fun subtaskRejectSheetDismissed(
        subtask: IctSubtaskRef?,
        source: IctDismissSource,
        reasonSelected: Boolean,
    )

    /**
     * The task-level photo callbacks mirror the subtask ones, with the same counts and nullable
     * indexes but no subtask reference.
     */
    fun taskAddPhotoClicked(
        photosAttached: Int,
        photosRequired: Int,
    )

    fun taskAttachedPhotoClicked(
        photoIndex: Int?,
        photosCount: Int,
    )

    fun taskDeletePhotoClicked(
        photoIndex: Int?,
        photosCount: Int,
    )

    fun taskPhotoHintClicked(
        hintIndex: Int?,
        hintsCount: Int,
    )

    fun backClicked(source: IctBackSource)

    /**
     * taskLoaded and taskLoadFailed share requestMs and trigger; success adds the loaded task,
     * failure an errorType string.
     */
    fun taskLoaded(
        requestMs: Long,
        trigger: IctLoadTrigger,
        task: IctLoadedTask,
    )

    fun taskLoadFailed(
        requestMs: Long,
        trigger: IctLoadTrigger,
        errorType: String,
    )

    fun retryClicked()

    fun errorShown(reason: IctErrorReason)

    /**
     * reasonId is nullable, so a state change without a reason is reported with null.
     */
    fun taskStateChanged(
        requestMs: Long,
        targetState: IctTaskTargetState,
        reasonId: String?,
    )

    fun taskStateChangeFailed(
        requestMs: Long,
        targetState: IctTaskTargetState,
        reasonId: String?,
        errorType: String,
    )

    /**
     * Subtask state events name the subtask only by its id string, not by an IctSubtaskRef, and
     * take an optional IctRejectInfo.
     */
    fun subtaskStateChanged(
        requestMs: Long,
        subtaskId: String,
        targetState: IctSubtaskTargetState,
        reject: IctRejectInfo?,
    )

    fun subtaskStateChangeFailed(
        requestMs: Long,
        subtaskId: String,
        targetState: IctSubtaskTargetState,
        reject: IctRejectInfo?,
        errorType: String,
    )

    /**
     * subtaskId may be null for photo upload and delete events, unlike the subtask state events.
     */
    fun photoUploaded(
        requestMs: Long,
        subtaskId: String?,
    )

    fun photoUploadFailed(
        requestMs: Long,
        subtaskId: String?,
        errorType: String,
    )

    fun photoDeleted(
        requestMs: Long,
        subtaskId: String?,
    )

    fun photoDeleteFailed(
        requestMs: Long,
        subtaskId: String?,
        errorType: String,
    )

    fun attachmentDownloaded(
        requestMs: Long,
        attachment: IctAttachmentRef,
    )

    fun attachmentDownloadFailed(
        requestMs: Long,
        attachment: IctAttachmentRef,
        errorType: String,
    )

    /**
     * Print outcomes carry only the attachment type, while download outcomes carry the full
     * IctAttachmentRef.
     */
    fun printSucceeded(
        requestMs: Long,
        type: IctAttachmentType,
    )

    fun printFailed(
        requestMs: Long,
        type: IctAttachmentType,
        errorType: String,
    )

    /**
     * Unlike print, sending to a PC has no separate failure callback; the outcome value carries
     * the result.
     */
    fun sendToPcFinished(
        requestMs: Long,
        type: IctAttachmentType,
        outcome: IctSendToPcOutcome,
    )
}
