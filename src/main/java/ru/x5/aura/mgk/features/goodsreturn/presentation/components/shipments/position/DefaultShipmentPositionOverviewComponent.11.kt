/*
 * Declares the shipment position overview screen component. It builds on the generic base screen
 * component, typed by the overview contract's Intent, State, Effect and Route, and also implements
 * that contract. It privately lists the bottom sheets the screen works with as a sealed set of
 * configurations, each holding the position, shipment, sort settings or message that sheet needs.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.clearscan.ShipmentPositionClearScanComponent

class DefaultShipmentPositionOverviewComponent :
    MgkDefaultBaseScreenComponent<
        ShipmentPositionOverviewComponent.Intent,
        ShipmentPositionOverviewComponent.State,
        ShipmentPositionOverviewComponent.Effect,
        ShipmentPositionOverviewComponent.Route,
        >(),
    ShipmentPositionOverviewComponent {

    // Bottom sheets that can be shown on top of the position overview screen
    private sealed interface BottomSheetConfig {
        /**
         * As data classes, two configs with equal fields compare equal; for example, two Sort
         * configs with the same field and order are equal.
         */
        data class EditDates(
            val position: ShipmentPosition
        ) : BottomSheetConfig

        data class Print(
            val shipment: Shipment
        ) : BottomSheetConfig

        data class Sort(
            val field: ShipmentPositionSortField,
            val order: OrderType,
        ) : BottomSheetConfig

        /**
         * barcodeQuantity here and barcode in CisScan are nullable, so these configs can be built
         * without a scanned value.
         */
        data class Count(
            val position: ShipmentPosition,
            val barcodeQuantity: Double?,
        ) : BottomSheetConfig

        data class CisScan(
            val position: ShipmentPosition,
            val barcode: String?,
        ) : BottomSheetConfig

        data class ClearOptions(
            val position: ShipmentPosition
        ) : BottomSheetConfig

        data class ClearQuantity(
            val position: ShipmentPosition
        ) : BottomSheetConfig

        data class ClearScan(
            val position: ShipmentPosition,
            val scanType: ShipmentPositionClearScanComponent.ScanType,
        ) : BottomSheetConfig

        data class ClearMixedCis(
            val position: ShipmentPosition
        ) : BottomSheetConfig

        /**
         * Unlike most configs, VehicleNumber carries no position, only an optional error message.
         */
        data class VehicleNumber(
            val errorMessage: String?,
        ) : BottomSheetConfig

        /**
         * CancelReason needs no data, so a single data object stands for it.
         */
        data object CancelReason : BottomSheetConfig
    }

    private companion object
}
