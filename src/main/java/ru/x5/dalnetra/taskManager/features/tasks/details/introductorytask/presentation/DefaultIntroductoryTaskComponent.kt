package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.markup.html.parseMarkup
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.IntroductoryTaskData

private const val SINGLE_ATTACHMENT_INDEX: Int = 0
fun IntroductoryTaskComponent.State.withTaskData(taskData: IntroductoryTaskData): IntroductoryTaskComponent.State =
    copy(
        isLoading = false,
        title = taskData.title,
        description = parseMarkup(taskData.description),
        number = taskData.number,
        publishedDt = taskData.publishedDt,
        deadlineDt = taskData.deadlineDt,
        isImportant = taskData.isImportant,
        themes = taskData.themes.map { it.name },
        status = taskData.status,
        canStartExecution = taskData.status == "new" || taskData.status == "progress",
        isContentScrolledToEnd = false,
        coverUrl = taskData.cover?.url,
        attachments = taskData.attachments,
        completedAt = taskData.completedAt,
    ).let {
        // Runs as a second copy so the auto-selection reads the new attachments, not the previous
        // ones.
        it.copy(
            selectedAttachmentIndex = it.autoSelectedAttachmentIndex(),
        )
    }

/**
 * Null means an acknowledge is already running, so callers can drop a repeated request.
 */
fun IntroductoryTaskComponent.State.acknowledgeStartedOrNull(): IntroductoryTaskComponent.State? =
    if (isAcknowledging) {
        null
    } else {
        copy(
            isAcknowledging = true,
        )
    }

fun IntroductoryTaskComponent.State.acknowledgeFinished(): IntroductoryTaskComponent.State =
    copy(isAcknowledging = false)

/**
 * A null completedAt keeps the time already held instead of clearing it.
 */
fun IntroductoryTaskComponent.State.acknowledged(completedAt: LocalDateTime?): IntroductoryTaskComponent.State =
    copy(
        status = "completed",
        canStartExecution = false,
        completedAt = completedAt ?: this.completedAt,
    )

/**
 * With no status given, the state falls back to "progress".
 */
fun IntroductoryTaskComponent.State.started(newStatus: String?): IntroductoryTaskComponent.State =
    copy(status = newStatus ?: "progress")

/**
 * Once set, the flag stays true and the same instance is returned.
 */
fun IntroductoryTaskComponent.State.contentScrolledToEnd(): IntroductoryTaskComponent.State =
    if (isContentScrolledToEnd) this else copy(isContentScrolledToEnd = true)

/**
 * Null for an index outside the image list. The route carries the whole list plus the start index.
 */
fun IntroductoryTaskComponent.State.descriptionGalleryRouteOrNull(index: Int): IntroductoryTaskComponent.Route.GalleryScreen? =
    descriptionImageUrls
        .takeIf { index in it.indices }
        ?.let { IntroductoryTaskComponent.Route.GalleryScreen(it, index) }

/**
 * Only a single attachment is preselected, at index 0; with zero or several, nothing is selected.
 */
fun IntroductoryTaskComponent.State.autoSelectedAttachmentIndex(): Int? =
    SINGLE_ATTACHMENT_INDEX.takeIf { attachments.size == 1 }

/**
 * While printing or sending to PC, the chosen attachment is kept so the running action's selection
 * is not reset.
 */
fun IntroductoryTaskComponent.State.attachmentsSheetShown() =
    copy(
        showAttachedFilesBottomSheet = true,
        isAttachmentsSheetHiddenByViewer = false,
        selectedAttachmentIndex = if (isPrinting || isSendingToPc) selectedAttachmentIndex else autoSelectedAttachmentIndex(),
    )

fun IntroductoryTaskComponent.State.attachmentsSheetHidden() =
    copy(
        showAttachedFilesBottomSheet = false,
        isAttachmentsSheetHiddenByViewer = false,
        selectedAttachmentIndex = if (isPrinting || isSendingToPc) selectedAttachmentIndex else autoSelectedAttachmentIndex(),
    )

/**
 * Hides the sheet and records that the viewer hid it, so it can be reopened afterwards. Does
 * nothing if the sheet was not open.
 */
fun IntroductoryTaskComponent.State.hiddenForFullScreenViewer(): IntroductoryTaskComponent.State =
    if (showAttachedFilesBottomSheet) {
        copy(
            showAttachedFilesBottomSheet = false,
            isAttachmentsSheetHiddenByViewer = true,
        )
    } else {
        this
    }

fun IntroductoryTaskComponent.State.restoredAfterFullScreenViewer(): IntroductoryTaskComponent.State =
    if (isAttachmentsSheetHiddenByViewer) {
        copy(
            showAttachedFilesBottomSheet = true,
            isAttachmentsSheetHiddenByViewer = false,
        )
    } else {
        this
    }

/**
 * Null means printing is already in progress, which blocks a second print. Sending to PC below
 * follows the same rule.
 */
fun IntroductoryTaskComponent.State.printingStartedOrNull(): IntroductoryTaskComponent.State? =
    if (isPrinting) null else copy(isPrinting = true)

fun IntroductoryTaskComponent.State.printingFinished(): IntroductoryTaskComponent.State =
    copy(isPrinting = false)

fun IntroductoryTaskComponent.State.sendingToPcStartedOrNull(): IntroductoryTaskComponent.State? =
    if (isSendingToPc) null else copy(isSendingToPc = true)

fun IntroductoryTaskComponent.State.sendingToPcFinished(): IntroductoryTaskComponent.State =
    copy(isSendingToPc = false)
