/*
 * Marks the old-price task READY and leaves the screen through the Finish route. The loading
 * indicator wraps both the use case call and the routing. Errors are logged and handed to
 * showError with the supplied screen and config.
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

private class CompleteEventAction(
    private val component: DefaultOldPriceTaskComponent,
    private val screen: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val isForce: Boolean?,
) {

    suspend fun run() {
        runCatching {
            component.showLoading()
            try {
                // isForce is passed through exactly as given to the constructor, null included.
                component.updateTaskStateUseCase(
                    taskId = component.oldPriceId,
                    newState = TaskState.READY,
                    isForce = isForce
                )

                component.route(OldPriceTaskComponent.Route.Finish)
            } finally {
                // Runs after routing on success, and before onFailure on failure, so any error is
                // shown after the indicator is already hidden.
                component.hideLoading()
            }
        }.onFailure { error ->
            Logger.e("", error)
            // Rethrows if the surrounding coroutine has been cancelled
            if (error is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            showError(
                screen = screen,
                config = showConfig,
                error = error
            )
        }
    }
}
