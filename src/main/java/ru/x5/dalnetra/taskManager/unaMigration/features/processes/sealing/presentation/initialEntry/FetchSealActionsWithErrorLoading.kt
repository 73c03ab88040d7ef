/*
 * Runs the seal-actions fetch for the current filter inside the loading wrapper, and on any
 * failure logs it and shows an error through the given runner.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

@Suppress("detekt:FunctionNaming")
internal suspend fun DefaultInitialEntryComponent.fetchSealActionsWithErrorLoading(
    runner: DefaultScreenMviComponent<*, *, *, *>,
    showConfig: ShowErrorConfig<*>,
) = try {
    withLoading {
        withLoading {
            fetchSealActionsUseCase(filter, true)
        }
    }
} catch (t: Throwable) {
    // Logging comes before the cancellation check, so a cancelled fetch is logged even when it is
    // rethrown.
    Logger.e("", t)
    // Rethrows when the surrounding coroutine itself has been cancelled
    if (t is CancellationException) currentCoroutineContext().ensureActive()
    // Reached for ordinary failures and for cancellations that did not come from this coroutine.
    runner.showError(showConfig, t)
}
