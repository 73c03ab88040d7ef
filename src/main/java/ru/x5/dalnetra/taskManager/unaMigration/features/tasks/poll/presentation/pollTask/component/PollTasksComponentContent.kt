/*
 * Renders the poll task screen for a PollTasksComponent by reading its UI state and showing a
 * full-screen loader wrapped around a task scaffold, which holds header actions, a footer and the
 * poll content. Each callback handed to the scaffold, footer or content posts an Intent to the
 * component, so decisions about navigation, answers and task transitions stay outside these
 * composables. The footer's enabled flag is the one rule computed here. A back handler is
 * registered when the content enters composition and disabled when it leaves.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__answer_all_questions
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__poll_may_be_completed
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__questions_answered_count

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentDataTask
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.scaffold.BackdropValue
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.scaffold.rememberLegacyBackdropScaffoldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components.TaskFooterBar
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.scaffold.TaskScaffold
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.scaffold.rememberTaskScaffoldState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component.PollTasksComponent.Intent

// Task states for which the backdrop starts revealed
private val revealStates = listOf(UiTaskState.COMPLETED, UiTaskState.READY, UiTaskState.IMPOSSIBLE)

/**
 * Extension on the component, so the component and its postIntent are reachable as the receiver,
 * while ScreenMviComponentContent supplies uiState and messageHostState to the nested lambdas.
 */
@Composable
fun PollTasksComponent.Content(modifier: Modifier = Modifier) {
    // Keeps an explicit reference to the component, because inside the nested scope lambdas below
    // a bare this would point at that scope rather than at the component.
    val component = this
    ScreenMviComponentContent {
        // Delegated read of uiState, so this block recomposes whenever the component publishes a
        // new State.
        val state by uiState
        val focusManager = LocalSoftwareKeyboardController.current
        // Remembered per component, so the handler registered below is one stable lambda instead
        // of a new instance on every recomposition.
        val onBackPressedHandler = remember(component) {
            { component.postIntent(Intent.BackClick) }
        }
        // Keyed on the component: the handler is registered on entering composition and
        // re-registered if the component instance changes. On dispose it is only disabled, not
        // removed, which stops back presses from reaching a screen that is no longer shown.
        DisposableEffect(component) {
            component.registerBackHandler(onBack = onBackPressedHandler)
            onDispose { component.updateBackHandler(isEnabled = false) }
        }

        // The loading flag and the whole scaffold are both handed to the loader, so the scaffold
        // is built inside its content block.
        LegacyFullScreenLoader(
            state.isLoading
        ) {
            // The initial backdrop position follows the task state, for example COMPLETED, READY
            // or IMPOSSIBLE give Revealed, while PROGRESS gives Concealed. A null taskInfo makes
            // the `in` check test null against the list, which is false and therefore also gives
            // Concealed.
            val backdropState = rememberLegacyBackdropScaffoldState(
                if (state.taskInfo?.state in revealStates) BackdropValue.Revealed else BackdropValue.Concealed
            )
            // Joins the screen's message host with the backdrop state so the scaffold can show
            // messages and move the backdrop through one state object.
            val scaffoldState = rememberTaskScaffoldState(
                uiMessageHostState = messageHostState,
                backdropScaffoldState = backdropState
            )
            TaskScaffold(
                taskScaffoldState = scaffoldState,
                taskInfo = state.taskInfo,
                onBackClick = remember(focusManager, component) {
                    {
                        // The keyboard is hidden before navigating away so it does not stay open
                        // over the next screen; with no keyboard controller the safe call does
                        // nothing.
                        focusManager?.hide()
                        component.postIntent(Intent.BackClick)
                    }
                },
                onInstructionClick = remember(uiState, focusManager, component) {
                    {
                        // The check runs at click time against the delegated state, so a task
                        // without an instruction ignores the click and leaves the keyboard open.
                        // The lambda is also keyed on uiState, the State holder, so it is not
                        // recreated on every emitted value.
                        if (state.taskInfo?.instruction != null) {
                            focusManager?.hide()
                            component.postIntent(Intent.InstructionClick)
                        }
                    }
                },
                onExecutorClick = remember(focusManager, component) {
                    {
                        // Same keyboard hiding as the back action, applied before the executor
                        // intent is posted.
                        focusManager?.hide()
                        component.postIntent(Intent.ExecutorClick)
                    }
                },
                onReassignClick = remember(focusManager, component) {
                    {
                        // Same keyboard hiding, applied before the reassignment intent is posted.
                        focusManager?.hide()
                        component.postIntent(Intent.ReassignClick)
                    }
                },
                taskFooter = {
                    val state by uiState
                    PollTaskFooter(
                        state = state,
                        onStartClick = remember(component) {
                            { component.postIntent(Intent.StartClick) }
                        },
                        onBringBackClick = remember(component) {
                            { component.postIntent(Intent.BringBackClick) }
                        },
                        onCompleteClick = remember(component) {
                            { component.postIntent(Intent.CompleteClick) }
                        },
                    )
                },
                taskContent = {
                    PollTaskContent(
                        modifier = Modifier.fillMaxSize(),
                        state = uiState.value,
                        onAttachmentClick = remember(component) {
                            { attachment: UiAttachmentItemData ->
                                component.postIntent(Intent.AttachmentClick(attachmentId = attachment.attachmentId))
                            }
                        },
                        onAttachmentPrintClick = remember(component) {
                            { attachment: UiAttachmentItemData ->
                                component.postIntent(Intent.PrintAttachmentClick(attachmentId = attachment.attachmentId))
                            }
                        },
                        onCommentButtonClick = remember(component) {
                            { commentEditMode: UiCommentData?, parentItem: UiCommentParentDataTask ->
                                component.postIntent(Intent.CommentClick(commentEditMode, parentItem))
                            }
                        },
                        scrolledToRequirements = remember(component) {
                            { component.postIntent(Intent.ScrolledToRequirements) }
                        },
                        questionFocused = remember(component) {
                            { component.postIntent(Intent.QuestionFocused) }
                        },
                        taskPhotoClick = remember(component) {
                            { component.postIntent(Intent.TaskPhotoClick(it)) }
                        },
                        photoClick = remember(component) {
                            { component.postIntent(Intent.TaskPhotoClick(it)) }
                        },
                        questionPhotoClick = remember(component) {
                            { component.postIntent(Intent.QuestionPhotoClick(it)) }
                        },
                        commentPhotoClick = remember(component) {
                            { component.postIntent(Intent.CommentPhotoClick(it)) }
                        },
                        deleteClick = remember(component) {
                            { component.postIntent(Intent.CommentDeleteClick(it)) }
                        },
                        answerChange = remember(component) {
                            { questionId, answerId ->
                                component.postIntent(Intent.AnswerChange(questionId, answerId))
                            }
                        },
                        rankChange = remember(component) {
                            { questionId, answerId ->
                                component.postIntent(Intent.AnswerChange(questionId, answerId))
                            }
                        },
                        answerTextChange = remember(component) {
                            { questionId, answerId, text ->
                                component.postIntent(Intent.AnswerTextChange(questionId, answerId, text))
                            }
                        }
                    )
                }
            )
        }
    }
}

/**
 * Builds the footer from a State snapshot: a progress summary in the collapsed row, the start,
 * bring-back and complete callbacks, and an enabled flag derived from the answered count.
 */
@Composable
private fun PollTaskFooter(
    state: PollTasksComponent.State,
    onStartClick: () -> Unit,
    onBringBackClick: () -> Unit,
    onCompleteClick: () -> Unit,
) {
    // Completion is gated only while the task is in PROGRESS, for example 3 of 5 answered gives
    // false and 5 of 5 gives true. Any other state, or a null taskInfo, gives true. A poll with
    // zero questions and zero answers counts as fully answered, so it also gives true.
    val isCompleteButtonEnabled = if (state.taskInfo?.state == UiTaskState.PROGRESS) {
        state.answeredQuestionCount == state.questions.size
    } else {
        true
    }
    // Task state, priority and the user's role are passed as nullable values, so a missing task or
    // user reaches the footer bar as null rather than being filtered out here.
    TaskFooterBar(
        taskState = state.taskInfo?.state,
        taskPriority = state.taskInfo?.priority,
        userRole = state.user?.role,
        isEnabled = isCompleteButtonEnabled,
        collapsedRowContent = {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                horizontalAlignment = Alignment.Start,
                content = {
                    Text(
                        text = stringResource(
                            Res.string.features_tasks_poll__questions_answered_count,
                            state.answeredQuestionCount,
                            state.questions.size
                        ),
                        style = HaloTheme.typography.bodyMedium
                    )
                    Text(
                        text = if (isCompleteButtonEnabled) {
                            // Shown whenever the enabled flag is true, which includes every
                            // non-PROGRESS state, not only a fully answered poll.
                            stringResource(Res.string.features_tasks_poll__poll_may_be_completed)
                        } else {
                            // Shown only in PROGRESS while at least one question is still
                            // unanswered, matching the disabled footer.
                            stringResource(Res.string.features_tasks_poll__answer_all_questions)
                        },
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodySmall
                    )
                }
            )
            Spacer(Modifier.width(HaloTheme.spacings.m8))
        },
        policy = remember { PollTaskFooterBarPolicy() },
        onStart = onStartClick,
        onBringBack = onBringBackClick,
        onComplete = onCompleteClick
    )
}
