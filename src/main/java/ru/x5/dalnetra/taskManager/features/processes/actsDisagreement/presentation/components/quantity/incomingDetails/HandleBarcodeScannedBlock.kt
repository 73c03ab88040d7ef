/*
 * Classifies a scanned barcode, accepts only pallet codes, finds the pallet by number among the
 * component's pallets and opens it, otherwise showing a dialog; failures are logged and shown as a
 * screen error.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__barcode_is_not_pallet_code
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__pallet_not_found

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import org.jetbrains.compose.resources.getString

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * Extension on the component, so it uses that component's state, pallets and dialogs directly;
 * screen and showConfig serve only error display.
 */
internal suspend fun DefaultUnaMigrationIncomingDetailsComponent.handleBarcodeScannedBlock(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    barcode: String,
) {
    try {
        // Clears any previous error and turns loading on before the suspending lookup.
        updateState { it.copy(isLoading = true, error = null) }
        val gkBarcodeType = getBarcodeTypeUseCase(barcode)
        // Any non-PALLET type ends in the not-a-pallet dialog without searching.
        if (gkBarcodeType != GKBarcodeType.PALLET) {
            showSimpleDialog(
                message = getString(Res.string.features_processes_acts_disagreement__barcode_is_not_pallet_code),
            )
        } else {
            // Exact match of pallet number against the barcode; the first match wins.
            val pallet = pallets.find { it.number == barcode }
            if (pallet != null) {
                handleOpenPallet(pallet.id)
            } else {
                showSimpleDialog(
                    message = getString(Res.string.features_processes_acts_disagreement__pallet_not_found),
                )
            }
        }

        // Reached only when nothing above threw.
        updateState { it.copy(isLoading = false) }
    } catch (error: Throwable) {
        Logger.e("", error)
        // Отмена корутины пробрасывается, если задача уже не активна
        if (error is CancellationException) {
            // While the coroutine is still active, the exception is shown like any other error.
            currentCoroutineContext().ensureActive()
        }
        screen.showError(showConfig, error)
    }
}
