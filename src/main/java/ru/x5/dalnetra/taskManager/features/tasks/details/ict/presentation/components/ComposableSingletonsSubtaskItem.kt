/*
 * Holds three composable lambdas, each rendering SubtaskItem with a fixed subtask derived from
 * basePendingSubtask, executable and not loading, with every callback a no-op so that nothing
 * changes state when it is invoked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoAttachmentConfig
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskStatus

internal object ComposableSingletonsSubtaskItem {

    /**
     * Passes basePendingSubtask unchanged, giving the baseline variant the other two lambdas
     * modify through copy.
     */
    val pendingSubtaskItem: @Composable () -> Unit = {
        SubtaskItem(
            subtask = basePendingSubtask,
            canExecute = true,
            onToggleComplete = {},
            onStatusChange = {},
            onCommentChange = {},
            onHintClick = {},
            onPhotoAttach = { _, _ -> },
            isLoading = false
        )
    }

    /**
     * Sets status to COMPLETED, clears attachments and supplies previewAttached, so only those
     * fields differ from the pending variant.
     */
    val completedSubtaskItem: @Composable () -> Unit = {
        SubtaskItem(
            subtask = basePendingSubtask.copy(
                status = SubtaskStatus.COMPLETED,
                attachments = emptyList(),
                previewAttached = previewAttached
            ),
            canExecute = true,
            onToggleComplete = {},
            onStatusChange = {},
            onCommentChange = {},
            onHintClick = {},
            onPhotoAttach = { _, _ -> },
            isLoading = false
        )
    }

    /**
     * Keeps the base status but clears attachments and limits photo attachment to one via maxCount
     * = 1.
     */
    val photoSubtaskItem: @Composable () -> Unit = {
        SubtaskItem(
            subtask = basePendingSubtask.copy(
                attachments = emptyList(),
                photoAttachmentConfig = PhotoAttachmentConfig(maxCount = 1)
            ),
            canExecute = true,
            onToggleComplete = {},
            onStatusChange = {},
            onCommentChange = {},
            onHintClick = {},
            onPhotoAttach = { _, _ -> },
            isLoading = false
        )
    }
}
