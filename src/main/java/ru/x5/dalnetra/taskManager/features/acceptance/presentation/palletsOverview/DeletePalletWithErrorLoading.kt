/*
 * Deletes a pallet from an arrival with loading shown around the call, and reports any failure on
 * the given screen.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

suspend fun DefaultPalletsOverviewComponent.deletePalletWithErrorLoading(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    arrivalId: Long,
    palletId: Long
) {
    // runCatching also traps cancellation, which the onFailure branch handles separately.
    kotlin.runCatching {
        // Outer loading wrapper around the delete block, which shows its own loading as well
        try {
            showLoading()
            try {
                showLoading()
                deletePalletUseCase(arrivalId, palletId)
            } finally {
                // The finally blocks pair each hideLoading with its showLoading, on success and on
                // failure.
                hideLoading()
            }
        } finally {
            hideLoading()
        }
    }.onFailure { throwable ->
        Logger.e("", throwable)
        if (throwable is CancellationException) {
            // If the coroutine itself was cancelled, ensureActive rethrows, so cancellation
            // propagates and no error is shown.
            coroutineContext.ensureActive()
        }
        screen.showError(showConfig, throwable)
    }
}
