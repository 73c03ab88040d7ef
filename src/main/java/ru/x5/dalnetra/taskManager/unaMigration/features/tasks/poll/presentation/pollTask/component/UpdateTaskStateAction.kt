/*
 * Runs one task state change for the poll component. It sets loading, caches the current answers,
 * asks the change-state use case to move the task to the target state (forced or not), then clears
 * loading and calls the optional callback. Any failure is logged, loading is cleared and the error
 * is shown on the given screen with the given config, except that a cancelled coroutine stops
 * instead.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

private class UpdateTaskStateAction(
    private val screen: DefaultScreenMviComponent<*, *, *, *>,
    private val showConfig: ShowErrorConfig,
    private val component: DefaultPollTasksComponent,
    private val state: TaskState,
    private val isForce: Boolean,
    private val onComplete: (() -> Unit)?,
) {

    suspend fun run() {
        runCatching {
            component.updateLoading(true)
            // Answers are cached before the state change, so a failed cache skips the change
            // entirely.
            component.cacheAnswersUseCase(component.task.id, component.task.questions)
            component.changeTaskStateUseCase(component.task.id, state, isForce)
            component.updateLoading(false)
            // Runs only when both use-case calls succeeded.
            onComplete?.invoke()
        }.onFailure {
            Logger.e("", it)
            // A cancelled coroutine rethrows here instead of showing the error
            if (it is CancellationException) {
                // ensureActive throws only if this coroutine's job is actually cancelled. A
                // CancellationException raised while the job is still active falls through and is
                // shown as an error.
                coroutineContext.ensureActive()
            }
            component.updateLoading(false)
            showError(screen, showConfig, it)
        }
    }
}
