/*
 * Lets an action go ahead only for the task's current executor, asking anyone else to reassign the
 * task first. When the user ids match, onSuccess runs at once. Otherwise a dialog offers cancel or
 * reassign: cancel and dismiss call onAbort, and reassign passes all three callbacks on to
 * reassign. Any error thrown here is logged and shown with showConfig, and then onAbort runs.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import evmebex.features.tasks.details.top.presentation.generated.resources.Res
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__reassign
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__to_complete_this_task_reassign_it
import co.touchlab.kermit.Logger
import kotlinx.coroutines.ensureActive
import org.jetbrains.compose.resources.getString
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

private suspend fun DefaultTopTaskComponent.withExecutorCheckLaunch(
    showConfig: ShowErrorConfig,
    onAbort: () -> Unit,
    onSuccess: () -> Unit,
    onRetry: () -> Unit
) {
    try {
        // A null user or a task with no executor gives a null id on that side, and == on two nulls
        // is true, so that case counts as a match.
        val userInfo = userInfoStorage.get()

        // Only the current executor may go on; anyone else is offered a reassignment.
        if (userInfo?.id == task?.executor?.id) {
            onSuccess()
            return
        }

        showDialog(
            BaseScreenComponent.DialogConfig.Empty(
                title = null,

                text = getString(Res.string.features_task_top__to_complete_this_task_reassign_it),

                onDismiss = {
                    hideDialog()
                    onAbort()
                },

                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(getMessageCancel(), {
                        hideDialog()
                        onAbort()
                    }, false),
                    BaseScreenComponent.DialogConfig.Button(getString(Res.string.features_task_top__reassign), {
                        // The dialog is hidden before reassign starts, so reassign's own outcome
                        // decides which callback runs.
                        hideDialog()
                        reassign(onAbort, onRetry, onSuccess)
                    })
                )
            )
        )
    } catch (t: Throwable) {
        Logger.e(t) { "" }
        if (t is CancellationException) {
            // ensureActive rethrows when this coroutine is cancelled, so a real cancellation skips
            // the error dialog and onAbort; a CancellationException from an active coroutine is
            // shown like any other error.
            coroutineContext.ensureActive()
        }
        showError(showConfig, t)
        onAbort()
    }
}
