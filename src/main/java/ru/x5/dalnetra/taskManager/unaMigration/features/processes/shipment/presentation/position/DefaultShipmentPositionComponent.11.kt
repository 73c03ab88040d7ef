package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__ok
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__product_not_found_gk
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__scanned_wrong_product_scan_product_on_screen
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipmen_requests__errors__source_gk_system

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.CountedQuantity

@Deprecated("")
class DefaultShipmentPositionComponent :
    DefaultBaseScreenComponent<ShipmentPositionComponent.Intent, ShipmentPositionComponent.State, ShipmentPositionComponent.Effect, ShipmentPositionComponent.Route>, ShipmentPositionComponent {

    /**
     * Holds the last scanned barcode weight and is null until one is scanned.
     */
    private var countedQuantity: Float? = null

    // Loads the product of a scanned barcode; a weight barcode of the shown product adds its weight
    // to the position, any other result is reported in an error dialog.
    fun updateWeightFromBarcode(position: ShipmentPosition.SimplePosition, barcode: UiBarcode) {
        launch {
            val result: Result<Unit> = try {
                val productInfo = try {
                    showLoading()
                    fetchProductInfoUseCase(barcode.value)
                } finally {
                    hideLoading()
                }

                if (productInfo == null) {
                    showDialog(
                        BaseScreenComponent.DialogConfig.Error(
                            title = getString(Res.string.features_shipment__product_not_found_gk),
                            onDismiss = this@DefaultShipmentPositionComponent::onProductNotFoundOk,

                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    getString(Res.string.features_shipment__ok),
                                    this@DefaultShipmentPositionComponent::onProductNotFoundButton,
                                )
                            ),
                        )
                    )
                } else {
                    // Products are matched only by PLU.
                    if (productInfo.plu == position.product.plu) {
                        // A matching product without a barcode weight changes nothing and shows no
                        // dialog.
                        productInfo.barcodeWeight?.let {
                            countedQuantity = it
                            updateCountedQuantity(CountedQuantity.Auto(countedQuantity))
                            // The weight is added to the current quantity rather than replacing
                            // it, e.g. quantity 1.5 and a scanned weight of 0.25 give 1.75.
                            updatePositionQuantity(position.quantity + it)
                        }
                    } else {
                        showDialog(
                            BaseScreenComponent.DialogConfig.Error(
                                title = getString(Res.string.features_shipment__scanned_wrong_product_scan_product_on_screen),
                                onDismiss = this@DefaultShipmentPositionComponent::onWrongProductOk,

                                buttons = listOf(
                                    BaseScreenComponent.DialogConfig.Button(
                                        getString(Res.string.features_shipment__ok),
                                        this@DefaultShipmentPositionComponent::onWrongProductButton,
                                    )
                                ),
                            )
                        )
                    }
                }
                // The not-found and wrong-product dialogs also count as success; only thrown
                // exceptions reach the generic error dialog below.
                Result.success(Unit)
            } catch (e: Throwable) {
                // Cancellations are logged too, because logging runs before the cancellation
                // check.
                Logger.e("", e)
                // ensureActive rethrows if this coroutine itself was cancelled, so cancellation
                // ends the job without an error dialog; a CancellationException raised while still
                // active is shown as a failure.
                if (e is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(e)
            }

            // This dialog is built outside the try, so an error while showing it is not caught
            // again.
            result.exceptionOrNull()?.let { e ->
                showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        title = getString(Res.string.features_shipmen_requests__errors__source_gk_system),
                        message = e.message.toString(),
                        onDismiss = this@DefaultShipmentPositionComponent::onErrorOk,

                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                getString(Res.string.features_shipment__ok),
                                this@DefaultShipmentPositionComponent::onErrorButton,
                            )
                        ),
                    )
                )
            }
        }
    }

}
