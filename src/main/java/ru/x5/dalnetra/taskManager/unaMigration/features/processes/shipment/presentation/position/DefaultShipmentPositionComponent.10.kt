package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__error
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__for_this_product_only_cis_scanning_allowed
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__ok
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipmen_requests__errors__source_gk_system

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition

@Deprecated("")
class DefaultShipmentPositionComponent :
    DefaultBaseScreenComponent<ShipmentPositionComponent.Intent, ShipmentPositionComponent.State, ShipmentPositionComponent.Effect, ShipmentPositionComponent.Route>(),
    ShipmentPositionComponent {
    
    private var position: ShipmentPosition? = null
    internal lateinit var shipmentId: String
    /**
     * Both ids must be assigned before addPositionCis runs. Otherwise the access inside the try
     * throws, and that error is logged and shown in the dialog.
     */
    private lateinit var positionId: String
    
    // Only DATA_MATRIX barcodes carry a CIS code; anything else gets an error dialog.
    // Otherwise the code is bound, the position is reloaded and errors are shown in a dialog.
    internal fun addPositionCis(cisBarcode: UiBarcode) {
        if (cisBarcode.format != UiBarcodeFormat.DATA_MATRIX) {
            launch {
                showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        title = getString(Res.string.features_shipment__error),
                        message = getString(Res.string.features_shipment__for_this_product_only_cis_scanning_allowed),
                        onDismiss = { dismissDialog() },
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                getString(Res.string.features_shipment__ok),
                                { dismissDialog() }
                            )
                        )
                    )
                )
            }
            return
        }
        launch {
            val result = try {
                val snackbarMessage = try {
                    showLoading()
                    // Bind comes before the fetch so that the reloaded position includes the new
                    // code. If binding throws, the fetch is skipped and the stored position is
                    // left unchanged.
                    getBindCisUseCase()(shipmentId, positionId, cisBarcode.value)
                    val updatedPosition = getFetchPositionUseCase()(shipmentId, positionId)
                    position = updatedPosition
                    stateUpdate(updatedPosition)
                    // Each successful scan adds a quantity of 1. The unit falls back to ST when
                    // the position, product or unit is null.
                    val unit = position?.product?.unit ?: ProductUnit.ST
                    SnackbarMessage(getAddedQuantityMessage(1F, unit))
                } catch (e: Throwable) {
                    hideLoading()
                    throw e
                }
                hideLoading()
                Result.success(snackbarMessage)
            } catch (t: Throwable) {
                Logger.e("", t)
                // Cancellation is caught by the Throwable handlers above; ensureActive rethrows it
                // when this coroutine itself was cancelled, so no error dialog appears. A
                // CancellationException raised while the coroutine is still active falls through
                // and is reported as a failure.
                if (t is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(t)
            }
            // A successful result stops here, so the dialog is shown only for failures.
            val error = result.exceptionOrNull() ?: return@launch
            showDialog(
                BaseScreenComponent.DialogConfig.Error(
                    title = getString(Res.string.features_shipmen_requests__errors__source_gk_system),
                    message = error.message.toString(),
                    onDismiss = { dismissDialog() },
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            getString(Res.string.features_shipment__ok),
                            { dismissDialog() }
                        )
                    )
                )
            )
        }
    }
    
}
