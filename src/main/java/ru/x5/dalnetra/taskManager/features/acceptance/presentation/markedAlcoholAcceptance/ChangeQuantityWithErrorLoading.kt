/*
 * Saves a new correction or sum for one PLU of the current arrival behind a loading indicator,
 * then navigates back; failures are logged and shown, except cancellation of this coroutine.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal suspend fun DefaultMarkedAlcoholAcceptanceComponent.changeQuantityWithErrorLoading(
    screenComponent: DefaultScreenMviComponent,
    showErrorConfig: ShowErrorConfig,
    newCorrection: Long?,
    newSum: Long?,
    plu: String
) {
    // runCatching also catches CancellationException, so cancellation is sorted out in onFailure
    // below.
    runCatching {
        showLoading()
        try {
            showLoading()
            try {
                // Nothing is changed and the screen stays open when both values are absent
                if (newCorrection != null || newSum != null) {
                    changeWithoutCisQuantityUseCase(arrivalId, plu, newCorrection, newSum)
                    // Runs only after the use case returns; if it throws, the screen stays open
                    // and shows the error.
                    route(MarkedAlcoholAcceptanceComponent.Route.Back)
                }
            } finally {
                hideLoading()
            }
        } finally {
            hideLoading()
        }
    }.onFailure { error ->
        Logger.e("", error)
        if (error is CancellationException) {
            // Rethrows if this coroutine is cancelled, so showError is skipped; a cancellation
            // while still active gets shown.
            coroutineContext.ensureActive()
        }
    }.exceptionOrNull()?.let { error ->
        showError(screenComponent, showErrorConfig, error)
    }
}
