/*
 * Handles a scanned barcode on the pallet positions screen by looking the product up by barcode. A
 * found product selects the position with the same PLU; a missing product raises an alert whose
 * close routes back to the scan screen. Nested finally blocks clear the scan flag and hide the
 * loader on every exit from the lookup. Any throwable is logged and wrapped in a Result, which is
 * then shown through the screen's error display.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__enter_barcode_or_plu
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ok
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__product_not_found_gk
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_product

import co.touchlab.kermit.Logger

import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

@Suppress("unused")
private suspend fun DefaultPalletPositionsComponent.handleScanResultWithErrorLoading(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    scope: CoroutineScope,
    intent: PalletPositionsComponent.Intent.ScanResult
) {
    // Success yields Result.success(Unit), and any throwable yields Result.failure, so the error
    // display below sees only failures.
    val result: Result<Unit> = try {
        showLoading()
        try {
            try {
                // Lookup uses the raw barcode string; a null result means the product is unknown,
                // not that the call failed.
                val product = fetchProductFromGkUseCase(intent.barcode.value)
                if (product != null) {
                    // Only the first position with an equal PLU is selected; if none matches, the
                    // state is left unchanged and no message is shown.
                    positions.find { it.plu == product.plu }?.let { position ->
                        updateState { state -> state.copy(id = position.id) }
                    }
                } else {
                    showDialog(
                        Dialog.Alert(
                            config = DialogConfig.Alert(
                                text = getString(
                                    Res.string.features_acceptance__product_not_found_gk
                                ),
                                buttonPositive = getString(
                                    Res.string.features_acceptance__ok
                                )
                            ),
                            onClose = {
                                scope.launch {
                                    route(
                                        PalletPositionsComponent.Route.Scan(
                                            title = getString(
                                                Res.string.features_acceptance__scan_product
                                            ),
                                            hint = getString(
                                                Res.string.features_acceptance__enter_barcode_or_plu
                                            )
                                        )
                                    )
                                }
                            }
                        )
                    )
                }
            } finally {
                // Inner finally runs before hideLoading, so the flag is reset even when the lookup
                // or dialog code throws.
                isScanInFlight = false
            }
        } finally {
            hideLoading()
        }
        Result.success(Unit)
    } catch (e: Throwable) {
        // Log the failure; a cancelled coroutine rethrows instead of showing an error
        Logger.e("", e)
        if (e is CancellationException) {
            // ensureActive throws only when this coroutine's own job is cancelled, so a
            // CancellationException raised while the job is still active is reported like any
            // other failure.
            coroutineContext.ensureActive()
        }
        Result.failure(e)
    }
    // Error is shown after the try/catch has finished, so a throw from showError is not caught
    // here.
    result.exceptionOrNull()?.let { e ->
        screen.showError(showConfig, e)
    }
}
