/*
 * Saves the layout picked in a SelectedLayout intent through the update-layout use case. Any
 * failure is logged and shown as an error, unless the running coroutine was cancelled.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout

private class HandleSelectedLayoutLaunch(
    private val inlinedComponent: DefaultTopTaskComponent,
    private val showConfig: ShowErrorConfig,
    private val taskComponent: DefaultTopTaskComponent,
    private val selectedLayout: TopTaskComponent.Intent.SelectedLayout
) {
    suspend fun run() {
        try {
            val usluc = taskComponent.updateSelectedLayoutUseCase
            val layout = selectedLayout.layout
            // A fresh Layout is built from only the name and type of the intent's layout before it
            // is passed on.
            val newLayout = Layout(
                layout.name,
                layout.type
            )
            usluc(newLayout)
        } catch (e: Throwable) {
            Logger.e("", e)
            // A cancelled coroutine rethrows here instead of showing an error.
            if (e is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            inlinedComponent.showError(showConfig, e)
        }
    }
}
