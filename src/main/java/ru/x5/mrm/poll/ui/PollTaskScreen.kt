package ru.x5.mrm.poll.ui

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.comments.ui.compose.CommentDialog
import ru.x5.mrm.comments.ui.compose.CommentDialogState
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentDataTask
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.permission.PermissionsRequestState
import ru.x5.mrm.poll.ui.model.PollTaskUIEvent
import ru.x5.mrm.poll.ui.model.PollTaskUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.common.ui.components.TaskFooterBar
import ru.x5.mrm.task.common.ui.model.UiTaskState

private val revealStates = listOf(
    UiTaskState.COMPLETED,
    UiTaskState.READY,
    UiTaskState.IMPOSSIBLE,
)

@Composable
private fun PollTaskCommentDialog(taskCommentDialogState: CommentDialogState<UiCommentParentDataTask>) {
    // The trailing content lambda is left empty, so the dialog shows only what CommentDialog
    // itself provides.
    CommentDialog(state = taskCommentDialogState) { }
}

@Composable
private fun PollTaskFooter(
    state: PollTaskUIState,
    viewModel: BaseScreenViewModelInterface<PollTaskUIEvent, PollTaskUIState>
) {
    // Outside of PROGRESS the poll is treated as completed
    val isAllQuestionReveal: Boolean = if (state.taskInfo?.state == UiTaskState.PROGRESS) {
        // With no questions, 0 == 0, so the poll counts as fully answered. With 3 of 5 answered,
        // the "answer all" hint shows and isCanStartTask is false.
        state.answeredQuestionCount == state.questions.size
    } else true
    TaskFooterBar(
        taskState = state.taskInfo?.state,
        taskPriority = state.taskInfo?.priority,
        role = state.user?.role,
        footerText = {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
                horizontalAlignment = Alignment.Start
            ) {
                // Shows answered versus total, for example 3 and 5. It is built on each
                // recomposition from the current state.
                val progressText =
                    stringResource(R.string.questions_answered_count, state.answeredQuestionCount, state.questions.size)
                val sub = if (isAllQuestionReveal) {
                    stringResource(R.string.poll_may_be_completed)
                } else {
                    stringResource(R.string.answer_all_questions)
                }
                Text(
                    text = progressText,
                    style = AppTheme.typography.body2,
                )
                Text(
                    text = sub,
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.textSecondary,
                )
            }
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
        },
        customFooterBarPolicy = remember {
            // The policy is created once and kept across recompositions.
            PollTaskFooterBarPolicy()
        },
        isCanStartTask = isAllQuestionReveal,
        onStartClick = remember(viewModel) {
            {
                viewModel.postEvent(PollTaskUIEvent.StartClick)
            }
        },
        onBringBackClick = remember(viewModel) {
            {
                viewModel.postEvent(PollTaskUIEvent.BringBackClick)
            }
        },
        onCompleteClick = remember(viewModel) {
            {
                viewModel.postEvent(PollTaskUIEvent.CompleteClick)
            }
        },
    )
}

private fun onAttachmentClick(
    state: PermissionsRequestState,
    onNonGranted: (List<String>) -> Unit,
    onAllGranted: () -> Unit
) {
    // On API 30 (R) and above, no runtime permission request is made and the attachment flow
    // starts at once.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        onAllGranted()
    } else {
        state.requestPermissions(
            onRequestResult = { result ->
                val nonGrantedList = result.filterNot { it.value }.keys.toList()
                if (nonGrantedList.isNotEmpty()) {
                    // This is called only when at least one permission was denied, and it lists
                    // just the denied ones.
                    onNonGranted(nonGrantedList)
                }
            }
        ) {
            // This lambda is the path taken when every requested permission is granted.
            onAllGranted()
        }
    }
}
