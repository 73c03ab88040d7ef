/*
 * Builds the lazy-list rows of the ICT task details screen in a fixed top-to-bottom order: header,
 * description, optional rejection comment, task photo area, task number line, subtask list and a
 * bottom spacer. The list extension takes all state and callbacks from its caller and hands each
 * one to the child composable that uses it. Whether a row appears depends on taskFinished,
 * isTaskNew, the photo attachment config and whether any subtasks exist. TaskInfoSection is placed
 * inside the task info header through its extra-UI slot and shows task progress counted from the
 * subtask statuses. SubtaskListSection only passes the subtask callbacks on to SubtaskList under
 * that component's parameter names.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_number_of_task
import ru.x5.dalnetra.aura.common.markup.html.MarkupDocument
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.IctTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.CommentUiModel
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoAttachmentConfig
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_minutes_to_complete
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_type_of_task
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoHint
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.AttachedPhoto
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskModel
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskStatus

// Fills the LazyColumn with the task header, description, rejection comment, photo blocks,
// the task number line and the subtask list.
internal fun LazyListScope.ictTaskScreenContentItems(
    state: IctTaskComponent.State,
    description: MarkupDocument,
    taskRejectionComment: CommentUiModel?,
    photoHints: List<PhotoHint>,
    taskAttachedPhotos: List<AttachedPhoto>,
    taskPhotoAttachment: PhotoAttachmentConfig?,
    subtasks: List<SubtaskModel>,
    expandedSubtaskIds: Set<String>,
    onToggleSubtaskExpand: (String) -> Unit,
    onCompleteSubtask: (String) -> Unit,
    onCannotCompleteSubtask: (String) -> Unit,
    onAttachPhotoToSubtask: (String) -> Unit,
    onDeleteAttachedPhotoClick: (String, String) -> Unit,
    onDeleteCommentClick: (String) -> Unit,
    onPhotoHintClick: (PhotoHint, String) -> Unit,
    onAttachedPhotoClick: (AttachedPhoto, String) -> Unit,
    taskFinished: Boolean,
    isTaskNew: Boolean,
    onSubtaskImageClick: ((String, Int) -> Unit)?,
    onDescriptionLinkClick: ((String) -> Unit)?,
    onExecutorClick: (Long?) -> Unit,
    executionTimeMinutes: Int?,
    onImageClick: ((String, Int) -> Unit)?,
    onTaskPhotoAttachClick: () -> Unit,
    onTaskAttachedPhotoDelete: (String) -> Unit,
    onTaskAttachedPhotoClick: (AttachedPhoto) -> Unit,
    onTaskPhotoHintClick: ((PhotoHint) -> Unit)?,
    numberOfTask: AnnotatedString,
) {
    // The header row. TaskInfoSection is passed as innerExtraUI, so the task type, optional
    // duration and subtask progress are drawn inside the task info component rather than as
    // separate list rows.
    item {
        // A finished task gets a no-op executor handler.
        TaskInfoComponentContent(
            state = state.taskInfoState,
            onExecutorClick = if (taskFinished) {
                { _ -> }
            } else {
                onExecutorClick
            },
            innerExtraUI = {
                TaskInfoSection(
                    subtasks = subtasks,
                    executionTimeMinutes = executionTimeMinutes,
                )
            },
        )
    }

    // This divider separates the header from the description. Its bottom padding is zero, so the
    // description starts right under the line.
    item {
        HorizontalDivider(
            modifier = Modifier.padding(
                top = HaloTheme.spacings.m4,
                bottom = 0.dp,
            ),
            color = HaloTheme.colors.outlineVariant,
        )
    }

    // The description gets the task-level photo hints and handlers. onImageClick,
    // onDescriptionLinkClick and onTaskPhotoHintClick may be null and are passed on as they are.
    item {
        val spacings = HaloTheme.spacings
        TaskDescriptionBlock(
            document = description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacings.m8,
                    top = 0.dp,
                    end = spacings.m8,
                    bottom = spacings.m4,
                ),
            photoHints = photoHints,
            onImageClick = onImageClick,
            onLinkClick = onDescriptionLinkClick,
            onPhotoHintClick = onTaskPhotoHintClick,
        )
    }

    // The comment block and the divider after it are both emitted only when a rejection comment
    // exists. When it is null, neither row is added and the description is followed directly by
    // the photo area.
    taskRejectionComment?.let { comment ->
        item {
            SubtaskCommentBlock(
                type = comment.types,
                comment = comment.text,
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                timestamp = comment.timeStamp,
            )
        }

        item {
            HorizontalDivider(
                modifier = Modifier.padding(
                    top = HaloTheme.spacings.m4,
                    bottom = 0.dp,
                ),
                color = HaloTheme.colors.outlineVariant,
            )
        }
    }

    // This condition is the same as the one guarding the attach block below, so this divider
    // appears only together with that block. It needs a config, a task that is neither finished
    // nor new, and maxCount above zero. For example, maxCount = 0 removes both rows, while
    // attached photos can still show.
    if (
        taskPhotoAttachment != null &&
        !taskFinished &&
        !isTaskNew &&
        taskPhotoAttachment.maxCount > 0
    ) {
        item {
            HorizontalDivider(
                modifier = Modifier.padding(
                    top = HaloTheme.spacings.m4,
                    bottom = 0.dp,
                ),
                color = HaloTheme.colors.outlineVariant,
            )
        }
    }

    // Attached photos do not depend on taskPhotoAttachment. They show whenever any photos exist
    // and the task is not new, including on a finished task, where taskFinished is passed on to
    // the block.
    if (taskAttachedPhotos.isNotEmpty() && !isTaskNew) {
        item {
            val spacings = HaloTheme.spacings
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = spacings.m8,
                        top = 0.dp,
                        end = spacings.m8,
                        bottom = spacings.m4,
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // The task-level delete and click handlers take a single argument, unlike the
                // subtask photo handlers, which also receive a String identifying the subtask.
                AttachedPhotosBlock(
                    photos = taskAttachedPhotos,
                    taskFinished = taskFinished,
                    backgroundColor = HaloTheme.colors.surfaceContainerLow,
                    imageBackgroundColor = HaloTheme.colors.surface,
                    onDeleteImageClick = onTaskAttachedPhotoDelete,
                    onAttachedPhotoClick = onTaskAttachedPhotoClick,
                )
            }
        }
    }

    if (
        taskPhotoAttachment != null &&
        !taskFinished &&
        !isTaskNew &&
        taskPhotoAttachment.maxCount > 0
    ) {
        item {
            val spacings = HaloTheme.spacings
            // The two padding modifiers add up: the outer one adds m4 at the bottom and the inner
            // one adds m8 on each side. The net inset is start m8, end m8 and bottom m4.
            PhotoAttachmentBlock(
                config = taskPhotoAttachment,
                onAttachClick = onTaskPhotoAttachClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = spacings.m4,
                    )
                    .padding(horizontal = spacings.m8, vertical = 0.dp),
            )
        }
    }

    // The task number line joins the localized prefix and numberOfTask with no separator, so any
    // space between them must come from the resource text or from numberOfTask. Appending the
    // AnnotatedString keeps its own styling spans.
    item {
        BasicText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = 0.dp,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m4,
                ),
            text = buildAnnotatedString {
                // stringResource is a composable call, so it has to stay inside this item's
                // content lambda, where composition is available.
                append(stringResource(Res.string.ict_number_of_task))
                append(numberOfTask)
            },
            style = TextStyle(
                fontFamily = HaloTheme.typography.bodyMedium.fontFamily,
                fontSize = HaloTheme.typography.bodyMedium.fontSize,
                lineHeight = HaloTheme.typography.bodyMedium.lineHeight,
                color = HaloTheme.colors.onSurfaceVariant,
            ),
        )
    }

    // The whole subtask list is one lazy item, not one item per subtask. Every subtask therefore
    // composes together and is not recycled one by one. With no subtasks, the row is skipped
    // entirely.
    if (subtasks.isNotEmpty()) {
        item {
            SubtaskListSection(
                subtasks,
                expandedSubtaskIds,
                onToggleSubtaskExpand,
                onCompleteSubtask,
                onCannotCompleteSubtask,
                onAttachPhotoToSubtask,
                onDeleteAttachedPhotoClick,
                onDeleteCommentClick,
                onPhotoHintClick,
                onAttachedPhotoClick,
                taskFinished,
                isTaskNew,
                onSubtaskImageClick,
                onDescriptionLinkClick,
            )
        }
    }

    // A fixed 40dp trailing spacer leaves room below the last row, so it does not sit flush
    // against the bottom of the list.
    item {
        Spacer(modifier = Modifier.height(40.dp))
    }

}

/**
 * Draws the type label, the optional duration and, when subtasks exist, a progress text and
 * progress bar. The spacers control the vertical rhythm, starting with m6 above the first line.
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

            // The width spacer sits inside the null check, so a missing duration leaves no
            // trailing gap after the type label.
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

        if (subtasks.isNotEmpty()) {
            Spacer(
                modifier = Modifier.height(HaloTheme.spacings.m6),
            )

            // Subtasks that cannot be completed count as done for the progress.
            val completedCount = subtasks.count {
                // Example: five subtasks with two COMPLETED, one CANNOT_COMPLETE and two in any
                // other status give completedCount = 3 and totalCount = 5.
                it.status == SubtaskStatus.COMPLETED || it.status == SubtaskStatus.CANNOT_COMPLETE
            }
            val totalCount = subtasks.size

            // formatSubtasksProgressText gets both counts, and the same two values drive the bar
            // below.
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

            // The bar uses exactly the same completed and total counts as the text above, so the
            // two always agree. It is only reached when totalCount is at least one.
            IctHeaderProgressBar(
                completedCount,
                totalCount,
            )
        }
    }
}

/**
 * Needs LazyItemScope as its receiver, so it can only be called from inside an item block such as
 * the subtask row above. It renames the screen-level callbacks to SubtaskList's parameter names
 * and adds no logic of its own.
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
    onAttachedPhotoClick: (AttachedPhoto, String) -> Unit,
    taskFinished: Boolean,
    isTaskNew: Boolean,
    onSubtaskImageClick: ((String, Int) -> Unit)?,
    onDescriptionLinkClick: ((String) -> Unit)?,
) {
    // onSubtaskImageClick becomes SubtaskList's onImageClick. onDescriptionLinkClick becomes its
    // onLinkClick, so links in subtask text use the same handler as links in the task description.
    SubtaskList(
        subtasks = subtasks,
        expandedSubtaskIds = expandedSubtaskIds,
        onToggleSubtaskExpand = onToggleSubtaskExpand,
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
        onImageClick = onSubtaskImageClick,
        onLinkClick = onDescriptionLinkClick,
    )
}
