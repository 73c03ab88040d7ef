package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_minutes_to_complete
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_type_of_task
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoHint
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskModel
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskStatus

/**
 * Header block with the task type label, an optional minutes-to-complete label and, when there are
 * subtasks, a progress line with its bar.
 */
@Composable
private fun TaskInfoSection(subtasks: List<SubtaskModel>, executionTimeMinutes: Int?) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(
            modifier = Modifier.height(HaloTheme.spacings.m6),
        )

        Row(verticalAlignment = Alignment.Top) {
            Text(
                text = stringResource(Res.string.ict_type_of_task),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.outlineVariant,
            )

            // The spacer sits inside the null check, so no gap trails the type label when no
            // execution time is given.
            if (executionTimeMinutes != null) {
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))
                Text(
                    text = stringResource(
                        Res.string.ict_minutes_to_complete,
                        executionTimeMinutes,
                    ),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.outlineVariant,
                )
            }
        }

        // With no subtasks, the progress text, bar and their spacing are skipped entirely, so
        // totalCount below is never zero.
        if (subtasks.isNotEmpty()) {
            Spacer(
                modifier = Modifier.height(HaloTheme.spacings.m6),
            )

            // Subtasks that cannot be completed count as done for the progress.
            val completedCount = subtasks.count {
                // For example, 5 subtasks with 2 COMPLETED and 1 CANNOT_COMPLETE give
                // completedCount 3 and totalCount 5.
                it.status == SubtaskStatus.COMPLETED || it.status == SubtaskStatus.CANNOT_COMPLETE
            }
            val totalCount = subtasks.size

            val progressText = formatSubtasksProgressText(
                completedCount = completedCount,
                totalCount = totalCount,
            )

            Text(
                text = progressText,
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.outlineVariant,
            )

            Spacer(
                modifier = Modifier.height(HaloTheme.spacings.m2),
            )

            // Takes the same two counts as the text above, so the bar and the label always agree.
            IctHeaderProgressBar(
                completedCount,
                totalCount,
            )
        }
    }
}

/**
 * Must be called from a lazy list item. Forwards every argument to SubtaskList under its own
 * parameter names; subtask ids are the String arguments, and photo callbacks take a second String.
 */
@Composable
private fun LazyItemScope.SubtaskListSection(
    subtasks: List<SubtaskModel>,
    expandedSubtaskIds: Set<String>,
    onToggleSubtaskExpand: (String) -> Unit,
    onCompleteSubtask: (String) -> Unit,
    onCannotCompleteSubtask: (String) -> Unit,
    onAttachPhotoToSubtask: (String) -> Unit,
    onDeleteAttachedPhotoClick: (String, String) -> Unit,
    onDeleteCommentClick: (String) -> Unit,
    onPhotoHintClick: (PhotoHint, String) -> Unit,
    onAttachedPhotoClick: (String, String) -> Unit,
    taskFinished: Boolean,
    isTaskNew: Boolean,
    onSubtaskImageClick: (String, String) -> Unit,
    onDescriptionLinkClick: (String) -> Unit,
) {
    SubtaskList(
        subtasks = subtasks,
        expandedSubtaskIds = expandedSubtaskIds,
        onToggleExpand = onToggleSubtaskExpand,
        onCompleteClick = onCompleteSubtask,
        onCannotCompleteClick = onCannotCompleteSubtask,
        onAttachPhotoClick = onAttachPhotoToSubtask,
        onDeleteAttachedPhotoClick = onDeleteAttachedPhotoClick,
        onDeleteCommentClick = onDeleteCommentClick,
        onPhotoHintClick = { photoHint, subtaskId ->
            onPhotoHintClick(photoHint, subtaskId)
        },
        onAttachedPhotoClick = onAttachedPhotoClick,
        taskFinished = taskFinished,
        isTaskNew = isTaskNew,
        onSubtaskImageClick = onSubtaskImageClick,
        onDescriptionLinkClick = onDescriptionLinkClick,
    )
}
