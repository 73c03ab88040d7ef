/*
 * Loads the violation list, then copies quantity and unit data from the pallet into the state.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletDetails.PalletData

/**
 * Loads the violations under two loading indicators and updates the state.
 * A failure is logged and then shown through [errorComponent] with [showConfig].
 */
internal suspend fun DefaultPalletDetailsComponent.fetchViolationsWithErrorLoading(
    errorComponent: DefaultPalletDetailsComponent,
    showConfig: ShowErrorConfig,
    component: DefaultPalletDetailsComponent,
    palletData: PalletData
) {
    // The catch wraps both try blocks, so every loading indicator has already been hidden when
    // onFailure runs.
    runCatching {
        try {
            component.showLoading()
            try {
                // The receiver's own indicator runs inside the one shown on component, so both are
                // visible while the use case runs.
                showLoading()
                violationPairs = getViolationsUseCase()
            } finally {
                // Runs even if the use case throws, so the inner indicator never stays shown on
                // failure.
                hideLoading()
            }
            // Quantity, unit and unit label fall back from expected product to container data.
            updateState {
                // Example: with no expected product and a container quantity of "5", qty becomes
                // "5"; if both are missing it becomes "0" and measUnitLabel becomes "".
                copy(
                    acceptType = palletData.expectedProduct?.acceptType,
                    qty = palletData.expectedProduct?.quantity ?: palletData.containerData?.quantity
                    ?: "0",
                    measUnit = palletData.expectedProduct?.unit ?: palletData.containerData?.unit,
                    measUnitLabel = palletData.expectedProduct?.measUnit ?: palletData.containerData?.measUnit ?: "",
                    violationRows = violationPairs.map { it.second },
                )
            }
        } finally {
            component.hideLoading()
        }
    }.onFailure {
        Logger.e("", it)
        // If this coroutine was cancelled, ensureActive throws again, so no error is shown; a
        // CancellationException while the coroutine is still active falls through to showError.
        if (it is CancellationException) currentCoroutineContext().ensureActive()
        errorComponent.showError(showConfig, it)
    }
}
