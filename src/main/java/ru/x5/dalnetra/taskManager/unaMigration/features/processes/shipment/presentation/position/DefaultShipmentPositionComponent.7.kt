package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model.BottlingDateBottomSheetData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model.VeterinaryRiskPositionStackBottomSheetData

@Deprecated("")
class DefaultShipmentPositionComponent(
): DefaultBaseScreenComponent<ShipmentPositionComponent.Intent, ShipmentPositionComponent.State, ShipmentPositionComponent.Effect, ShipmentPositionComponent.Route>(), ShipmentPositionComponent {

    private var position: ShipmentPosition? = null
    private lateinit var shipmentId: String
    private lateinit var positionId: String

    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    private fun onVeterinaryRiskPositionStackClick(event: ShipmentPositionComponent.Intent.StackClick) {
        if (position !is ShipmentPosition.VeterinaryRiskPosition) return

        // The cast is repeated because a mutable property cannot be smart-cast after the check.
        val veterinaryRiskStack = (position as ShipmentPosition.VeterinaryRiskPosition)
            .stacks
            .find { it.id == event.stackId } ?: return

        bottomSheetNavigation.activate(
            BottomSheetConfig.VeterinaryRiskStack(
                veterinaryRiskStack.run {
                    VeterinaryRiskPositionStackBottomSheetData(
                        id = id,
                        productionDate = productionDate,
                        expirationDate = expirationDate,
                        unit = unit
                    )
                }
            )
        )
    }

    internal fun onVeterinaryRiskStackBottomSheetResult(event: ShipmentPositionComponent.Intent.VeterinaryRiskStackBottomSheetResult) {
        // Without a quantity nothing is sent.
        val quantity = event.quantity ?: return

        launch {
            val showConfig: ShowErrorConfig = ShowErrorConfig.Dialog
            // Loading is shown for the update and the refetch; any failure is logged and wrapped in the result
            val result = try {
                try {
                    showLoading()
                    updatePositionQuantityUseCase(shipmentId, event.stackId, quantity)
                    // Refetching after the update shows the server's copy; if only the fetch
                    // fails, the quantity is already changed but the screen keeps the old
                    // position.
                    Result.success(fetchPositionUseCase(shipmentId, positionId))
                } finally {
                    // Runs before the catch below, so loading is hidden on success, failure and
                    // cancellation alike.
                    hideLoading()
                }
            } catch (e: Throwable) {
                Logger.e("", e)
                // If this coroutine was cancelled, ensureActive rethrows so cancellation is not
                // shown as an error; a CancellationException raised while still active becomes an
                // ordinary failure.
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }

            result
                .legacyHandleGkError { error -> showError(error, showConfig) }
                .onSuccess { updatedPosition ->
                    position = updatedPosition
                    // position is stored first so later stack and bottling-date clicks look up the
                    // refreshed data.
                    stateUpdate(updatedPosition)
                }
        }
    }

    private fun onInternalMarkingQuantityChange(event: ShipmentPositionComponent.Intent.EditQuantityBottomSheetResult) {
        updatePositionQuantity(quantity = event.quantity ?: return)
    }

    private fun onBottlingDateClick(event: ShipmentPositionComponent.Intent.BottlingDateClick) {
        // The local copy allows a smart cast; other position types or an unknown id are ignored.
        val position = position as? ShipmentPosition.UnmarkedAlcoholPosition ?: return
        val bottlingDate = position.bottlingDates.find { it.id == event.bottlingDateId } ?: return

        bottomSheetNavigation.activate(
            BottomSheetConfig.BottlingDate(
                BottlingDateBottomSheetData(
                    id = bottlingDate.id,
                    bottlingDate = bottlingDate.date,
                    quantity = bottlingDate.quantity,
                    unit = position.product.unit
                )
            )
        )
    }

    /**
     * A new entry opens with no id, date or quantity; the unit is null while no position is
     * loaded.
     */
    private fun bottlingDateAddClick() {
        BottomSheetConfig.BottlingDate(
            BottlingDateBottomSheetData(
                id = null,
                bottlingDate = null,
                quantity = null,
                unit = position?.product?.unit
            )
        ).also(bottomSheetNavigation::activate)
    }

}
