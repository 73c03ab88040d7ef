/*
 * Adds the scanned pallet barcode to an arrival through the component's use case, then opens that
 * pallet if the component's data lists one with a matching number. Loading is shown on both
 * components meanwhile. Any throwable is logged, turned into a failure result and passed to
 * showError with the given config.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal suspend fun DefaultScreenMviComponent.addPalletToArrivalWithErrorLoading(
    showConfig: ShowErrorConfig,
    inlineComponent: DefaultPalletsOverviewComponent,
    component: DefaultPalletsOverviewComponent,
    arrivalId: Long,
    barcode: String
) {
    // Loading is shown on both levels and always hidden again, innermost first
    val result = try {
        inlineComponent.showLoading()
        try {
            component.showLoading()
            try {
                component.addPalletToArrivalUseCase(arrivalId, barcode)

                // The lookup uses data as it stands after the use case returns. If data is null or
                // no number matches, no route opens and the call still counts as success.
                val pallet = component.data?.pallets?.find { it.number == barcode }

                pallet?.let {
                    component.route(PalletsOverviewComponent.Route.OpenPallet(pallet.id))
                }
            } finally {
                component.hideLoading()
            }
        } finally {
            inlineComponent.hideLoading()
        }
        Result.success(Unit)
    } catch (t: Throwable) {
        Logger.e("", t)
        if (t is CancellationException) {
            // This rethrows only if this coroutine is itself cancelled. A foreign cancellation
            // while still active is reported as an error instead.
            coroutineContext.ensureActive()
        }
        Result.failure<Unit>(t)
    }

    // Both loading indicators are already hidden here, before any error is shown.
    result.exceptionOrNull()?.let { throwable ->
        showError(showConfig, throwable)
    }
}
