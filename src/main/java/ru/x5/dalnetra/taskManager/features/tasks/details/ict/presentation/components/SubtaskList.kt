/*
 * Renders subtasks as a flat column of SubtaskItem rows, each followed by a fixed-height spacer.
 * The list holds no state of its own. The caller owns which rows are expanded through a set of
 * subtask ids and receives every user action through callbacks that are forwarded unchanged.
 * Shared sample subtasks feed two previews: one with only the first row expanded and one with all
 * rows collapsed.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.markup.html.parseMarkup
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.AttachedPhoto
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.CommentUiModel
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoHint
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskModel
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskStatus

/**
 * A row is expanded only when its id is in expandedSubtaskIds, so toggling means the caller adds
 * or removes that id. The callback and flag arguments to SubtaskItem are passed by position, so
 * their order must match SubtaskItem's parameter order.
 */
@Composable
fun SubtaskList(
    subtasks: List<SubtaskModel>,
    expandedSubtaskIds: Set<String>,
    onToggleSubtaskExpand: (String) -> Unit,
    onCompleteClick: (String) -> Unit,
    onCannotCompleteClick: (String) -> Unit,
    onAttachPhotoClick: (String) -> Unit,
    onDeleteAttachedPhotoClick: (String, String) -> Unit = { _, _ -> },
    onDeleteCommentClick: (String) -> Unit = { _ -> },
    onPhotoHintClick: (PhotoHint, String) -> Unit = { _, _ -> },
    onAttachedPhotoClick: (AttachedPhoto, String) -> Unit = { _, _ -> },
    taskFinished: Boolean = false,
    isTaskNew: Boolean = false,
    onImageClick: ((String, Int) -> Unit)? = null,
    onLinkClick: ((String) -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // Every subtask is composed eagerly in list order, with no lazy container and no item keys.
    // The toggle lambda is remembered per subtask, keyed on both the callback and the subtask. It
    // is rebuilt only when either one changes, so SubtaskItem gets a stable no-argument callback
    // with the id already bound.
    subtasks.forEach { subtask ->
        SubtaskItem(
            subtask,
            expandedSubtaskIds.contains(subtask.id),
            remember(onToggleSubtaskExpand, subtask) { { onToggleSubtaskExpand(subtask.id) } },
            onCompleteClick,
            onCannotCompleteClick,
            onAttachPhotoClick,
            onDeleteAttachedPhotoClick,
            onDeleteCommentClick,
            onPhotoHintClick,
            onAttachedPhotoClick,
            taskFinished,
            isTaskNew,
            onImageClick,
            onLinkClick,
        )
        // The spacer is added after every item, including the last one, so the list always ends
        // with a trailing gap of m2. An empty list emits nothing.
        Spacer(Modifier.height(HaloTheme.spacings.m2))
    }
}

/**
 * The sample data covers one subtask per status. PENDING has a photo hint, IN_PROGRESS has a hint
 * plus a comment, and COMPLETED has two attached photos. Descriptions go through parseMarkup, just
 * as real data would.
 */
private val previewSubtasks = listOf(
    SubtaskModel(
        id = "1",
        number = 1,
        title = "Распечатать плакат и разместить в тамбуре",
        description = parseMarkup("Плакат размещается временно вместо постоянного. Срок — до 7 апреля."),
        status = SubtaskStatus.PENDING,
        photoHints = listOf(
            PhotoHint(
                id = "h1",
                imageUrl = "https://placehold.co/80x80/AAAAAA/FFFFFF.png",
            )
        ),
    ),
    SubtaskModel(
        id = "2",
        number = 2,
        title = "Оформить рекламную стойку в тамбуре",
        description = parseMarkup("Разместить временно вместо постоянного «Любите быстро подниматься»."),
        status = SubtaskStatus.IN_PROGRESS,
        photoHints = listOf(
            PhotoHint(
                id = "h2",
                imageUrl = "https://placehold.co/80x80/888888/FFFFFF.png",
            )
        ),
        comment = CommentUiModel(
            types = CommentBlockTypes.Comment,
            text = "Комменатрий по задаче",
            timeStamp = "10:30, 04 март",
        )
    ),
    SubtaskModel(
        id = "3",
        number = 3,
        title = "Разместить POSM на информационной доске",
        description = parseMarkup("Плакат размещается временно."),
        status = SubtaskStatus.COMPLETED,
        attachedPhotos = listOf(
            AttachedPhoto(
                id = "p1",
                imageUrl = "https://placehold.co/48x48/AAAAAA/FFFFFF.png",
                fileName = "12345678442368.png",
                fileSizeKb = 2048L,
            ),
            AttachedPhoto(
                id = "p2",
                imageUrl = "https://placehold.co/48x48/888888/FFFFFF.png",
                fileName = "12345678442369.png",
                fileSizeKb = 512L,
            ),
        ),
    ),
)

/**
 * Only id "1" is in the expanded set, so only the first subtask shows expanded. All optional
 * callbacks keep their no-op defaults.
 */
@Preview(showBackground = true)
@Composable
private fun SubtaskListSinglePreview() {
    HaloTheme {
        SubtaskList(
            subtasks = previewSubtasks,
            expandedSubtaskIds = setOf("1"),
            onToggleSubtaskExpand = {},
            onCompleteClick = {},
            onCannotCompleteClick = {},
            onAttachPhotoClick = {},
        )
    }
}

/**
 * With an empty expanded set, all three subtasks render collapsed.
 */
@Preview(showBackground = true)
@Composable
private fun SubtaskListCollapsedPreview() {
    HaloTheme {
        SubtaskList(
            subtasks = previewSubtasks,
            expandedSubtaskIds = emptySet(),
            onToggleSubtaskExpand = {},
            onCompleteClick = {},
            onCannotCompleteClick = {},
            onAttachPhotoClick = {},
        )
    }
}
