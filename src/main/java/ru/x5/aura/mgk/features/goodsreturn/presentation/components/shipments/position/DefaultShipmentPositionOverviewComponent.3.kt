package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_alcohol_set_confirmation
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.dismiss
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.clearscan.ShipmentPositionClearScanComponent

class DefaultShipmentPositionOverviewComponent(
) : MgkDefaultBaseScreenComponent<
    ShipmentPositionOverviewComponent.Intent,
    ShipmentPositionOverviewComponent.State,
    ShipmentPositionOverviewComponent.Effect,
    ShipmentPositionOverviewComponent.Route,
    >(), ShipmentPositionOverviewComponent {

    private companion object;

    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    private fun handleSortClick() {
        bottomSheetNavigation.activate(BottomSheetConfig.Sort(state.value.sortField, state.value.orderType))
    }

    private fun handlePositionClick(
        position: ShipmentPosition,
    ) {
        handleFoundPosition(position, null, null)
    }

    private fun handleClearPositionClick(
        position: ShipmentPosition,
    ) {
        // Alcohol stamps and CIS win over alcohol sets. If no flag is set, the click does nothing.
        when {
            position.canRemoveAlcoholStamp || position.canRemoveCis ->
                bottomSheetNavigation.activate(BottomSheetConfig.ClearOptions(position))

            position.canRemoveAlcoholSetStamp -> requestClearAlcoholSetConfirmation(position)
        }
    }

    private fun handleDismissPositionDialog() {
        bottomSheetNavigation.dismiss()
    }

    private fun handleClearOneClick(
        position: ShipmentPosition,
    ) {
        when {
            // An alcohol stamp takes precedence over CIS when both flags are set.
            position.canRemoveAlcoholStamp -> openClearScan(position, ShipmentPositionClearScanComponent.ScanType.ALCOHOL_STAMP)
            position.canRemoveCis -> when (position.addPositionWay) {
                ShipmentPosition.AddPositionWay.DM -> openClearCis(position)
                ShipmentPosition.AddPositionWay.EAN -> openClearQuantity(position)
                ShipmentPosition.AddPositionWay.MIXED -> bottomSheetNavigation.activate(BottomSheetConfig.ClearMixedCis(position))
                // With no known add way there is nothing to clear, so the click is ignored.
                ShipmentPosition.AddPositionWay.EMPTY -> Unit
            }
        }
    }

    private fun handleClearWholeClick(
        position: ShipmentPosition,
    ) {
        if (position.canRemoveAlcoholSetStamp) requestClearAlcoholSetConfirmation(position)
        else {
            clearWholePosition(position)
        }
    }

    private fun requestClearAlcoholSetConfirmation(position: ShipmentPosition) {
        // Launched because getString is a suspend call.
        launch {
            val confirmationMessage = getString(Res.string.shipment_position_clear_alcohol_set_confirmation)
            showConfirmationDialog(confirmationMessage, onConfirm = { clearWholePosition(position) })
        }
    }

    private fun openClearCis(position: ShipmentPosition) {
        openClearScan(position, ShipmentPositionClearScanComponent.ScanType.CIS)
    }

    private fun openClearQuantity(position: ShipmentPosition) {
        bottomSheetNavigation.activate(BottomSheetConfig.ClearQuantity(position))
    }

    private fun openClearScan(position: ShipmentPosition, scanType: ShipmentPositionClearScanComponent.ScanType) {
        bottomSheetNavigation.activate(BottomSheetConfig.ClearScan(position, scanType))
    }

    private fun clearWholePosition(position: ShipmentPosition) {
        // Returns before launching while loading, so a second clear is not started on top of a
        // running one.
        if (state.value.isLoading) return
        launch {
            showLoading()
            val result = try {
                val shipmentId = state.value.shipment.id
                when {
                    // A position with no removable flag calls no use case but still reloads and
                    // counts as success.
                    position.canRemoveAlcoholStamp || position.canRemoveAlcoholSetStamp -> {
                        // Alcohol set stamps are cleared by the same use case as single alcohol
                        // stamps.
                        getClearShipmentPositionAlcoholStampsUseCase().invoke(
                            shipmentId = shipmentId,
                            shipmentPositionId = position.id,
                        )
                    }

                    position.canRemoveCis -> {
                        getClearShipmentPositionCisesUseCase().invoke(
                            shipmentId = shipmentId,
                            shipmentPositionId = position.id,
                        )
                    }
                }
                loadShipmentInternal()
                Result.success(Unit)
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // Propagate cancellation if this coroutine itself was cancelled
                if (throwable is CancellationException) {
                    // Only this coroutine's own cancellation is rethrown here; a
                    // CancellationException from elsewhere falls through and is reported as an
                    // ordinary failure.
                    coroutineContext.ensureActive()
                }
                Result.failure(throwable)
            }
            // The sheet is dismissed only on success. On failure only an Exception reaches
            // onException; any other Throwable is just logged.
            result.onSuccess {
                bottomSheetNavigation.dismiss()
            }.onFailure { throwable ->
                (throwable as? Exception)?.let(::onException)
            }
            // Runs after both success and failure, but is skipped when cancellation is rethrown
            // above.
            hideLoading()
        }
    }

    private fun handleEditDatesClick(
        position: ShipmentPosition,
    ) {
        // Editing is blocked while loading, as well as for positions whose dates are not editable.
        if (!position.isDatesEditable || state.value.isLoading) {
            return
        }
        bottomSheetNavigation.activate(BottomSheetConfig.EditDates(position))
    }

    private fun handleBottlingDatesClick(position: ShipmentPosition) {
        route(ShipmentPositionOverviewComponent.Route.BottlingDates(state.value.shipment.id, position.id))
    }

    private fun handleOpenSubPositionsClick(
        positions: List<ShipmentPosition>,
    ) {
        // An empty list routes nowhere. The first element supplies the plu and title for the whole
        // group.
        val anyPosition = positions.firstOrNull() ?: return
        route(
            ShipmentPositionOverviewComponent.Route.SubPositions(
                shipment = state.value.shipment,
                planPositionUid = anyPosition.plu,
                title = anyPosition.itemName,
                sortField = state.value.sortField,
                orderType = state.value.orderType,
            )
        )
    }

}
