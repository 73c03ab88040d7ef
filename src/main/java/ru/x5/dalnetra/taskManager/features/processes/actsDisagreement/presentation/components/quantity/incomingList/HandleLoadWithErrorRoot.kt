/*
 * Reloads the incoming list for the current tab. It clears the old error and sets isLoading, then
 * loads with the tab's statuses and clears isLoading in a finally block. Any failure is caught
 * into a Result and shown through showError on the given component once the try has ended.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList

import co.touchlab.kermit.Logger
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal suspend fun DefaultUnaMigrationIncomingListComponent.handleLoadWithErrorRoot(
    runWithError: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
) {
    val result: Result<Unit> = try {
        // Drops a stale error before the new attempt, so it is not shown while loading.
        updateState(ResetStateReducer)
        // The loading flag is cleared even when loading fails
        try {
            updateState { it.copy(isLoading = true) }
            val statuses: Array<String> = getStatusesForTab()
            logger.d { "Loading with statuses: ${statuses.toList()}" }
            loadIncomingListUseCase.invoke(statuses)
        } finally {
            updateState { it.copy(isLoading = false) }
        }
        Result.success(Unit)
    } catch (throwable: Throwable) {
        // Every failure is logged, cancellation included, before the two cases are split.
        Logger.e("", throwable)
        // A cancelled coroutine rethrows here instead of showing the error
        if (throwable is CancellationException) {
            // ensureActive throws only when this coroutine is itself cancelled. A
            // CancellationException from elsewhere, raised while this coroutine is still active,
            // falls through and is shown like any other error.
            currentCoroutineContext().ensureActive()
        }
        Result.failure(throwable)
    }
    result.onFailure { throwable ->
        runWithError.showError(showConfig, throwable)
    }
}
