/*
 * Looks up a pallet id from an arrival id and pallet number, then routes the list component to
 * open that pallet, with a loading indicator shown during the work. Any failure from the lookup or
 * routing is logged and then shown as an error on the screen.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

private class PalletIdOpener(
    private val screen: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val inlineOwner: DefaultDCListComponent,
    private val owner: DefaultDCListComponent,
    private val arrivalId: Long,
    private val palletNumber: String,
) {

    suspend fun run() {
        runCatching {
            try {
                inlineOwner.showLoading()
                owner.route(
                    DCListComponent.Route.OpenPallet(
                        owner.getPalletIdUseCase(arrivalId, palletNumber)
                    )
                )
            } finally {
                // Runs even when the lookup or routing throws, so the loader is hidden on every
                // path.
                inlineOwner.hideLoading()
            }
        }.onFailure { throwable ->
            Logger.e("", throwable)
            // A cancelled coroutine must not go on to show the error
            if (throwable is CancellationException) {
                // Rethrows only if this coroutine itself is cancelled; a cancellation raised
                // elsewhere leaves the context active and falls through to the error display.
                coroutineContext.ensureActive()
            }
            screen.showError(showConfig, throwable)
        }
    }
}
