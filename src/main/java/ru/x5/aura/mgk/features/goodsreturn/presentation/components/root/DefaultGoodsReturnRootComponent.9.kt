package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment

// The nested Config interface holds the serializable route configurations (shipment link search,
// bottling dates, position overview and positions scanner).
class DefaultGoodsReturnRootComponent(
    componentContext: ComponentContext,
) : GoodsReturnRootComponent, ComponentContext by componentContext {
    /**
     * Serializable so the navigation stack built from these configs can be saved and restored.
     */
    @Serializable
    sealed interface Config {
        @Serializable
        data object ShipmentLinkIncomingSupplierSearch : Config
        /**
         * Embeds the whole Shipment, so Shipment must itself be serializable for this route to
         * serialize.
         */
        @Serializable
        data class ShipmentPositionOverview(val shipment: Shipment) : Config
        @Serializable
        data object ShipmentPositionsScanner : Config
        @Serializable
        data class ShipmentPositionBottlingDates(
            val shipmentId: Long,
            val positionId: Long
        ) : Config
    }
}
