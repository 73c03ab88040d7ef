/*
 * Records analytics events for the task details screen and the bottom sheets opened from it.
 * Button, image, link and card taps become click events, and loads, state changes, photo,
 * download, print and send-to-PC requests become content-ready or content-failed events. Each
 * sheet's timer is started when the sheet opens, read by clicks inside it and by its dismissal,
 * and stopped only after the dismissal event is built. The close reason and the set of expanded
 * subtask ids build up during the session and are read back through closeAttributes. The private
 * builder extensions at the end write the subtask, attachment, reject and photo attribute keys the
 * same way for every event.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics

import kotlin.time.TimeSource

import ru.x5.dalnetra.aura.common.analytics.AttributesBuilderScope
import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.model.IctBottomSheet
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.model.IctSection
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.model.IctTaskButton
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.model.IctTaskCard
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.model.IctTaskImage
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.model.IctTaskLink
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.model.IctTaskScreen
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.model.IctTaskText
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.IctBackSource
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.IctDismissSource
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskStatus

/**
 * Passes IctTaskScreen to IctScreenAnalytics as the screen, so the inherited send helpers tag
 * events with it unless a call names another target such as a bottom sheet or a section.
 */
internal class IctTaskAnalyticsImpl(
    analytics: Analytics,
    timeSource: TimeSource,
    context: IctAnalyticsContextProvider,
) : IctScreenAnalytics(analytics, IctTaskScreen, timeSource, context), IctTaskAnalytics {

    /**
     * Each bottom sheet has its own timer, so ms_since_sheet_open for one sheet is never measured
     * from another sheet's opening.
     */
    private val attachmentsSheetTimer = newTimer()
    private val rejectSheetTimer = newTimer()
    private val subtaskRejectSheetTimer = newTimer()
    private val instructionSheetTimer = newTimer()

    /**
     * Null means no reason has been recorded yet, and closeAttributes then reports
     * IctCloseReason.HOST.
     */
    private var closeReason: IctCloseReason? = null
    /**
     * Being a set, it counts each subtask once however often it is expanded. Collapsing does not
     * remove an id, so the count is of distinct subtasks expanded at least once.
     */
    private val expandedSubtaskIds = LinkedHashSet<String>()

    /**
     * Worked example: with no screenLeftBy call and subtasks a, b, a expanded in turn,
     * close_reason is HOST's value and subtasks_expanded_count is 2.
     */
    override fun closeAttributes(scope: AttributesBuilderScope) = with(scope) {
        set("close_reason", (closeReason ?: IctCloseReason.HOST).value)
        set("subtasks_expanded_count", expandedSubtaskIds.size)
    }

    override fun contentFocused() {
        // A non-terminal close reason is forgotten once the screen is focused again
        if (closeReason?.isTerminal() != true) closeReason = null
        // The reason is cleared before delegating to the base class, so anything the base does on
        // focus already sees the updated close reason.
        super.contentFocused()
    }

    /**
     * Only stores the reason, and a later call overwrites an earlier one. Nothing is sent here;
     * the value is reported through closeAttributes, subject to the clearing in contentFocused.
     */
    override fun screenLeftBy(reason: IctCloseReason) {
        closeReason = reason
    }

    /**
     * Reports a successful task load as content-ready for the whole screen, with the request
     * duration, what triggered the load and a snapshot of the loaded task's counts and flags. The
     * available actions are flattened to one string, so two actions whose values are x and y
     * become "x,y".
     */
    override fun taskLoaded(requestMs: Long, trigger: IctLoadTrigger, task: IctLoadedTask) = sendContentReady(IctTaskScreen) {
        set("request_ms", requestMs)
        set("trigger", trigger.value)
        set("subtasks_total", task.subtasksTotal)
        set("subtasks_completed", task.subtasksCompleted)
        set("subtasks_impossible", task.subtasksImpossible)
        set("attachments_count", task.attachmentsCount)
        set("task_photos_attached", task.taskPhotosAttached)
        set("task_photos_required", task.taskPhotosRequired)
        set("task_hints_count", task.taskHintsCount)
        set("description_images_count", task.descriptionImagesCount)
        set("has_instruction", task.hasInstruction)
        set("can_reassign", task.canReassign)
        set("complete_enabled", task.completeEnabled)
        set("actions_available", task.actionsAvailable.joinToString(",") { it.value })
        set("is_send_to_pc_enabled", task.isSendToPcEnabled)
        set("execution_time_minutes", task.executionTimeMinutes)
    }

    /**
     * Failure counterpart of taskLoaded, with the same request_ms and trigger keys and the
     * caller's error type instead of task details.
     */
    override fun taskLoadFailed(requestMs: Long, trigger: IctLoadTrigger, errorType: String) = sendContentFailed(IctTaskScreen) {
        set("request_ms", requestMs)
        set("trigger", trigger.value)
        set("error_type", errorType)
    }

    /**
     * Uses the shared Button.Back element, with the source telling which back path was used.
     */
    override fun backClicked(source: IctBackSource) = sendClick(Button.Back) {
        set("source", source.analyticsValue)
    }

    override fun instructionClicked(hasInstruction: Boolean) = sendClick(IctTaskButton.Instruction) {
        set("has_instruction", hasInstruction)
    }

    override fun retryClicked() = sendClick(Button.Retry)

    /**
     * A null index is written unchanged, so events without a known image position still carry the
     * image_index key.
     */
    override fun descriptionImageClicked(imageIndex: Int?) = sendClick(IctTaskImage.Description) {
        set("image_index", imageIndex)
    }

    override fun descriptionLinkClicked(isAllowed: Boolean, isSubtask: Boolean) = sendClick(IctTaskLink.Description) {
        set("is_allowed", isAllowed)
        set("is_subtask", isSubtask)
    }

    override fun taskPhotoHintClicked(hintIndex: Int?, hintsCount: Int) = sendClick(IctTaskImage.PhotoHint) {
        set("hint_index", hintIndex)
        set("hints_count", hintsCount)
    }

    override fun taskAttachedPhotoClicked(photoIndex: Int?, photosCount: Int) = sendClick(IctTaskImage.AttachedPhoto) {
        set("photo_index", photoIndex)
        set("photos_count", photosCount)
    }

    override fun taskAddPhotoClicked(photosAttached: Int, photosRequired: Int) = sendClick(IctTaskButton.AddPhoto) {
        set("photos_attached", photosAttached)
        set("photos_required", photosRequired)
    }

    override fun taskDeletePhotoClicked(photoIndex: Int?, photosCount: Int) = sendClick(IctTaskButton.DeletePhoto) {
        set("photo_index", photoIndex)
        set("photos_count", photosCount)
    }

    override fun executorClicked(canReassign: Boolean) = sendClick(IctTaskCard.Executor) {
        set("can_reassign", canReassign)
    }

    override fun startClicked() = sendClick(IctTaskButton.Start)

    override fun finishClicked(completeEnabled: Boolean, subtasksCompleted: Int, subtasksTotal: Int) = sendClick(IctTaskButton.Finish) {
        set("complete_enabled", completeEnabled)
        set("subtasks_completed", subtasksCompleted)
        set("subtasks_total", subtasksTotal)
    }

    override fun rejectClicked() = sendClick(IctTaskButton.Reject)

    override fun documentsClicked(attachmentsCount: Int) = sendClick(IctTaskButton.Documents) {
        set("attachments_count", attachmentsCount)
    }

    override fun errorShown(reason: IctErrorReason) = sendVisible(IctTaskText.Error) {
        set("reason", reason.value)
    }

    /**
     * Expanding records the subtask id for the close-time count before the click is sent. A
     * collapse sends the same click event with is_expanded false but leaves the set unchanged.
     */
    override fun subtaskToggled(
        subtask: IctSubtaskRef,
        isExpanded: Boolean,
        status: SubtaskStatus,
        hasPhotoRequirement: Boolean,
    ) {
        if (isExpanded) expandedSubtaskIds.add(subtask.id)
        sendClick(IctTaskCard.Subtask) {
            // Adds subtask_id and subtask_index first, so every subtask event carries the same
            // identifying keys.
            subtaskAttributes(subtask)
            set("is_expanded", isExpanded)
            set("subtask_status", status.analyticsValue)
            set("has_photo_requirement", hasPhotoRequirement)
        }
    }

    override fun subtaskCompleteClicked(subtask: IctSubtaskRef, photosAttached: Int, photosRequired: Int) = sendClick(IctTaskButton.SubtaskComplete) {
        subtaskAttributes(subtask)
        set("photos_attached", photosAttached)
        set("photos_required", photosRequired)
    }

    override fun subtaskCannotCompleteClicked(subtask: IctSubtaskRef) = sendClick(IctTaskButton.SubtaskCannotComplete) {
        subtaskAttributes(subtask)
    }

    override fun subtaskAddPhotoClicked(subtask: IctSubtaskRef, photosAttached: Int, photosRequired: Int) = sendClick(IctTaskButton.SubtaskAddPhoto) {
        subtaskAttributes(subtask)
        set("photos_attached", photosAttached)
        set("photos_required", photosRequired)
    }

    override fun subtaskDeletePhotoClicked(subtask: IctSubtaskRef, photoIndex: Int?, photosCount: Int) = sendClick(IctTaskButton.SubtaskDeletePhoto) {
        subtaskAttributes(subtask)
        set("photo_index", photoIndex)
        set("photos_count", photosCount)
    }

    override fun subtaskAttachedPhotoClicked(subtask: IctSubtaskRef, photoIndex: Int?, photosCount: Int) = sendClick(IctTaskImage.SubtaskAttachedPhoto) {
        subtaskAttributes(subtask)
        set("photo_index", photoIndex)
        set("photos_count", photosCount)
    }

    override fun subtaskPhotoHintClicked(subtask: IctSubtaskRef, hintIndex: Int?, hintsCount: Int) = sendClick(IctTaskImage.SubtaskPhotoHint) {
        subtaskAttributes(subtask)
        set("hint_index", hintIndex)
        set("hints_count", hintsCount)
    }

    /**
     * The subtask may be null here, in which case subtaskAttributes writes null for both
     * subtask_id and subtask_index.
     */
    override fun subtaskDescriptionImageClicked(subtask: IctSubtaskRef?, imageIndex: Int?) = sendClick(IctTaskImage.SubtaskDescription) {
        subtaskAttributes(subtask)
        set("image_index", imageIndex)
    }

    override fun subtaskDeleteCommentClicked(subtask: IctSubtaskRef) = sendClick(IctTaskButton.SubtaskDeleteComment) {
        subtaskAttributes(subtask)
    }

    /**
     * The timer is started before the opened event is sent, so clicks inside the sheet measure
     * from this moment.
     */
    override fun attachmentsSheetOpened(attachmentsCount: Int) {
        attachmentsSheetTimer.start()
        sendOpened(IctBottomSheet.TaskAttachments) { set("attachments_count", attachmentsCount) }
    }

    override fun attachmentsSheetDismissed() {
        // Dismissal is built with bottomSheetEvents and withCommon directly rather than through a
        // click helper, adding the time since the sheet opened.
        send(bottomSheetEvents.dismissed(IctBottomSheet.TaskAttachments, withCommon {
            set("ms_since_sheet_open", attachmentsSheetTimer.elapsedMs())
        }))
        // The timer is stopped only after elapsedMs has been read into the event; stopping it
        // first would lose the sheet's open time.
        attachmentsSheetTimer.stop()
    }

    /**
     * Clicks inside the attachments sheet pass the sheet as a second target and report time since
     * it opened from the same timer the dismissal uses.
     */
    override fun selectAttachmentClicked(attachment: IctAttachmentRef) =
        sendClick(IctTaskButton.SelectAttachment, IctBottomSheet.TaskAttachments) {
            attachmentAttributes(attachment)
            set("ms_since_sheet_open", attachmentsSheetTimer.elapsedMs())
        }

    override fun attachmentClicked(attachment: IctAttachmentRef, isPreviewable: Boolean) =
        sendClick(IctTaskCard.Attachment, IctBottomSheet.TaskAttachments) {
            attachmentAttributes(attachment)
            set("is_previewable", isPreviewable)
            set("ms_since_sheet_open", attachmentsSheetTimer.elapsedMs())
        }

    /**
     * ignoredDuplicate is recorded exactly as the caller reports it; this method does not decide
     * whether a print was a duplicate.
     */
    override fun printClicked(attachment: IctAttachmentRef, ignoredDuplicate: Boolean) =
        sendClick(IctTaskButton.Print, IctBottomSheet.TaskAttachments) {
            attachmentAttributes(attachment)
            set("ignored_duplicate", ignoredDuplicate)
            set("ms_since_sheet_open", attachmentsSheetTimer.elapsedMs())
        }

    override fun sendToPcClicked(attachment: IctAttachmentRef, ignoredDuplicate: Boolean) =
        sendClick(IctTaskButton.SendToPc, IctBottomSheet.TaskAttachments) {
            attachmentAttributes(attachment)
            set("ignored_duplicate", ignoredDuplicate)
            set("ms_since_sheet_open", attachmentsSheetTimer.elapsedMs())
        }

    /**
     * Starts the reject sheet timer before announcing the opening, in the same order as the other
     * sheets.
     */
    override fun rejectSheetOpened() {
        rejectSheetTimer.start()
        sendOpened(IctBottomSheet.TaskReject)
    }

    /**
     * Records how the reject sheet was closed and whether a reason had been chosen, then stops the
     * timer after reading it.
     */
    override fun rejectSheetDismissed(source: IctDismissSource, reasonSelected: Boolean) {
        send(bottomSheetEvents.dismissed(IctBottomSheet.TaskReject, withCommon {
            set("dismiss_source", source.analyticsValue)
            set("reason_selected", reasonSelected)
            set("ms_since_sheet_open", rejectSheetTimer.elapsedMs())
        }))
        rejectSheetTimer.stop()
    }

    /**
     * Shares the IctTaskButton.Reason element with the subtask reject sheet; the sheet passed as
     * the second target is what separates the two.
     */
    override fun rejectReasonClicked(reasonId: String, isOther: Boolean) =
        sendClick(IctTaskButton.Reason, IctBottomSheet.TaskReject) {
            set("reason_id", reasonId)
            set("is_other", isOther)
            set("ms_since_sheet_open", rejectSheetTimer.elapsedMs())
        }

    override fun rejectConfirmClicked(reject: IctRejectInfo) =
        sendClick(IctTaskButton.Confirm, IctBottomSheet.TaskReject) {
            // Writes reason_id, is_other and comment_length from the reject info.
            rejectAttributes(reject)
            set("ms_since_sheet_open", rejectSheetTimer.elapsedMs())
        }

    /**
     * The opened event for the subtask reject sheet carries the subtask's id and index.
     */
    override fun subtaskRejectSheetOpened(subtask: IctSubtaskRef) {
        subtaskRejectSheetTimer.start()
        sendOpened(IctBottomSheet.SubtaskReject) { subtaskAttributes(subtask) }
    }

    /**
     * Unlike the opening, the subtask is nullable on dismissal, and a null subtask is written as
     * null id and index.
     */
    override fun subtaskRejectSheetDismissed(subtask: IctSubtaskRef?, source: IctDismissSource, reasonSelected: Boolean) {
        send(bottomSheetEvents.dismissed(IctBottomSheet.SubtaskReject, withCommon {
            subtaskAttributes(subtask)
            set("dismiss_source", source.analyticsValue)
            set("reason_selected", reasonSelected)
            set("ms_since_sheet_open", subtaskRejectSheetTimer.elapsedMs())
        }))
        subtaskRejectSheetTimer.stop()
    }

    override fun subtaskRejectReasonClicked(subtask: IctSubtaskRef?, reasonId: String, isOther: Boolean) =
        sendClick(IctTaskButton.Reason, IctBottomSheet.SubtaskReject) {
            subtaskAttributes(subtask)
            set("reason_id", reasonId)
            set("is_other", isOther)
            set("ms_since_sheet_open", subtaskRejectSheetTimer.elapsedMs())
        }

    /**
     * Combines the subtask keys with the reject keys in one confirm event, timed from the subtask
     * reject sheet's opening.
     */
    override fun subtaskRejectConfirmClicked(subtask: IctSubtaskRef, reject: IctRejectInfo) =
        sendClick(IctTaskButton.Confirm, IctBottomSheet.SubtaskReject) {
            subtaskAttributes(subtask)
            rejectAttributes(reject)
            set("ms_since_sheet_open", subtaskRejectSheetTimer.elapsedMs())
        }

    override fun instructionSheetOpened() {
        instructionSheetTimer.start()
        sendOpened(IctBottomSheet.TaskInstruction)
    }

    override fun instructionSheetDismissed(source: IctDismissSource) {
        send(bottomSheetEvents.dismissed(IctBottomSheet.TaskInstruction, withCommon {
            set("dismiss_source", source.analyticsValue)
            set("ms_since_sheet_open", instructionSheetTimer.elapsedMs())
        }))
        instructionSheetTimer.stop()
    }

    /**
     * State changes of the task are reported against the TaskState section rather than the screen.
     * reason_id may be null when the target state needs no reason.
     */
    override fun taskStateChanged(requestMs: Long, targetState: IctTaskTargetState, reasonId: String?) =
        sendContentReady(IctSection.TaskState) {
            set("request_ms", requestMs)
            set("target_state", targetState.value)
            set("reason_id", reasonId)
        }

    override fun taskStateChangeFailed(requestMs: Long, targetState: IctTaskTargetState, reasonId: String?, errorType: String) =
        sendContentFailed(IctSection.TaskState) {
            set("request_ms", requestMs)
            set("target_state", targetState.value)
            set("reason_id", reasonId)
            set("error_type", errorType)
        }

    /**
     * reject is nullable; when it is null, rejectAttributes writes null for reason_id, is_other
     * and comment_length, so the keys are always present.
     */
    override fun subtaskStateChanged(
        requestMs: Long,
        subtaskId: String,
        targetState: IctSubtaskTargetState,
        reject: IctRejectInfo?,
    ) = sendContentReady(IctSection.SubtaskState) {
        set("request_ms", requestMs)
        set("subtask_id", subtaskId)
        set("target_state", targetState.value)
        rejectAttributes(reject)
    }

    override fun subtaskStateChangeFailed(
        requestMs: Long,
        subtaskId: String,
        targetState: IctSubtaskTargetState,
        reject: IctRejectInfo?,
        errorType: String,
    ) = sendContentFailed(IctSection.SubtaskState) {
        set("request_ms", requestMs)
        set("subtask_id", subtaskId)
        set("target_state", targetState.value)
        rejectAttributes(reject)
        set("error_type", errorType)
    }

    /**
     * The same photo attributes serve task and subtask photos. For example, a null subtaskId gives
     * is_subtask false and subtask_id null, while an id "s1" gives is_subtask true and subtask_id
     * "s1".
     */
    override fun photoUploaded(requestMs: Long, subtaskId: String?) =
        sendContentReady(IctSection.PhotoUpload) {
            photoAttributes(requestMs, subtaskId)
        }

    override fun photoUploadFailed(requestMs: Long, subtaskId: String?, errorType: String) =
        sendContentFailed(IctSection.PhotoUpload) {
            photoAttributes(requestMs, subtaskId)
            set("error_type", errorType)
        }

    override fun photoDeleted(requestMs: Long, subtaskId: String?) =
        sendContentReady(IctSection.PhotoDelete) {
            photoAttributes(requestMs, subtaskId)
        }

    override fun photoDeleteFailed(requestMs: Long, subtaskId: String?, errorType: String) =
        sendContentFailed(IctSection.PhotoDelete) {
            photoAttributes(requestMs, subtaskId)
            set("error_type", errorType)
        }

    /**
     * The attachment's index and type are written after request_ms, the same keys that the
     * attachments sheet clicks use.
     */
    override fun attachmentDownloaded(requestMs: Long, attachment: IctAttachmentRef) =
        sendContentReady(IctSection.AttachmentDownload) {
            set("request_ms", requestMs)
            attachmentAttributes(attachment)
        }

    override fun attachmentDownloadFailed(requestMs: Long, attachment: IctAttachmentRef, errorType: String) =
        sendContentFailed(IctSection.AttachmentDownload) {
            set("request_ms", requestMs)
            attachmentAttributes(attachment)
            set("error_type", errorType)
        }

    /**
     * Print results carry only the attachment type, not its index, unlike the printClicked event.
     */
    override fun printSucceeded(requestMs: Long, type: IctAttachmentType) =
        sendContentReady(IctSection.AttachmentPrint) {
            set("request_ms", requestMs)
            set("attachment_type", type.value)
        }

    override fun printFailed(requestMs: Long, type: IctAttachmentType, errorType: String) =
        sendContentFailed(IctSection.AttachmentPrint) {
            set("request_ms", requestMs)
            set("attachment_type", type.value)
            set("error_type", errorType)
        }

    /**
     * One call covers every outcome of sending to a PC. The attribute block is built once and
     * handed to either helper, and error_type is always written as null here while result carries
     * the outcome's value.
     */
    override fun sendToPcFinished(requestMs: Long, type: IctAttachmentType, outcome: IctSendToPcOutcome) {
        val attributes: AttributesBuilderScope.() -> Unit = {
            set("request_ms", requestMs)
            set("attachment_type", type.value)
            set("result", outcome.value)
            set("error_type", null)
        }
        // Only SUCCESS yields a content-ready event; any other outcome is reported as
        // content-failed with the same attributes.
        if (outcome == IctSendToPcOutcome.SUCCESS) sendContentReady(IctSection.AttachmentSendToPc, attributes)
        else sendContentFailed(IctSection.AttachmentSendToPc, attributes)
    }

    /**
     * Both keys are always set, with null values when no subtask is given.
     */
    private fun AttributesBuilderScope.subtaskAttributes(subtask: IctSubtaskRef?) {
        set("subtask_id", subtask?.id)
        set("subtask_index", subtask?.index)
    }

    /**
     * Used by the sheet clicks and the download events alike, so attachment_index and
     * attachment_type mean the same in all of them.
     */
    private fun AttributesBuilderScope.attachmentAttributes(attachment: IctAttachmentRef) {
        set("attachment_index", attachment.index)
        set("attachment_type", attachment.type.value)
    }

    /**
     * Accepts a null reject so callers with optional reject info still emit all three keys.
     */
    private fun AttributesBuilderScope.rejectAttributes(reject: IctRejectInfo?) {
        set("reason_id", reject?.reasonId)
        set("is_other", reject?.isOther)
        set("comment_length", reject?.commentLength)
    }

    /**
     * is_subtask is derived from subtaskId rather than passed in, so it can never disagree with
     * the subtask_id key.
     */
    private fun AttributesBuilderScope.photoAttributes(requestMs: Long, subtaskId: String?) {
        set("request_ms", requestMs)
        set("is_subtask", subtaskId != null)
        set("subtask_id", subtaskId)
    }
}
