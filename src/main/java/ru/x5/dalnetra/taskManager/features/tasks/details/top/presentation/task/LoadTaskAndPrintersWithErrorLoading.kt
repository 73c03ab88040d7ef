/*
 * Loads a task's top block behind a loading indicator: it starts the printer fetch on the
 * component's scope without awaiting it, loads the task items, then fetches and emits their
 * layouts. A layout failure is shown as a dialog and does not fail the load. Any other failure is
 * logged and shown with the given config.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import kotlin.coroutines.coroutineContext

class LoadTaskAndPrintersWithErrorLoading(
    private val component: DefaultTopTaskComponent,
    private val showConfig: ShowErrorConfig,
    private val taskId: String
) {
    suspend fun run(scope: CoroutineScope) {
        val result = runCatching {
            component.showLoading()
            try {
                // printers are fetched in parallel, the result is not awaited
                component.async {
                    LoadTaskAndPrintersFetchPrinters(component).invoke()
                }

                val items = component.loadTopTaskUseCase(taskId, true)
                runCatching {
                    val itemLayouts = component.fetchItemsLayoutsUseCase(items)
                    component.currentItemLayoutsFlow.emit(itemLayouts)
                }.onFailure {
                    Logger.e("", it)
                    // Rethrows only if this coroutine itself was cancelled; a cancellation from
                    // elsewhere falls through and is handled as an ordinary error.
                    if (it is CancellationException) coroutineContext.ensureActive()
                }.legacyHandleGkError { error ->
                    component.showError(ShowErrorConfig.Dialog, error)
                }
            } finally {
                // Runs on failure too, so the indicator is hidden before any error is shown.
                component.hideLoading()
            }
        }

        result.exceptionOrNull()?.let {
            Logger.e("", it)
            if (it is CancellationException) coroutineContext.ensureActive()
            component.showError(showConfig, it)
        }
    }
}
