package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import evmebex.features.tasks.details.co.presentation.generated.resources.Res
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_ellipsis
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_to_comment_task
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentButton
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentDataTask
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiProductFilter

// Accessors for the state delegates held by COTaskContent.

private fun MutableState<String>.getHighlightProductId(): String {
    return this.value
}

private fun MutableState<String>.setHighlightProductId(value: String) {
    this.value = value
}

private val State<Boolean>.isShowStickyCommentButton: Boolean
    get() {
        return this.value
    }

private val State<Boolean>.isShowProductHeaderDivider: Boolean
    get() {
        return this.value
    }

private val State<Boolean>.isShowProductFiltersDivider: Boolean
    get() {
        return this.value
    }

private val State<Boolean>.isShowCommentHeaderDivider: Boolean
    get() {
        return this.value
    }

private fun productFilterSelected(
    postIntent: (COTaskComponent.Intent) -> Unit,
    productFilter: UiProductFilter
) {
    // Only the filter's type is sent with the intent.
    postIntent(COTaskComponent.Intent.ProductFilterSelected(productFilter.type))
}

private fun LazyListScope.commentButtonItem(
    state: COTaskComponent.State,
    onCommentButtonClick: (UiCommentData?, UiCommentParentData?) -> Unit,
    showStickyCommentButtonDelegate: State<Boolean>
) {
    // The item is always added to the list, even with no comments; only its content is skipped, so
    // the list's item count does not depend on comments. Alpha 0 hides the button but keeps its
    // height, so rows below do not shift when the sticky copy appears.
    item {
        if (state.comments.isEmpty()) {
            return@item
        }

        // Hidden while the sticky copy of the button is shown.
        CommentButton(
            state = state,
            onCommentButtonClick = onCommentButtonClick,
            modifier = Modifier
                .alpha(if (showStickyCommentButtonDelegate.isShowStickyCommentButton) 0f else 1f),
            showBottomDivider = true
        )
    }
}

/**
 * Wraps the shared comment button with optional dividers above and below; by default neither is
 * drawn.
 */
@Composable
private fun CommentButton(
    state: COTaskComponent.State,
    onCommentButtonClick: (UiCommentData?, UiCommentParentData?) -> Unit,
    modifier: Modifier = Modifier,
    showTopDivider: Boolean = false,
    showBottomDivider: Boolean = false
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showTopDivider) LegacyContentDivider()

        // The label is the comment prompt followed by the ellipsis string.
        CommentButton(
            state.user?.userPhoto,
            state.user?.username,
            state.user?.firstName,
            state.user?.lastName,
            stringResource(Res.string.features_co_to_comment_task) + stringResource(Res.string.features_co_ellipsis),
            { commentButtonClick(state, onCommentButtonClick) }
        )

        if (showBottomDivider) LegacyContentDivider()
    }
}

private fun commentButtonClick(
    state: COTaskComponent.State,
    onCommentButtonClick: (UiCommentData?, UiCommentParentData?) -> Unit
) {
    // With no task info, a click does nothing. Inside apply, this.state is the task info's own
    // state, not the component state.
    state.taskInfo?.apply {
        // The comment data is null and the task is passed as the parent.
        onCommentButtonClick.invoke(
            null,
            UiCommentParentDataTask(
                id,
                name,
                type.name,
                this.state,
                priority
            )
        )
    }
}
