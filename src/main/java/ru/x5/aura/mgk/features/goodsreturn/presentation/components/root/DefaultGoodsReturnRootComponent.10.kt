/*
 * Declares a component that implements GoodsReturnRootComponent and forwards every
 * ComponentContext member to the context passed in, and defines a private sealed set of
 * serializable configurations, each carrying one screen's arguments.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionSortField
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

class DefaultGoodsReturnRootComponent(
    componentContext: ComponentContext,
) : GoodsReturnRootComponent, ComponentContext by componentContext {

    // Navigation configurations holding the data for the shipment reclamation
    // and shipment sub-position overview screens.
    @Serializable
    private sealed interface Config {

        /**
         * Receipt and Shipment must themselves be serializable, or the generated serializer for
         * this configuration won't compile.
         */
        @Serializable
        data class ShipmentReclamationInfo(
            val receipt: Receipt,
            val shipment: Shipment
        ) : Config

        /**
         * positionName may be null, while sortField and orderType keep the chosen sort state
         * alongside the plu.
         */
        @Serializable
        data class ShipmentSubPositionOverview(
            val shipment: Shipment,
            val plu: String,
            val positionName: String?,
            val sortField: ShipmentPositionSortField,
            val orderType: OrderType,
        ) : Config
    }
}
