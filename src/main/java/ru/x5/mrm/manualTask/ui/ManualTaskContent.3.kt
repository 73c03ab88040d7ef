package ru.x5.mrm.manualTask.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.comments.ui.compose.CommentButton
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentDataTask
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.manualTask.ui.model.ManualTaskUIEvent
import ru.x5.mrm.manualTask.ui.model.ManualTaskUIState
import ru.x5.mrm.manualTask.ui.model.UiProductFilter
import ru.x5.mrm.resources.R

@Composable
private fun LazyItemScope.StickyCommentItem(
    uiState: ManualTaskUIState,
    onCommentButtonClick: (UiCommentData?, UiCommentParentData) -> Unit,
    showStickyCommentButton: State<Boolean?>
) {
    // The inline comment button is shown only while the sticky one is known to be hidden
    when (showStickyCommentButton.value) {
        // Null visibility is treated like true, so nothing is drawn until the sticky button's
        // state is known.
        null -> return
        true -> return
        false -> CommentButton(
            uiState = uiState,
            onCommentButtonClick = onCommentButtonClick,
            showBottomDivider = true
        )
    }
}

/**
 * Wraps the shared comment button with optional dividers above and below; both are off unless the
 * caller asks.
 */
@Composable
private fun CommentButton(
    uiState: ManualTaskUIState,
    onCommentButtonClick: (UiCommentData?, UiCommentParentData) -> Unit,
    modifier: Modifier = Modifier,
    showTopDivider: Boolean = false,
    showBottomDivider: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showTopDivider) ContentDivider()
        // Six positional arguments cannot match this wrapper's parameters, so this calls the
        // imported CommentButton and does not recurse.
        CommentButton(
            uiState.user.userPhoto,
            uiState.user.fullName,
            null,
            null,
            stringResource(R.string.to_comment_task) + stringResource(R.string.ellipsis),
            { commentButtonClick(uiState, onCommentButtonClick) },
        )
        if (showBottomDivider) ContentDivider()
    }
}

private fun commentButtonClick(
    uiState: ManualTaskUIState,
    onCommentButtonClick: (UiCommentData?, UiCommentParentData) -> Unit
) {
    // Without taskInfo the click is dropped, since the parent data for the comment is built from
    // it.
    uiState.taskInfo?.let {
        onCommentButtonClick(
            null,
            UiCommentParentDataTask(
                it.id,
                it.name,
                it.type.name,
                it.state,
                it.priority
            )
        )
    }
}

private fun onProductFilterSelected(
    viewModel: BaseScreenViewModelInterface,
    productFilter: UiProductFilter
) {
    // Only the filter's type is sent, not the whole UiProductFilter.
    viewModel.postEvent(ManualTaskUIEvent.ProductFilterSelected(productFilter.type))
}
