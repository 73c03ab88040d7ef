/*
 * Fetches the positions for the component's pallet within its arrival, reads the first value of
 * the stored pallet-with-positions and passes it to the component, then marks positions as ready.
 * Any failure is logged and shown through the screen's error display, unless the calling coroutine
 * itself was cancelled.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal suspend fun DefaultPalletPositionsComponent.fetchPalletPositions(
    screen: DefaultScreenMviComponent<*, *, *, *>,
    showConfig: ShowErrorConfig
) {
    // runCatching also catches CancellationException, so the failure branch below has to tell
    // cancellation apart from other errors.
    runCatching {
        // Outer loading indicator of the error-handling launch
        try {
            // showLoading is called twice here, and each call has its own hideLoading in a finally
            // block, so the calls stay balanced even when a step throws.
            showLoading()
            // Inner loading indicator of the fetch itself
            try {
                showLoading()
                fetchPositionsUseCase(arrivalId, palletId)
                val palletWithPositions = getPalletWithPositionsUseCase(palletId).first()
                updatePalletWithPositions(palletWithPositions)
                // This flag is set only after the update succeeds.
                arePositionsReady = true
            } finally {
                hideLoading()
            }
        } finally {
            hideLoading()
        }
    }.onFailure {
        Logger.e("", it)
        if (it is CancellationException) {
            // This throws if this coroutine was cancelled, so no error is shown. A
            // CancellationException from elsewhere while still active still reaches showError.
            currentCoroutineContext().ensureActive()
        }
        screen.showError(showConfig, it)
    }
}
