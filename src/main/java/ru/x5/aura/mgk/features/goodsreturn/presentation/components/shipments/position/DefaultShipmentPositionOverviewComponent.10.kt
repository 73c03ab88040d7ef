/*
 * Screen component for one shipment position that shows at most one bottom sheet at a time through
 * a single slot navigation. Child sheet components report their routes back through callbacks, and
 * each route either closes the sheet or closes it and reloads the shipment. Server errors with
 * specific unprocessable-entity codes become dialogs or the vehicle number sheet, and every other
 * error goes to the base screen handling.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_vehicle_number_error_format
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_vehicle_number_error_logical
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.dismiss
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.domain.exception.hasErrorCode
import ru.x5.aura.mgk.common.domain.exception.isUnprocessableEntity
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent.Effect
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent.Intent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent.Route
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent.State
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.clearquantity.ShipmentPositionClearQuantityComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.clearscan.DefaultShipmentPositionClearScanComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.clearscan.ShipmentPositionClearScanComponent

class DefaultShipmentPositionOverviewComponent : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(), ShipmentPositionOverviewComponent {
    /**
     * A slot holds at most one active config, so activating a new sheet replaces whatever sheet is
     * open and dismiss leaves the slot empty.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * Each config carries the position the sheet works on; as data classes they compare by that
     * position.
     */
    private sealed interface BottomSheetConfig {

        data class AlcoholScan(
            val position: ShipmentPosition,
        ) : BottomSheetConfig

        data class AlcoholSetScan(
            val position: ShipmentPosition,
        ) : BottomSheetConfig

        data class BlockedCounting(
            val position: ShipmentPosition,
        ) : BottomSheetConfig

    }

    // Handles the routes coming from the clear-quantity sheet.
    private fun handleClearQuantityRoute(childRoute: ShipmentPositionClearQuantityComponent.Route) {
        // Back only closes the sheet, while Applied also reloads so the overview shows the
        // quantity the child applied.
        when (childRoute) {
            ShipmentPositionClearQuantityComponent.Route.Back -> {
                bottomSheetNavigation.dismiss()
            }

            ShipmentPositionClearQuantityComponent.Route.Applied -> {
                dismissClearSheetAndReload()
            }
        }
    }

    /**
     * The shipment id is read from the current state once, when the child is created, so the child
     * keeps that id for its lifetime.
     */
    private fun createClearScanComponent(
        childContext: ComponentContext,
        config: BottomSheetConfig.ClearScan,
    ): ShipmentPositionClearScanComponent {
        return DefaultShipmentPositionClearScanComponent(
            componentContext = childContext,
            shipmentId = state.value.shipment.id,
            position = config.position,
            scanType = config.scanType
        ) {
            // BackWithChanges and Applied are treated alike because both mean data changed;
            // ShowScanner is forwarded to this screen's parent and leaves the sheet open.
            when (it) {
                ShipmentPositionClearScanComponent.Route.Back -> {
                    bottomSheetNavigation.dismiss()
                }
                ShipmentPositionClearScanComponent.Route.BackWithChanges -> dismissClearSheetAndReload()
                ShipmentPositionClearScanComponent.Route.Applied -> dismissClearSheetAndReload()
                ShipmentPositionClearScanComponent.Route.ShowScanner -> route(Route.ShowScanner)
            }
        }
    }

    /**
     * The sheet is dismissed first and the reload is launched in the component's scope, so closing
     * does not wait for the network call.
     */
    private fun dismissClearSheetAndReload() {
        bottomSheetNavigation.dismiss()
        launch { loadShipment() }
    }

    /**
     * Only flips the loading flag in state; other fields are kept by the copy.
     */
    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    /**
     * Branches are checked top to bottom and each needs both an unprocessable-entity error and one
     * specific code; for an archived shipment the dialog's callback routes to Archived. An empty
     * car number opens the sheet with no message, while the two wrong-number codes open it with a
     * localized text loaded by the suspending getString.
     */
    override suspend fun onGkException(errorData: GkErrorData) {
        when {
            isUnprocessableEntity(errorData) && hasErrorCode(
                errorData,
                "SHIPMENT_IS_ARCHIVED"
            ) -> showErrorDialog(errorData.errorMessage) { route(Route.Archived) }

            isUnprocessableEntity(errorData) && hasErrorCode(
                errorData,
                "EMPTY_CAR_NUMBER"
            ) -> showVehicleNumberSheet(errorMessage = null)

            isUnprocessableEntity(errorData) && hasErrorCode(
                errorData,
                "WRONG_CAR_NUMBER"
            ) -> showVehicleNumberSheet(errorMessage = getString(Res.string.shipment_vehicle_number_error_format))

            isUnprocessableEntity(errorData) && hasErrorCode(
                errorData,
                "WRONG_FORMAT_LOGICAL_CAR_NUMBER"
            ) -> showVehicleNumberSheet(errorMessage = getString(Res.string.shipment_vehicle_number_error_logical))

            isUnprocessableEntity(errorData) && hasErrorCode(
                errorData,
                "EVSD_CERTIFICATES_ALREADY_REQUESTED",
            ) -> showInfoDialog(errorMessage = errorData.errorMessage)

            else -> super.onGkException(errorData)
        }
    }

    /**
     * A null message opens the sheet with no error shown; a new call replaces any sheet already
     * open.
     */
    private fun showVehicleNumberSheet(errorMessage: String?) {
        bottomSheetNavigation.activate(BottomSheetConfig.VehicleNumber(errorMessage))
    }


}
