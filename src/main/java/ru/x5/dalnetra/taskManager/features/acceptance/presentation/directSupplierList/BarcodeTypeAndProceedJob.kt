/*
 * Works out what kind of barcode was scanned on the arrival list, then either loads the matching
 * arrival or shows a not-found alert. run stores a retry callback and shows two loading states
 * before asking the barcode-type use case for a type. ORDER passes the barcode as the order
 * argument, LABEL passes it as the label argument, and any other type opens an alert. Nested
 * finally blocks hide both loading states, inner first, before any error reaches the outer catch.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ok
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__order_not_found

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import org.jetbrains.compose.resources.getString

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class BarcodeTypeAndProceedJob(
    private val screen: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val inlineOwner: DefaultDSListComponent,
    private val component: DefaultDSListComponent,
    private val barcode: String
) {

    suspend fun run() {
        try {
            try {
                inlineOwner.showLoading()
                // The callback re-runs the lookup for this same barcode; it is set before the use
                // case runs, so it is in place even if that call fails.
                component.afterAuthGkSuccess = {
                    component.getBarcodeTypeAndProceedJob(barcode)
                }
                try {
                    component.showLoading()
                    // A null type is treated as a label, so the arrival is loaded by label rather
                    // than showing the not-found alert.
                    val barcodeType =
                        component.getArrivalListBarcodeTypeUseCase(barcode)
                            ?: GKBarcodeType.LABEL

                    when (barcodeType) {
                        GKBarcodeType.ORDER -> {
                            component.loadScannedArrival(barcodeType, barcode, null)
                        }

                        GKBarcodeType.LABEL -> component.loadScannedArrival(
                            barcodeType,
                            null,
                            barcode
                        )

                        else -> {
                            val title = getString(Res.string.features_acceptance__order_not_found)
                            val buttonTitle = getString(Res.string.features_acceptance__ok)
                            component.showDialog(Dialog.Alert(DialogConfig.Alert(title = title, buttonTitle = buttonTitle)))
                        }
                    }
                } finally {
                    component.hideLoading()
                }
            } finally {
                inlineOwner.hideLoading()
            }
        } catch (t: Throwable) {
            Logger.e("", t)
            // Rethrows if the coroutine itself was cancelled
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            // Reached for ordinary errors, and also for a CancellationException while this
            // coroutine is still active; each is logged first, then shown on the screen using
            // showConfig.
            screen.showError(showConfig, t)
        }
    }

}
