/*
 * Runs the reassign flow for the owner's task: show loading, reassign to the stored user, refresh
 * the task, hide loading, then call onSuccess. Any failure is logged and shown through the screen
 * component's error display.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

private class ReassignErrorRootBlock(
    private val component: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val owner: DefaultCOTaskComponent,
    private val onSuccess: () -> Unit
) {
    suspend operator fun invoke() {
        // runCatching also catches exceptions thrown by onSuccess, so those are shown as errors
        // too.
        runCatching {
            owner.showLoading()
            try {
                // Without a known user the reassign step is skipped, but the flow still counts as a success
                owner.userInfoStorage.get()?.let { user ->
                    owner.reassignUseCase(
                        owner.task.id,
                        user.id.toInt()
                    )
                    owner.updateTaskAfterReassignedUseCase(owner.task.id)
                }
            } finally {
                // finally hides the loader even when reassign or refresh throws or is cancelled.
                owner.hideLoading()
            }
            onSuccess()
        }.onFailure {
            Logger.e("", it)
            if (it is CancellationException) {
                // Rethrows only if this coroutine is itself cancelled; a cancellation from
                // elsewhere is shown as an error.
                currentCoroutineContext().ensureActive()
            }
            with(component) {
                showError(
                    config = showConfig,
                    throwable = it
                )
            }
        }
    }
}
