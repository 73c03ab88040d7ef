/*
 * Renders a task screen from the component's MVI state and turns user actions into Intents posted
 * back to the same component. A full-screen loader wraps a task scaffold. The scaffold's backdrop
 * starts revealed or concealed depending on the task state, and the scaffold receives header
 * callbacks, a footer with icon and state buttons, and a body drawn by COTaskContent. Header and
 * footer icon callbacks hide the software keyboard before posting, while footer state buttons and
 * body callbacks post directly. The lambdas are wrapped in remember keyed on the component, so
 * recomposition reuses the same instances unless a key changes.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentData
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.scaffold.BackdropValue
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.scaffold.rememberLegacyBackdropScaffoldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Print
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Printer
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Scan
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task.COTaskComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components.TaskFooterBar
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.scaffold.TaskScaffold
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.scaffold.rememberTaskScaffoldState

/**
 * Because this is an extension on COTaskComponent, this@Content inside the nested lambdas always
 * names the component, whichever scope receivers surround the lambda.
 */
@Composable
internal fun COTaskComponent.Content(modifier: Modifier = Modifier) {
    ScreenMviComponentContent {
        // Reading through the delegate makes this scope recompose whenever the component's uiState
        // changes.
        val state by uiState
        // The current controller is nullable, so every hide call below uses a safe call and simply
        // does nothing when no controller is present.
        val focusManager = LocalSoftwareKeyboardController.current

        LegacyFullScreenLoader(visible = state.isLoading) {
            val scaffoldState = rememberTaskScaffoldState(
                // Finished or ready tasks open with the backdrop revealed
                backdropScaffoldState = rememberLegacyBackdropScaffoldState(
                    initialValue = when (state.taskInfo?.state) {
                        // IMPOSSIBLE also opens revealed. A null taskInfo, as well as any other
                        // state, falls through to else and starts concealed.
                        UiTaskState.READY,
                        UiTaskState.IMPOSSIBLE,
                        UiTaskState.COMPLETED,
                        -> BackdropValue.Revealed

                        else -> BackdropValue.Concealed
                    },
                ),
                uiMessageHostState = messageHostState,
            )

            // The scaffold shares messageHostState through scaffoldState, so messages from the
            // component appear inside it.
            TaskScaffold(
                taskScaffoldState = scaffoldState,
                taskInfo = state.taskInfo,
                onBackClick = remember(focusManager, this@Content) {
                    {
                        // The keyboard is hidden first and then the intent is posted. The same two
                        // steps repeat in the executor, reassign and footer icon callbacks.
                        focusManager?.hide()
                        this@Content.postIntent(Intent.BackClick)
                    }
                },
                onInstructionClick = if (state.taskInfo?.instruction != null) {
                    // The callback is remembered only in this branch, so its key set matches the
                    // other header callbacks.
                    remember(focusManager, this@Content) {
                        {
                            focusManager?.hide()
                            this@Content.postIntent(Intent.InstructionClick)
                        }
                    }
                } else {
                    // When the task has no instruction, or taskInfo is still null, the scaffold
                    // gets null rather than a no-op lambda.
                    null
                },
                onExecutorClick = remember(focusManager, this@Content) {
                    {
                        focusManager?.hide()
                        this@Content.postIntent(Intent.ExecutorClick)
                    }
                },
                onReassignClick = remember(focusManager, this@Content) {
                    {
                        focusManager?.hide()
                        this@Content.postIntent(Intent.ReassignClick)
                    }
                },
                taskFooter = {
                    val taskState = uiState.value.taskInfo?.state
                    val taskPriority = uiState.value.taskInfo?.priority
                    val role = uiState.value.user?.role

                    val footerActions: @Composable RowScope.() -> Unit = {
                        if (uiState.value.productFilters.isNotEmpty() || uiState.value.products.isNotEmpty()) {
                            // The scan, printer-settings and print buttons appear only when at
                            // least one product filter or product exists. With both lists empty,
                            // footerActions emits nothing and the collapsed row has no extra
                            // content.
                            HaloIconButton(
                                onClick = remember(focusManager, this@Content) {
                                    {
                                        focusManager?.hide()
                                        this@Content.postIntent(Intent.ScanClick)
                                    }
                                },
                            ) {
                                // The icons carry a null contentDescription, so these buttons have
                                // no spoken label of their own.
                                Icon(imageVector = HaloIcons.X24.Scan, contentDescription = null)
                            }
                            // An m8 spacer follows each of the three buttons.
                            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                            HaloIconButton(
                                onClick = remember(focusManager, this@Content) {
                                    {
                                        focusManager?.hide()
                                        this@Content.postIntent(Intent.PrintSettingsClick)
                                    }
                                },
                            ) {
                                Icon(imageVector = HaloIcons.X24.Printer, contentDescription = null)
                            }
                            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                            HaloIconButton(
                                onClick = remember(focusManager, this@Content) {
                                    {
                                        focusManager?.hide()
                                        this@Content.postIntent(Intent.PrintClick)
                                    }
                                },
                            ) {
                                Icon(imageVector = HaloIcons.X24.Print, contentDescription = null)
                            }
                            // A spacer also follows the last button, so the row always ends with a
                            // gap.
                            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                        }
                    }
                    TaskFooterBar(
                        taskState = taskState,
                        taskPriority = taskPriority,
                        userRole = role,
                        collapsedRowContent = footerActions,
                        onStart = remember(this@Content) { { this@Content.postIntent(Intent.Start) } },
                        onResume = remember(this@Content) { { this@Content.postIntent(Intent.Resume) } },
                        onPause = remember(this@Content) { { this@Content.postIntent(Intent.Pause) } },
                        onBringBack = remember(this@Content) { { this@Content.postIntent(Intent.BringBack) } },
                        onComplete = remember(this@Content) { { this@Content.postIntent(Intent.Complete) } },
                        onReject = remember(this@Content) { { this@Content.postIntent(Intent.Reject) } },
                    )
                },
            ) {
                // The footer and its state buttons are now set; what follows is the scaffold body.
                // Opening an attachment sends only its attachmentId.
                val openAttachment = remember(this@Content) {
                    { attachment: UiAttachmentItemData ->
                        this@Content.postIntent(
                            Intent.OpenAttachment(attachment.attachmentId),
                        )
                    }
                }
                // Printing copies six attachment fields into the intent: id, fileName, path, url,
                // mimeType and type. The handler therefore gets everything it needs without
                // looking the attachment up again.
                val printClick = remember(this@Content) {
                    { attachment: UiAttachmentItemData ->
                        this@Content.postIntent(
                            Intent.PrintAttachmentClick(
                                attachment.attachmentId,
                                attachment.fileName,
                                attachment.path,
                                attachment.url,
                                attachment.mimeType,
                                attachment.type,
                            ),
                        )
                    }
                }
                // uiComment is nullable, so the same callback carries both a comment's own data
                // and the case of having none, with the parent always supplied.
                val onComment = remember(this@Content) {
                    { uiComment: UiCommentData?, parent: UiCommentParentData ->
                        this@Content.postIntent(Intent.Comment(uiComment, parent))
                    }
                }
                // Any Intent is forwarded unchanged. This lets COTaskContent post whatever actions
                // its buttons define without a dedicated callback for each one.
                val onActionWithTask = remember(this@Content) {
                    { buttonAction: Intent ->
                        this@Content.postIntent(buttonAction)
                    }
                }
                // The body reads uiState.value directly instead of the delegated state, and both
                // read the same component state.
                COTaskContent(
                    state = uiState.value,
                    onOpenAttachmentClick = openAttachment,
                    onPrintAttachmentClick = printClick,
                    onCommentButtonClick = onComment,
                    postIntent = onActionWithTask,
                )
            }
        }
    }
}
