package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import ru.x5.dalnetra.aura.common.markup.html.parseMarkup
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.IctTaskData
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.IctTaskComponent.State
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components.CommentBlockTypes
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.AttachedPhoto
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.CommentUiModel
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoAttachmentConfig
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoHint
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskModel
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskStatus

/**
 * Records that the viewer closed the sheet, so restoredAfterFullScreenViewer reopens only a sheet
 * that was open. If the sheet was already closed, the state is unchanged.
 */
internal fun State.hiddenForFullScreenViewer(): State =
    if (showAttachedFilesBottomSheet) {
        copy(
            showAttachedFilesBottomSheet = false,
            isAttachedFilesBottomSheetHiddenByViewer = true,
        )
    } else {
        this
    }

/**
 * Returns null while printing is already running, so callers can drop a second print request.
 */
internal fun State.printingStartedOrNull(): State? =
    if (isPrinting) null else copy(isPrinting = true)

internal fun State.printingFinished(): State =
    copy(isPrinting = false)

/**
 * Reopens the sheet only if hiddenForFullScreenViewer closed it, then clears the flag so a
 * repeated restore does nothing.
 */
internal fun State.restoredAfterFullScreenViewer(): State =
    if (isAttachedFilesBottomSheetHiddenByViewer) {
        copy(
            showAttachedFilesBottomSheet = true,
            isAttachedFilesBottomSheetHiddenByViewer = false,
        )
    } else {
        this
    }

/**
 * Returns the same instance when the id is already present.
 */
internal fun State.withSubtaskExpanded(subtaskId: String): State =
    if (subtaskId in expandedSubtaskIds) {
        this
    } else {
        copy(expandedSubtaskIds = expandedSubtaskIds + subtaskId)
    }

internal fun State.withSubtaskCollapsed(subtaskId: String): State =
    if (subtaskId !in expandedSubtaskIds) {
        this
    } else {
        copy(expandedSubtaskIds = expandedSubtaskIds - subtaskId)
    }

/**
 * Numbers are 1-based list positions, so the third subtask gets number 3. Expanded ids of subtasks
 * no longer in the list are dropped.
 */
internal fun State.withSubtasksFrom(
    subtasks: List<IctTaskData.SubtaskData>,
    isTaskFinished: Boolean,
): State {
    val subtaskModels = subtasks.mapIndexed { index, subtask ->
        val subtaskStatus = subtask.state?.let { mapSubtaskStatus(it.code) } ?: SubtaskStatus.PENDING
        val isCannotCompleteCommentShown =
            subtaskStatus == SubtaskStatus.CANNOT_COMPLETE

        // Photos can be attached only to an unfinished task whose subtask is PENDING or
        // IN_PROGRESS. Otherwise the config is null.
        val canAttachPhoto =
            !isTaskFinished &&
                (subtaskStatus == SubtaskStatus.PENDING ||
                    subtaskStatus == SubtaskStatus.IN_PROGRESS)

        SubtaskModel(
            id = subtask.id,
            number = index + 1,
            title = subtask.title,
            description = parseMarkup(subtask.description),
            status = subtaskStatus,
            hints = subtask.hints.map {
                PhotoHint(
                    title = it.url,
                    url = it.url,
                )
            },
            photoAttachmentConfig = if (canAttachPhoto) {
                PhotoAttachmentConfig(
                    requiredPhotos = subtask.requiredPhotosCount,
                    attachedPhotos = subtask.currentPhotosCount,
                )
            } else {
                null
            },
            comment = subtask.comment?.text?.takeIf { it.isNotBlank() }
                ?.let { text ->
                    val subtaskStateCode = subtask.state?.code?.lowercase().orEmpty()
                    CommentUiModel(
                        text = text,
                        type = when {
                            // Only the raw codes failed and cannot_complete give Excuse. The code
                            // impossible also maps to CANNOT_COMPLETE but is shown as Comment.
                            subtaskStateCode in listOf("failed", "cannot_complete") &&
                                isCannotCompleteCommentShown -> CommentBlockTypes.Excuse
                            subtaskStateCode == "expired" && !isTaskFinished -> CommentBlockTypes.Comment
                            else -> CommentBlockTypes.Comment
                        },
                        dateTime = LocalDateTimeFormat.dd_MMM_hh_mm.format(subtask.comment!!.createdAt),
                    )
                },
            attachedPhotos = subtask.photos.map {
                AttachedPhoto(
                    id = it.id,
                    url = it.url,
                    name = it.name,
                    sizeInBytes = it.format.length,
                )
            },
        )
    }
    return copy(subtasks = subtaskModels).withExpandedSubtasksPrunedTo(subtaskModels.map { it.id })
}

/**
 * The intersection is a subset, so equal sizes mean nothing was removed and the same instance is
 * returned.
 */
internal fun State.withExpandedSubtasksPrunedTo(subtaskIds: Collection<String>): State {
    val prunedIds = expandedSubtaskIds.intersect(subtaskIds)
    return if (prunedIds.size == expandedSubtaskIds.size) {
        this
    } else {
        copy(expandedSubtaskIds = prunedIds)
    }
}

/**
 * Matching ignores case, so "DONE" becomes COMPLETED. Unknown codes become PENDING.
 */
private fun mapSubtaskStatus(code: String): SubtaskStatus =
    when (code.lowercase()) {
        "started", "progress", "in_progress" -> SubtaskStatus.IN_PROGRESS
        "done", "completed" -> SubtaskStatus.COMPLETED
        "impossible", "failed", "cannot_complete" -> SubtaskStatus.CANNOT_COMPLETE
        "expired", "overdue" -> SubtaskStatus.EXPIRED
        "pending", "new" -> SubtaskStatus.PENDING
        else -> SubtaskStatus.PENDING
    }
