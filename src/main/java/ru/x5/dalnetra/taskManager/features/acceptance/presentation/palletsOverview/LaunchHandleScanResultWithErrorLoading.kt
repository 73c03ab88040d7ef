/*
 * Handles a scanned barcode on the pallets overview by classifying it, then opening a matching
 * pallet, passing an unmatched pallet barcode to additional handling, or showing an alert. Loading
 * indicators are shown on two components around the work and hidden in reverse order on every
 * exit. Any failure is logged and passed to the error display unless the coroutine itself was
 * cancelled.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__another_arrivals_pallet_message
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__arrival_is_locked
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ok

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

import org.jetbrains.compose.resources.getString

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * component supplies data, routing and dialogs; inlineComponent only receives the outer loading
 * indicator; runWithError shows failures using showConfig.
 */
private suspend fun DefaultPalletsOverviewComponent.launchHandleScanResultWithErrorLoading(
    runWithError: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    component: DefaultPalletsOverviewComponent,
    inlineComponent: DefaultPalletsOverviewComponent,
    barcode: UiBarcode,
) {
    try {
        try {
            inlineComponent.showLoading()
            // component.showLoading is inside this try, so its finally still calls hideLoading
            // even if showLoading itself throws.
            try {
                component.showLoading()
                val barcodeType = component.getBarcodeTypeUseCase(barcode.value)
                // Matches the pallet number against the raw barcode; this is null when data is not
                // loaded yet or no pallet matches.
                val pallet = component.data?.pallets?.firstOrNull { it.number == barcode.value }
                // Requires an exact match of the affordance string; missing data counts as false.
                val hasAdditionalAffordance =
                    component.data?.affordances?.contains("ADDITIONAL_AFFORDANCE") == true

                // The first matching branch wins. A pallet barcode found in the list opens that
                // pallet, even when the affordance is present.
                when {
                    barcodeType == GKBarcodeType.PALLET && pallet != null -> {
                        component.route(PalletsOverviewComponent.Route.OpenPallet(pallet.id))
                    }

                    barcodeType == GKBarcodeType.PALLET && hasAdditionalAffordance -> {
                        // This branch is reached only when pallet is null, so palletIdRaw is
                        // always null here.
                        component.handlePalletAdditional(
                            arrivalId = component.arrivalId,
                            barcodeValue = barcode.value,
                            palletIdRaw = pallet?.id
                        )
                    }

                    barcodeType == GKBarcodeType.PALLET -> {
                        val dialogText = getString(Res.string.features_acceptance__another_arrivals_pallet_message)
                        val buttonText = getString(Res.string.features_acceptance__ok)

                        component.showDialog(
                            Dialog.Alert(
                                DialogConfig.Alert(
                                    description = dialogText,
                                    buttonText = buttonText,
                                )
                            )
                        )
                    }

                    else -> {
                        // Every barcode type other than PALLET gets the arrival-locked alert.
                        val dialogText = getString(Res.string.features_acceptance__arrival_is_locked)
                        val buttonText = getString(Res.string.features_acceptance__ok)

                        component.showDialog(
                            Dialog.Alert(
                                DialogConfig.Alert(
                                    description = dialogText,
                                    buttonText = buttonText,
                                )
                            )
                        )
                    }
                }
            } finally {
                component.hideLoading()
            }
        } finally {
            inlineComponent.hideLoading()
        }
    } catch (th: Throwable) {
        Logger.e("", th)
        // ensureActive rethrows only if this coroutine's job is cancelled. A CancellationException
        // raised while the job is still active falls through to showError.
        if (th is CancellationException) {
            coroutineContext.ensureActive()
        }
        runWithError.showError(showConfig, th)
    }
}
