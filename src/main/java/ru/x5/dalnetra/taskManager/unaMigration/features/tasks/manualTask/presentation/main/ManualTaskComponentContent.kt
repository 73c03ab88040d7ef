/*
 * Renders the manual task screen from the component's MVI state and turns each user action into an
 * Intent posted back to the component. The Content extension takes the current state, the message
 * host and the component's postIntent and hands them to a private composable that builds the
 * layout. The layout is a full-screen loader around a TaskScaffold: header actions, a footer bar
 * whose buttons and policy depend on whether the task is an Aura task or an auto-closeable one,
 * and the task body from ManualTaskContent. The footer is enabled by the inverse of isLoading for
 * Aura tasks and by isPrimaryButtonEnabled for all others.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__complete
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__count_scan
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__go_to_oos_task
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__print
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__print_settings
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__ready_state
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentDataTask
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.scaffold.BackdropValue
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.scaffold.rememberLegacyBackdropScaffoldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components.TaskFooterBar
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components.TaskFooterBarPolicy
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.scaffold.TaskScaffold
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.scaffold.rememberTaskScaffoldState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent.Intent.BackClick
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent.Intent.BringBack
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent.Intent.Comment
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent.Intent.Complete
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent.Intent.ExecutorClick
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent.Intent.Instruction
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent.Intent.Pause
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent.Intent.PrintClick
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent.Intent.PrintSettingsClick
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent.Intent.ReassignClick
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent.Intent.Reject
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent.Intent.Resume
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent.Intent.ScanClick
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent.Intent.Start
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent.Intent.TakeTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.composables.ManualTaskContent

/**
 * Entry point for the component's UI; the state, the message host and the intent sink all come
 * from the ScreenMviComponentContent scope, so the inner composable receives everything as plain
 * parameters.
 */
@Composable
internal fun ManualTaskComponent.Content() {
    ScreenMviComponentContent(this) {
        val uiState = this.uiState.value
        val uiMessageHostState = messageHostState

        // The bound reference this@Content::postIntent is the single path by which every click
        // below reaches the component.
        ManualTaskComponentContent(
            uiState = uiState,
            uiMessageHostState = uiMessageHostState,
            onIntent = this@Content::postIntent,
        )
    }
}

/**
 * Builds the screen only from its three parameters, so the same state always yields the same
 * layout and callbacks.
 */
@Composable
private fun ManualTaskComponentContent(
    uiState: State,
    uiMessageHostState: AuraMessageHostState,
    onIntent: (Intent) -> Unit,
) {
    // The controller can be null, which is why every hide call below uses a safe call and still
    // posts its intent when there is no keyboard.
    val keyboard = LocalSoftwareKeyboardController.current

    // While isLoading is true the loader covers the screen; the scaffold and footer are still
    // built inside it.
    LegacyFullScreenLoader(visible = uiState.isLoading) {
        // The backdrop starts revealed for tasks in these states
        val showBackdrop = uiState.taskInfo?.state in arrayOf(
            UiTaskState.COMPLETED,
            UiTaskState.READY,
            UiTaskState.IMPOSSIBLE,
        )
        // Example: a task in READY gives showBackdrop true and an initially Revealed backdrop; a
        // null taskInfo makes the state null, which is not in the array, so the backdrop starts
        // Concealed.
        val state = rememberTaskScaffoldState(
            uiMessageHostState = uiMessageHostState,
            backdropScaffoldState = rememberLegacyBackdropScaffoldState(
                initialValue = if (showBackdrop) {
                    BackdropValue.Revealed
                } else {
                    BackdropValue.Concealed
                },
            ),
        )

        // The header callbacks hide the soft keyboard before posting their intent, so the keyboard
        // does not stay open over the next screen or dialog.
        TaskScaffold(
            taskScaffoldState = state,
            taskInfo = uiState.taskInfo,
            onBackClick = remember(keyboard, onIntent) {
                {
                    keyboard?.hide()
                    onIntent(BackClick)
                }
            },
            onInstructionClick = if (uiState.taskInfo?.instruction != null) {
                remember(keyboard, onIntent) {
                    {
                        keyboard?.hide()
                        onIntent(Instruction)
                    }
                }
            } else {
                null
            },
            onExecutorClick = if (uiState.isAuraTask) {
                null
            } else {
                remember(keyboard, onIntent) {
                    {
                        keyboard?.hide()
                        onIntent(ExecutorClick)
                    }
                }
            },
            onReassignClick = if (uiState.isAuraTask) {
                null
            } else {
                remember(keyboard, onIntent) {
                    {
                        keyboard?.hide()
                        onIntent(ReassignClick)
                    }
                }
            },
            taskFooter = {
                val footerPolicy = remember(
                    uiState.isAuraTask,
                    uiState.isAutoCloseableTask,
                ) {
                    // The branches are checked in order, so a task that is both an Aura task and
                    // auto-closeable gets AuraTaskFooterBarPolicy; the policy is rebuilt only when
                    // one of those two flags changes.
                    when {
                        uiState.isAuraTask -> AuraTaskFooterBarPolicy()
                        uiState.isAutoCloseableTask -> AutoCloseableTaskFooterBarPolicy()
                        else -> TaskFooterBarPolicy.Default
                    }
                }

                TaskFooterBar(
                    taskState = uiState.taskInfo?.state,
                    taskPriority = uiState.taskInfo?.priority,
                    userRole = uiState.user.role,
                    completeButtonText = if (uiState.requirements.review != null) {
                        // A non-null review requirement switches the complete button to the
                        // ready-state text; without one it reads as a plain complete action.
                        stringResource(Res.string.features_manual_task__ready_state)
                    } else {
                        stringResource(Res.string.features_manual_task__complete)
                    },
                    startButtonText = if (uiState.isAuraTask) {
                        // Only Aura tasks get their own start text; for every other task it is
                        // null.
                        stringResource(Res.string.features_manual_task__go_to_oos_task)
                    } else {
                        // Passing null here leaves the start button text to TaskFooterBar itself.
                        null
                    },
                    policy = footerPolicy,
                    isEnabled = if (uiState.isAuraTask) !uiState.isLoading else uiState.isPrimaryButtonEnabled,
                    isPauseAndRejectVisible = uiState.isPauseAndRejectButtonVisible,
                    collapsedRowContent = {
                        if (uiState.productFilters.isNotEmpty() || uiState.products.isNotEmpty()) {
                            // The scan, print-settings and print buttons appear only when there is
                            // at least one product filter or at least one product; with both lists
                            // empty the collapsed row is empty.
                            TextButton(
                                onClick = remember(keyboard, onIntent) {
                                    {
                                        keyboard?.hide()
                                        onIntent(ScanClick)
                                    }
                                },
                            ) {
                                Text(stringResource(Res.string.features_manual_task__count_scan))
                            }
                            // Every button, the last one included, is followed by an m8-wide
                            // spacer from the theme.
                            Spacer(Modifier.width(HaloTheme.spacings.m8))
                            TextButton(
                                onClick = remember(keyboard, onIntent) {
                                    {
                                        keyboard?.hide()
                                        onIntent(PrintSettingsClick)
                                    }
                                },
                            ) {
                                Text(stringResource(Res.string.features_manual_task__print_settings))
                            }
                            Spacer(Modifier.width(HaloTheme.spacings.m8))
                            TextButton(
                                onClick = remember(keyboard, onIntent) {
                                    {
                                        keyboard?.hide()
                                        onIntent(PrintClick)
                                    }
                                },
                            ) {
                                Text(stringResource(Res.string.features_manual_task__print))
                            }
                            Spacer(Modifier.width(HaloTheme.spacings.m8))
                        }
                    },
                    onStart = remember(onIntent, uiState) {
                        {
                            // The callback is keyed on uiState as well as onIntent, so it is
                            // recreated when the state changes and reads isAuraTask from the
                            // current state; an Aura task posts TakeTask, any other task posts
                            // Start.
                            onIntent(
                                if (uiState.isAuraTask) {
                                    TakeTask
                                } else {
                                    Start
                                },
                            )
                        }
                    },
                    onResume = remember(onIntent) {
                        { onIntent(Resume) }
                    },
                    onPause = remember(onIntent) {
                        { onIntent(Pause) }
                    },
                    onBringBack = remember(onIntent) {
                        { onIntent(BringBack) }
                    },
                    onComplete = remember(onIntent) {
                        { onIntent(Complete) }
                    },
                    onReject = remember(onIntent) {
                        { onIntent(Reject) }
                    },
                )
            },
        ) {
            // The body receives onIntent directly plus a comment callback that packs a possibly
            // null comment and its parent task data into a Comment intent.
            ManualTaskContent(
                uiState = uiState,
                onIntent = onIntent,
                onCommentButtonClick = remember(onIntent) {
                    { comment: UiCommentData?, parent: UiCommentParentDataTask -> onIntent(Comment(comment, parent)) }
                },
            )
        }
    }
}
