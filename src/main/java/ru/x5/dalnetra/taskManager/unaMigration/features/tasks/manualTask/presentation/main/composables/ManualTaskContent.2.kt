package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__ellipsis
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__to_comment_task
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentButton
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentDataTask
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model.UiProductFilter
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData

private fun openAttachmentClick(
    onIntent: (Intent) -> Unit,
    attachment: UiAttachmentItemData,
) {
    onIntent(Intent.OpenAttachment(attachment.attachmentId))
}

private fun printAttachmentClick(
    onIntent: (Intent) -> Unit,
    attachment: UiAttachmentItemData,
) {
    // Printing needs the name, path, url, MIME type and type as well as the id, while opening
    // passes only the id.
    onIntent(
        Intent.PrintAttachmentClick(
            attachmentId = attachment.attachmentId,
            attachmentName = attachment.fileName,
            attachmentPath = attachment.path,
            attachmentUrl = attachment.url,
            mimeType = attachment.mimeType,
            attachmentType = attachment.type,
        )
    )
}

private fun productFilterClick(
    onIntent: (Intent) -> Unit,
    productFilter: UiProductFilter,
) {
    // Only the filter's type goes into the intent.
    onIntent(Intent.ProductFilterSelected(productFilter.type))
}

@Composable
private fun LazyItemScope.commentButtonItem(
    showComments: Boolean,
    uiState: ManualTaskComponent.State,
    onCommentButtonClick: (UiCommentData?, UiCommentParentDataTask) -> Unit,
    showStickyCommentButton: State<Boolean>,
) {
    // The button renders only when comments are enabled and at least one comment exists; while the
    // sticky button is shown it is faded by alpha instead of removed, so it keeps its height in
    // the list.
    if (showComments && uiState.comments.isNotEmpty()) {
        // Hidden while the sticky comment button is shown
        CommentButton(
            uiState = uiState,
            onCommentButtonClick = onCommentButtonClick,
            modifier = Modifier.alpha(if (!showStickyCommentButton.value) 1f else 0f),
            showTopDivider = false,
            showBottomDivider = true,
        )
    }
}

@Composable
private fun LazyItemScope.navBarSpacerItem(
    showComments: Boolean,
    navBarHeight: Dp,
    showStickyCommentButton: State<Boolean>,
) {
    // Reserves room for the sticky comment button so it doesn't cover the last item; the nav bar
    // spacer below is always added.
    if (showComments && showStickyCommentButton.value) {
        Spacer(Modifier.height(COMMENT_BUTTON_HEIGHT))
    }
    Spacer(Modifier.height(navBarHeight))
}

@Composable
private fun CommentButton(
    uiState: ManualTaskComponent.State,
    onCommentButtonClick: (UiCommentData?, UiCommentParentDataTask) -> Unit,
    modifier: Modifier = Modifier,
    showTopDivider: Boolean = false,
    showBottomDivider: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (showTopDivider) {
            LegacyContentDivider()
        }

        val userPhoto = uiState.user.userPhoto
        val fullName = uiState.user.fullName
        // The label is the comment text with the separate ellipsis string appended.
        val commentButtonLabel = stringResource(Res.string.features_manual_task__to_comment_task) +
                stringResource(Res.string.features_manual_task__ellipsis)
        // Keyed on both the state and the callback, so the click lambda is rebuilt only when one
        // of them changes and a stale state is never captured.
        val onClick = remember(uiState, onCommentButtonClick) {
            {
                commentButtonClick(uiState, onCommentButtonClick)
            }
        }

        CommentButton(
            userPhoto,
            fullName,
            null,
            null,
            commentButtonLabel,
            onClick,
        )

        if (showBottomDivider) {
            LegacyContentDivider()
        }
    }
}

// Does nothing while the task info is not loaded
private fun commentButtonClick(
    uiState: ManualTaskComponent.State,
    onCommentButtonClick: (UiCommentData?, UiCommentParentDataTask) -> Unit,
) {
    val taskInfo: UiTaskInfo = uiState.taskInfo ?: return

    onCommentButtonClick(
        null,
        UiCommentParentDataTask(
            id = taskInfo.id,
            name = taskInfo.name,
            type = taskInfo.type.name,
            state = taskInfo.state,
            priority = taskInfo.priority,
        )
    )
}

@Preview
@Composable
private fun PreviewManualTaskContent() {
    val state = ManualTaskComponent.State.DEFAULT_STATE
    // Remembered no-op handlers keep the preview from creating new lambdas on every recomposition.
    val onIntent = remember { { _: Intent -> } }
    val onCommentButtonClick = remember { { _: UiCommentData?, _: UiCommentParentDataTask -> } }

    ManualTaskContent(
        uiState = state,
        onIntent = onIntent,
        onCommentButtonClick = onCommentButtonClick,
    )
}
