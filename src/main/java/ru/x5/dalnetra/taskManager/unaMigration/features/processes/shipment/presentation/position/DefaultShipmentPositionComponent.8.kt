/*
 * Handles one shipment position's intents by turning them into use-case calls and bottom-sheet
 * navigation. The cached position is read by each handler shown here. The lateinit shipmentId and
 * positionId are read when a bottling-date result is saved, so they must be assigned before that
 * handler runs. A bottling-date result is stored by an add, delete or update call, then the
 * position is fetched again and pushed into state. A scanned barcode goes to the scanner
 * component, and its results go to barcode-result handling.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition.UnmarkedAlcoholPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition.UnmarkedAlcoholPosition.BottlingDate
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.ShipmentPositionComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.ShipmentPositionComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.ShipmentPositionComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.ShipmentPositionComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model.EditQuantityBottomSheetData

@Deprecated("")
class DefaultShipmentPositionComponent(
    componentContext: ComponentContext,
    onSaveAndFinish: (rollBack: Boolean) -> Unit,
    onNavigateToPositionBack: (Boolean) -> Unit,
    private val onExpirationComparison: (position: ShipmentPosition, expirationDate: Long, productId: String, isBeer: Boolean) -> Unit,
) : ShipmentPositionComponent, DefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext,
    onSaveAndFinish,
    Route.None,
) {

    /**
     * Null until a position is set. While it is null, editQuantityClick passes null fields and
     * onNewBarcode returns early. It is replaced after each successful bottling-date change.
     */
    private var position: ShipmentPosition? = null
    private lateinit var shipmentId: String
    private lateinit var positionId: String

    /**
     * Slot navigation holds at most one bottom sheet, so activating a config replaces any sheet
     * already shown.
     */
    private val bottomSheetNavigation =
        SlotNavigation<BottomSheetConfig>()

    /**
     * The running total sent to each use case is computed from the cached dates, not taken from
     * the event.
     */
    private fun onBottlingDateBottomSheetResult(event: Intent.BottlingDateBottomSheetResult) {
        launch {
            try {
                // A missing quantity or date, or a position that is not unmarked alcohol, ends the
                // coroutine quietly, before any loading is shown.
                val quantity = event.quantity ?: return@launch
                val bottlingDate = event.bottlingDate ?: return@launch
                val position = position as? UnmarkedAlcoholPosition ?: return@launch
                val bottlingDateId = event.bottlingDateId
                // This is the total before the change. For example, cached dates of 2 and 3 give
                // 5.
                val currentTotalQuantity = position.bottlingDates.map { it.quantity }.sum()

                try {
                    showLoading()
                    // A null id means the sheet created a new date. It is sent with id 0, and
                    // adding 4 gives a total of 5 + 4 = 9.
                    if (bottlingDateId == null) {
                        val newBottlingDate = BottlingDate(
                            id = 0L,
                            quantity = quantity,
                            date = bottlingDate,
                        )
                        addBottlingDateUseCase(
                            shipmentId = shipmentId,
                            positionId = positionId,
                            bottlingDate = newBottlingDate,
                            totalQuantity = currentTotalQuantity + quantity,
                        )
                    } else {
                        val existingBottlingDate = position.bottlingDates.firstOrNull {
                            it.id == bottlingDateId
                        }
                        // If the id is not in the cache, the existing quantity counts as 0. A
                        // delete then leaves the total unchanged, and an update adds the full
                        // quantity.
                        val existingQuantity = existingBottlingDate?.quantity ?: 0f

                        if (event.isDeleteRequested) {
                            // Deleting the date of 3 from a total of 5 sends 2.
                            deleteBottlingDateUseCase(
                                shipmentId = shipmentId,
                                positionId = positionId,
                                bottlingDateIds = listOf(
                                    bottlingDateId,
                                ),
                                totalQuantity = currentTotalQuantity - existingQuantity,
                            )
                        } else {
                            val updatedBottlingDate = BottlingDate(
                                id = bottlingDateId,
                                quantity = quantity,
                                date = bottlingDate,
                            )
                            // Changing a date from 3 to 1 gives -2, so the total becomes 5 - 2 =
                            // 3.
                            val quantityDifference = quantity - existingQuantity
                            updateBottlingDateUseCase(
                                shipmentId = shipmentId,
                                positionId = positionId,
                                bottlingDate = updatedBottlingDate,
                                totalQuantity = currentTotalQuantity + quantityDifference,
                            )
                        }
                    }

                    // The position is fetched again so that the cache and the state match the
                    // stored data, including any ids assigned to new dates.
                    val updatedPosition = fetchPositionUseCase(
                        shipmentId = shipmentId,
                        positionId = positionId,
                    )
                    this@DefaultShipmentPositionComponent.position = updatedPosition
                    stateUpdate(updatedPosition)
                } finally {
                    // Loading is hidden even when a use case throws or the coroutine is cancelled.
                    hideLoading()
                }
            } catch (t: Throwable) {
                Logger.e("", t)
                // ensureActive rethrows only if this coroutine's job is cancelled, so cancellation
                // still propagates. Every other error is only logged.
                if (t is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
            }
        }
    }

    /**
     * Opens the quantity sheet pre-filled with the cached quantity and unit.
     */
    private fun editQuantityClick() {
        bottomSheetNavigation.activate(
            BottomSheetConfig.EditQuantity(
                data = EditQuantityBottomSheetData(
                    quantity = position?.quantity,
                    productUnit = position?.product?.unit,
                ),
            ),
        )
    }

    private fun onNewBarcode(event: Intent.NewBarcode) {
        // The position is taken before launch, so the coroutine keeps this snapshot even if the
        // field is reassigned while the scan runs.
        val position = position ?: return

        launch() {
            // The scanner's list of results goes, together with the snapshot, to
            // catchBarcodeResult.
            val barcodeResultList = barcodeScannerComponent.inputBarcode(event.barcode)
            catchBarcodeResult(
                position = position,
                barcodeResultList = barcodeResultList,
            )
        }
    }
}
