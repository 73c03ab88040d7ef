/*
 * Collects order details for one item and passes each Alcohol to the component through
 * OrderDetailsCollector. On failure it logs the error, shows it on the given screen and sets
 * showDetails.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.flowOn

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal suspend fun DefaultAlcoholAcceptanceComponent.handleInitWithError(
    scope: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    itemId: String,
) {
    try {
        // flowOn moves only the upstream work to Dispatchers.IO, and collect suspends until the
        // flow ends.
        subscribeOnOrderDetailsUseCase(itemId)
            .flowOn(Dispatchers.IO)
            .collect(
                OrderDetailsCollector(component = this)
            )
    } catch (e: Throwable) {
        Logger.e("", e)
        // A cancelled coroutine stops here instead of showing the error
        if (e is CancellationException) {
            // ensureActive throws only if this job is cancelled; otherwise the exception is shown
            // like any other error.
            coroutineContext.ensureActive()
        }
        scope.showError(showConfig, e)
        updateState(ShowLoadedState)
    }
}
