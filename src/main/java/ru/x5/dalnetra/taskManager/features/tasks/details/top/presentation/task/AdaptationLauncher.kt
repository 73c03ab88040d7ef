/*
 * Runs automatic adaptation of one task item while the component shows loading, and passes adapt a
 * callback built from the item and owner. Any failure is logged and then shown through the
 * component using the given error config.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskItem
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.repository.AutoAdaptation

internal class AdaptationLauncher(
        private val component: DefaultTopTaskComponent,
        private val showConfig: ShowErrorConfig,
        private val adaptation: AutoAdaptation,
        private val item: TopTaskItem,
        private val owner: DefaultTopTaskComponent
) {

    suspend fun launch() {
        // runCatching also catches what adapt throws, cancellation included, so the failure branch
        // decides what propagates.
        runCatching {
            try {
                component.showLoading()
                adaptation.adapt(
                        item = item,
                        callback = AdaptationCallback(item, owner)
                )
            } finally {
                // Because this is in finally, loading is hidden whether adapt returns, throws or
                // is cancelled.
                component.hideLoading()
            }
        }.fold(
                onSuccess = {},
                onFailure = { throwable ->
                    Logger.e("", throwable)
                    // Rethrow only if the surrounding coroutine itself was cancelled
                    if (throwable is CancellationException) {
                        // ensureActive throws only if this coroutine is cancelled. A cancellation
                        // raised inside adapt otherwise falls through and is shown as an error.
                        currentCoroutineContext().ensureActive()
                    }
                    component.showError(showConfig, throwable)
                }
        )
    }
}
