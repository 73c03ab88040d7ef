/*
 * Saves stamps and reloads on the IO dispatcher, then routes to per-package acceptance or back,
 * depending on the refreshed box data. Each of the two showLoading calls has its own hideLoading
 * in a finally block, so loading is released on success and on failure. Failures are logged and
 * shown on the screen with the given config.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import co.touchlab.kermit.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.CheckStatus

internal suspend fun DefaultAlcoholBoxAcceptanceComponent.addStampsWithErrorLoading(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig
) {
    try {
        // Outer loading scope of the error-handling launcher
        try {
            showLoading()
            // Inner loading scope of the stamps operation itself
            try {
                showLoading()
                withContext(Dispatchers.IO) {
                    addStampsAndReload()
                }

                // Read after the reload, so the check below sees the refreshed box data.
                val _alcoholBoxData =
                    alcoholBoxData

                // Only a non-virtual, not-checked box with a PLU loads its scanning task and opens
                // package acceptance; every other case goes back.
                if (!_alcoholBoxData.isBoxVirtual
                    && _alcoholBoxData.checkStatus
                        .let(CheckStatus::of) == CheckStatus.NOT_CHECKED
                    && _alcoholBoxData.pluInBox != null
                ) {
                    loadAlcoholBoxScanningTaskUseCase(arrivalId, itemId, boxId)
                    route(
                        AlcoholBoxAcceptanceComponent
                            .Route
                            .OpenAlcoholPackageAcceptance(arrivalId, itemId, boxId)
                    )
                    ignoreUpdateUiState = false
                } else {
                    route(AlcoholBoxAcceptanceComponent.Route.BackClick)
                }
            } finally {
                hideLoading()
            }
        } finally {
            hideLoading()
        }
    } catch (t: Throwable) {
        Logger.e("", t)
        // ensureActive rethrows only when this coroutine is itself cancelled; a
        // CancellationException raised while it is still active falls through and is shown like
        // any other error.
        if (t is CancellationException) coroutineContext.ensureActive()
        screen.showError(showConfig, t)
    }
}
