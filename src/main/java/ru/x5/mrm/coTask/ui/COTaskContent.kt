/*
 * Renders the comment entry row of a task screen and turns a tap on it into a comment request for
 * the current task. It also holds small readers over Compose state and a helper that posts a
 * product filter selection to the view model. The lazy item reads a nullable flag and shows the
 * button, with a bottom divider, only when that flag is false. CommentButton gathers the user's
 * photo, names and hint text for the shared button, and its click passes the task's details to the
 * callback.
 */
package ru.x5.mrm.coTask.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.comments.ui.compose.CommentButton
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentDataTask
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.coTask.ui.model.COTaskUIEvent
import ru.x5.mrm.coTask.ui.model.COTaskUIState
import ru.x5.mrm.coTask.ui.model.UiProductFilter
import ru.x5.mrm.resources.R

/**
 * Reader and writer pair for a highlighted product id kept in MutableState, where null stands for
 * no highlight.
 */
fun MutableState<String?>.readHighlightProductId() = value
fun MutableState<String?>.writeHighlightProductId(value: String?) { this.value = value }

// region Show divider/button states reader
private fun State<Boolean>.readShowProductHeaderDivider() = value
private fun State<Boolean>.readShowProductFiltersDivider() = value
private fun State<Boolean>.readShowCommentHeaderDivider() = value
private fun State<Boolean?>.readShowStickyCommentButton() = value
// endregion

internal fun BaseScreenViewModelInterface<COTaskUIEvent, COTaskUIState>.onProductFilterSelected(
    productFilter: UiProductFilter
) {
    // Only the filter's type goes into the event, not the whole UiProductFilter.
    val event = COTaskUIEvent.ProductFilterSelected(productFilter.type)
    postEvent(event)
}

// region Lazy items
@Composable
private fun LazyItemScope.stickyCommentButtonItem(
    uiState: COTaskUIState,
    onCommentButtonClick: (UiCommentData?, UiCommentParentData?) -> Unit,
    showStickyCommentButton: State<Boolean?>,
) {
    // Both null and true render nothing, so the inline button appears only when the value is
    // exactly false.
    showStickyCommentButton.readShowStickyCommentButton()?.let { show ->
        if (show.not()) {
            CommentButton(
                uiState = uiState,
                onCommentButtonClick = onCommentButtonClick,
                showBottomDivider = true
            )
        }
    }
}
// endregion

@Composable
internal fun CommentButton(
    uiState: COTaskUIState,
    onCommentButtonClick: (UiCommentData?, UiCommentParentData?) -> Unit,
    modifier: Modifier = Modifier,
    showTopDivider: Boolean = false,
    showBottomDivider: Boolean = false
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        if (showTopDivider) {
            ContentDivider()
        }
        val userPhotoUrl = uiState.user.userPhoto
        val username = uiState.user.username
        val firstName = uiState.user.firstName
        val lastName = uiState.user.lastName
        // The two strings are joined directly, with no separator between them.
        val comment = stringResource(R.string.to_comment_task) + stringResource(R.string.ellipsis)
        // Keyed on uiState and the callback, so the same lambda instance is reused until one of
        // them changes.
        val commentButtonClick = remember(uiState, onCommentButtonClick) {
            { commentButtonClick(uiState, onCommentButtonClick) }
        }
        // Resolves to the imported CommentButton overload that takes user fields, so this is not a
        // recursive call.
        CommentButton(
            userPhotoUrl = userPhotoUrl,
            username = username,
            firstName = firstName,
            lastName = lastName,
            hintText = comment,
            onClick = commentButtonClick
        )
        if (showBottomDivider) {
            ContentDivider()
        }
    }
}

internal fun commentButtonClick(
    uiState: COTaskUIState,
    onCommentButtonClick: (UiCommentData?, UiCommentParentData?) -> Unit
) {
    // When taskInfo is null the tap is silently ignored.
    uiState.taskInfo?.let {
        // Passes null as the comment data and a task record as the parent.
        onCommentButtonClick.invoke(
            null,
            UiCommentParentDataTask(
                id = it.id,
                taskName = it.name,
                taskTypeDescription = it.type.name,
                state = it.state,
                priority = it.priority
            )
        )
    }
}
