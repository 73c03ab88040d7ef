/*
 * Renders the body of one subtask as a vertical stack of optional sections: markup description,
 * comment, photo hints, attached photos, an add-photo block and the action buttons. Whether each
 * section appears depends on the subtask's fields and on the taskFinished and isTaskNew flags.
 * When either flag is true, the comment delete button, the add-photo block and the action buttons
 * are all hidden. Child callbacks are tagged with subtask.id before being passed to the caller.
 * Sample hint and attachment lists and several previews sit alongside the composable.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.markup.html.MarkupContent
import ru.x5.dalnetra.aura.common.markup.html.MarkupStyle
import ru.x5.dalnetra.aura.common.markup.html.parseMarkup
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.AttachedPhoto
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.CommentUiModel
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoAttachmentConfig
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoHint
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskModel
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskStatus

// ── Данные для превью ────────────────────────────────────────────────────────

// region ── Фото-подсказки (IN_PROGRESS) ──────────────────────────────────────

internal val hints = listOf(
    PhotoHint("h1", "https://placehold.co/80x80/AAAAAA/FFFFFF.png"),
    PhotoHint("h2", "https://placehold.co/80x80/888888/FFFFFF.png"),
)

// endregion

// region ── Прикреплённые фото (COMPLETED) ─────────────────────────────────────

private val attached = listOf(
    AttachedPhoto(
        "p1",
        "https://placehold.co/48x48/AAAAAA/FFFFFF.png",
        "12345678442368.png",
        3072
    ),
    AttachedPhoto(
        "p2",
        "https://placehold.co/48x48/888888/FFFFFF.png",
        "12345678442369.png",
        512
    ),
)

// endregion

// ── SubtaskContent ───────────────────────────────────────────────────────────

@Composable
fun SubtaskContent(
    subtask: SubtaskModel,
    onCompleteClick: (subtaskId: String) -> Unit,
    onCannotCompleteClick: (subtaskId: String) -> Unit,
    onAttachPhotoClick: (subtaskId: String) -> Unit,
    onDeleteAttachedPhotoClick: (subtaskId: String, photoId: String) -> Unit = { _, _ -> },
    onDeleteCommentClick: (subtaskId: String) -> Unit = {},
    onPhotoHintClick: (hint: PhotoHint, subtaskId: String) -> Unit = { _, _ -> },
    onAttachedPhotoClick: (photo: AttachedPhoto, subtaskId: String) -> Unit = { _, _ -> },
    taskFinished: Boolean = false,
    isTaskNew: Boolean = false,
    onImageClick: ((src: String, index: Int) -> Unit)? = null,
    onLinkClick: ((href: String) -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // Bottom padding is added after the caller's modifier, so it stacks on any padding the caller
    // supplies. spacedBy places an m4 gap between every pair of children, including the Spacers
    // below.
    Column(
        modifier = modifier.padding(bottom = HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // 1. Описание подзадачи
        if (subtask.description.isNotEmpty) {
            // The text style is bodyLarge recoloured to onSurface. The image and link callbacks
            // are passed through unchanged and default to null, so a caller that omits them only
            // gets whatever MarkupContent does with null handlers.
            MarkupContent(
                document = subtask.description,
                style = MarkupStyle.default(
                    HaloTheme.typography.bodyLarge.copy(color = HaloTheme.colors.onSurface)
                ),
                collapse = ictMarkupCollapse(),
                onImageClick = onImageClick,
                onLinkClick = onLinkClick
            )
            // Inside a spacedBy column, each trailing 4dp Spacer is a child of its own. So every
            // section is followed by 4dp plus one extra m4 gap before the next section.
            Spacer(Modifier.height(4.dp))
        }

        // 2. Комментарий к подзадаче (если он есть)
        subtask.comment?.let { comment ->
            SubtaskCommentBlock(
                type = comment.types,
                comment = comment.text,
                timestamp = comment.timeStamp,
                showDeleteButton = !taskFinished && !isTaskNew,
                onDeleteClick = { onDeleteCommentClick(subtask.id) }
            )
            // The delete button is shown only while the task is neither finished nor new. Both
            // previews with comments pass neither flag, so they show it. The delete callback
            // carries only the subtask id, because a subtask has at most one comment here.
            Spacer(Modifier.height(4.dp))
        }

        // 3. Фото-подсказки (если они есть)
        if (subtask.photoHints.isNotEmpty()) {
            // Unlike the other blocks, this one receives the subtask id and the two-argument
            // callback as they are, so PhotoHintsBlock itself must pair each hint with the id.
            PhotoHintsBlock(
                hints = subtask.photoHints,
                subtaskId = subtask.id,
                onPhotoHintClick = onPhotoHintClick
            )
            Spacer(Modifier.height(4.dp))
        }

        // 4. Прикреплённые фото
        //    Показываем список если есть фото в модели
        if (subtask.attachedPhotos.isNotEmpty()) {
            // Only taskFinished is passed down, not isTaskNew. Any delete control inside this
            // block therefore depends on the finished flag alone. Both lambdas bind subtask.id
            // here, so the block reports just a photo id or a photo.
            AttachedPhotosBlock(
                photos = subtask.attachedPhotos,
                taskFinished = taskFinished,
                onDeleteImageClick = { photoId ->
                    onDeleteAttachedPhotoClick(subtask.id, photoId)
                },
                onAttachedPhotoClick = { photo ->
                    onAttachedPhotoClick(photo, subtask.id)
                }
            )
            // The list is drawn for any non-empty attachedPhotos, whatever the subtask status. The
            // COMPLETED preview relies on this to show its photos.
            Spacer(Modifier.height(4.dp))
        }

        // 5. Блок + Добавить фото — показываем если есть photoAttachmentConfig,
        //    задача не завершена и не новая, и для подзадачи можно добавить
        //    фото (maxCount > 0).
        if (subtask.photoAttachmentConfig != null &&
            !taskFinished && !isTaskNew &&
            subtask.photoAttachmentConfig.maxCount > 0
        ) {
            // The non-null check in the condition above lets config be passed without a null
            // assertion. A config with maxCount 0 hides this block entirely, even in an active
            // task.
            PhotoAttachmentBlock(
                config = subtask.photoAttachmentConfig,
                onAttachClick = { onAttachPhotoClick(subtask.id) },
            )
            // The add-photo block is independent of subtask status. It can appear for a COMPLETED
            // or CANNOT_COMPLETE subtask as long as the config allows photos and the task flags
            // are false.
            Spacer(Modifier.height(4.dp))
        }

        // 6. Кнопки действий — только для активных подзадач
        if (!taskFinished && !isTaskNew &&
            (subtask.status == SubtaskStatus.PENDING ||
                    subtask.status == SubtaskStatus.IN_PROGRESS)
        ) {
            // Кнопка завершения активна, если config == null
            // или если currentCount совпадает с maxCount.
            val allNecessaryPhotosLoaded = subtask.photoAttachmentConfig?.maxCount == subtask.photoAttachmentConfig?.currentCount

            // The equality check on the nullable counts gives these results: config null gives
            // null == null, so the button is enabled; maxCount 3 with currentCount 2 disables it;
            // 3 of 3 enables it. A config with maxCount 0 and currentCount 0 also enables it, even
            // though no add-photo block is shown. The complete button is always requested as
            // visible.
            SubtaskActions(
                onCompleteClick = { onCompleteClick(subtask.id) },
                onCompleteVisible = true,
                onCannotCompleteClick = { onCannotCompleteClick(subtask.id) },
                completeEnabled = allNecessaryPhotosLoaded,
            )
            // This Spacer is the last child, so it adds 4dp plus one m4 gap above the column's m4
            // bottom padding.
            Spacer(Modifier.height(4.dp))
        }
    }
}

// ── Previews ─────────────────────────────────────────────────────────────────

@Preview(name = "PENDING — подсказки", showBackground = true)
@Composable
private fun ContentPendingHintsPreview() {
    HaloTheme {
    }
}

/**
 * No taskFinished or isTaskNew is passed, so both stay false. For this PENDING subtask with a
 * config, the action buttons render, and the add-photo block renders when the config's maxCount is
 * above zero.
 */
@Preview(name = "PENDING — заглушка", showBackground = true)
@Composable
private fun ContentPendingAttachPreview() {
    SubtaskContent(
        subtask = SubtaskModel(
            id = "2",
            number = 2,
            title = "Оформить стойку",
            description = parseMarkup("Разместить временно вместо постоянного «Любите быстро подниматься»."),
            status = SubtaskStatus.PENDING,
            photoAttachmentConfig = PhotoAttachmentConfig(1),
        ),
        onCompleteClick = {},
        onCannotCompleteClick = {},
        onAttachPhotoClick = {},
        onDeleteAttachedPhotoClick = { _, _ -> },
        modifier = Modifier.padding(horizontal = HaloTheme.spacings.m4),
    )
}

/**
 * An IN_PROGRESS subtask with hints and a comment. With both flags false, the comment delete
 * button and the action buttons are shown.
 */
@Preview(name = "IN_PROGRESS — подсказки + комментарий", showBackground = true)
@Composable
private fun ContentInProgressPreview() {
    SubtaskContent(
        subtask = SubtaskModel(
            id = "1",
            number = 1,
            title = "Распечатать плакат",
            description = parseMarkup("Плакат размещается временно вместо постоянного."),
            status = SubtaskStatus.IN_PROGRESS,
            photoHints = hints,
            comment = CommentUiModel(
                types = CommentBlockTypes.Comment,
                text = "Комменатрий по задаче",
                timeStamp = "10:30, 04 март"
            )
        ),
        onCompleteClick = {},
        onCannotCompleteClick = {},
        onAttachPhotoClick = {},
        onDeleteAttachedPhotoClick = { _, _ -> },
        modifier = Modifier.padding(horizontal = HaloTheme.spacings.m4),
    )
}

/**
 * Status COMPLETED fails the PENDING/IN_PROGRESS check, so no action buttons are drawn. The two
 * attached photos still appear, because that section checks only the list.
 */
@Preview(name = "COMPLETED — прикреплённые фото", showBackground = true)
@Composable
private fun ContentCompletedPreview() {
    SubtaskContent(
        subtask = SubtaskModel(
            id = "2",
            number = 2,
            title = "Оформить стойку",
            description = parseMarkup("Разместить временно."),
            status = SubtaskStatus.COMPLETED,
            attachedPhotos = attached,
        ),
        onCompleteClick = {},
        onCannotCompleteClick = {},
        onAttachPhotoClick = {},
        onDeleteAttachedPhotoClick = { _, _ -> },
        modifier = Modifier.padding(horizontal = HaloTheme.spacings.m4),
    )
}

/**
 * CANNOT_COMPLETE also fails the status check, so only the description and the comment are shown.
 * The comment keeps its delete button, since that button depends on the task flags and not on the
 * subtask status.
 */
@Preview(name = "CANNOT_COMPLETE — заблокировано", showBackground = true)
@Composable
private fun ContentCannotCompletePreview() {
    SubtaskContent(
        subtask = SubtaskModel(
            id = "3",
            number = 3,
            title = "Разместить POSM на информационной доске",
            description = parseMarkup("Плакат размещается временно."),
            status = SubtaskStatus.CANNOT_COMPLETE,
            comment = CommentUiModel(
                types = CommentBlockTypes.Comment,
                text = "Комменатрий по задаче",
                timeStamp = "10:30, 04 март"
            )
        ),
        onCompleteClick = {},
        onCannotCompleteClick = {},
        onAttachPhotoClick = {},
        onDeleteAttachedPhotoClick = { _, _ -> },
        modifier = Modifier.padding(horizontal = HaloTheme.spacings.m4),
    )
}
