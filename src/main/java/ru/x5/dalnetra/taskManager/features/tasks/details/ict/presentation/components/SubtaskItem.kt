/*
 * Renders one collapsible subtask card: a header that is always shown, and a body that animates
 * open or closed according to the caller's isExpanded flag. The composable holds no expansion
 * state of its own. A tap on the card calls onToggleExpand, and the caller must flip isExpanded
 * for the body to change. All action callbacks and flags pass unchanged to SubtaskContent. The
 * preview data at the top builds one pending subtask, and the later previews derive their variants
 * from it with copy.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.markup.html.parseMarkup
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.AttachedPhoto
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoHint
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskModel
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskStatus

/**
 * Hint photos attached to the base preview subtask, so each preview shows the same four hints.
 */
private val previewHints = listOf(
    PhotoHint("h1", "https://placehold.co/80x80/AAAAAA/FFFFFF.png"),
    PhotoHint("h2", "https://placehold.co/80x80/888888/FFFFFF.png"),
    PhotoHint("h3", "https://placehold.co/80x80/888888/FFFFFF.png"),
    PhotoHint("h4", "https://placehold.co/80x80/888888/FFFFFF.png"),
)

/**
 * Single attached photo shared by the completed and pending-with-attachment previews.
 */
private val previewAttached = listOf(
    AttachedPhoto("p1", "https://placehold.co/48x48/AAAAAA/FFFFFF.png", "12345678442368.png", 3072L),
)

/**
 * Shared base for all three previews; the description goes through parseMarkup first, so the model
 * holds the parsed form rather than the raw string, and editing this value changes every preview.
 */
private val basePendingSubtask = SubtaskModel(
    id = "1",
    number = 1,
    title = "Распечатать плакат и разместить в тамбуре",
    description = parseMarkup(
        "Плакат размещается временно вместо постоянного «Любите быстро подниматься» " +
        "по карьерной лестнице? Срок — до 7 апреля."
    ),
    status = SubtaskStatus.PENDING,
    photoHints = previewHints,
)

/**
 * Only the first six parameters are required; the other callbacks default to no-ops, while
 * onImageClick and onLinkClick default to null and are forwarded as null. The taskFinished and
 * isTaskNew flags are only passed down.
 */
@Composable
internal fun SubtaskItem(
    subtask: SubtaskModel,
    isExpanded: Boolean,
    onToggleExpand: () -> Unit,
    onCompleteClick: (subtaskId: String) -> Unit,
    onCannotCompleteClick: (subtaskId: String) -> Unit,
    onAttachPhotoClick: (subtaskId: String) -> Unit,
    onDeleteAttachedPhotoClick: (subtaskId: String, photoId: String) -> Unit = { _, _ -> },
    onDeleteCommentClick: (subtaskId: String) -> Unit = {},
    onPhotoHintClick: (photo: PhotoHint, subtaskId: String) -> Unit = { _, _ -> },
    onAttachedPhotoClick: (photo: AttachedPhoto, subtaskId: String) -> Unit = { _, _ -> },
    taskFinished: Boolean = false,
    isTaskNew: Boolean = false,
    onImageClick: ((imageUrl: String, imagesId: Int) -> Unit)? = null,
    onLinkClick: ((url: String) -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here: padding comes first, so the outer margin is neither clipped nor
    // clickable. Clip precedes clickable, so the press indication stays inside the rounded shape,
    // and the background is drawn with the same large shape.
    Column(
        modifier = modifier
            .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8)
            .clip(HaloTheme.shapes.large)
            .clickable(onClick = onToggleExpand)
            .background(
                color = HaloTheme.colors.surfaceContainer,
                shape = HaloTheme.shapes.large,
            ),
    ) {
        // The header sits outside AnimatedVisibility, so it stays composed in both states; it and
        // the body share the same m4 horizontal inset inside the card.
        SubtaskHeader(
            number = subtask.number,
            title = subtask.title,
            status = subtask.status,
            isExpanded = isExpanded,
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m4),
        )

        // The body is composed only while visible; switching isExpanded to false plays
        // shrinkVertically before the content leaves composition.
        AnimatedVisibility(
            visible = isExpanded,
            enter = expandVertically(),
            exit = shrinkVertically(),
        ) {
            // The body lies inside the clickable card, so taps on its non-interactive areas also
            // reach onToggleExpand, while its own clickable elements handle their taps themselves.
            SubtaskContent(
                subtask = subtask,
                onCompleteClick = onCompleteClick,
                onCannotCompleteClick = onCannotCompleteClick,
                onAttachPhotoClick = onAttachPhotoClick,
                onDeleteAttachedPhotoClick = onDeleteAttachedPhotoClick,
                onDeleteCommentClick = onDeleteCommentClick,
                onPhotoHintClick = onPhotoHintClick,
                onAttachedPhotoClick = onAttachedPhotoClick,
                taskFinished = taskFinished,
                isTaskNew = isTaskNew,
                onImageClick = onImageClick,
                onLinkClick = onLinkClick,
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m4),
            )
        }
    }
}

// region ── Previews ──────────────────────────────────────────────────────────

@Preview(name = "Превью айтема — PENDING (развёрнут)", showBackground = true)
@Composable
private fun ItemPendingExpandedPreview() {
    HaloTheme {
        // Expanded pending state with only the required callbacks, so every optional callback
        // keeps its default.
        SubtaskItem(
            subtask = basePendingSubtask,
            isExpanded = true,
            onToggleExpand = {},
            onCompleteClick = {},
            onCannotCompleteClick = {},
            onAttachPhotoClick = {},
        )
    }
}

@Preview(name = "Превью айтема — COMPLETED с фото", showBackground = true)
@Composable
private fun ItemCompletedExpandedPreview() {
    HaloTheme {
        // Same subtask switched to COMPLETED, with the shared attached photo added.
        SubtaskItem(
            subtask = basePendingSubtask.copy(
                status = SubtaskStatus.COMPLETED,
                attachedPhotos = previewAttached,
            ),
            isExpanded = true,
            onToggleExpand = {},
            onCompleteClick = {},
            onCannotCompleteClick = {},
            onAttachPhotoClick = {},
        )
    }
}

@Preview(name = "Превью айтема — PENDING с вложением (пиктограммы)", showBackground = true)
@Composable
private fun ItemPendingWithAttachPreview() {
    HaloTheme {
        // Differs from the completed preview only in status, which lets the two attachment
        // renderings be compared side by side.
        SubtaskItem(
            subtask = basePendingSubtask.copy(
                status = SubtaskStatus.PENDING,
                attachedPhotos = previewAttached,
            ),
            isExpanded = true,
            onToggleExpand = {},
            onCompleteClick = {},
            onCannotCompleteClick = {},
            onAttachPhotoClick = {},
        )
    }
}

// endregion
