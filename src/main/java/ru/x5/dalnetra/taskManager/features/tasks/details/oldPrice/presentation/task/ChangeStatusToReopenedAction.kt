/*
 * Moves the old-price task to the REOPENED state and leaves the screen on success. A loading
 * indicator is shown before the use case call and hidden in a finally block. Any failure,
 * including one thrown while routing, is logged and shown through showError with the screen and
 * config passed in.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

private class ChangeStatusToReopenedAction(
    private val component: DefaultOldPriceTaskComponent,
    private val screen: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val isForce: Boolean?,
) {

    suspend fun run() {
        runCatching {
            component.showLoading()
            try {
                component.updateTaskStateUseCase(
                    taskId = component.oldPriceId,
                    newState = TaskState.REOPENED,
                    isForce = isForce
                )

                // Reached only if the state update returned normally, so Finish is never routed
                // after a failed update.
                component.route(OldPriceTaskComponent.Route.Finish)
            } finally {
                component.hideLoading()
            }
        }.onFailure { error ->
            Logger.e("", error)
            // Rethrows if the surrounding coroutine has been cancelled
            if (error is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            // Also reached for a CancellationException while the coroutine is still active, which
            // is then shown like any other error.
            showError(
                screen = screen,
                config = showConfig,
                error = error
            )
        }
    }
}
