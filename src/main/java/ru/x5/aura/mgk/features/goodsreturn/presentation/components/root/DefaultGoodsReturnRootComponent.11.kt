package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable

internal class DefaultGoodsReturnRootComponent(
    componentContext: ComponentContext,
    private val screensFactory: ShipmentScopeFactory,
) : GoodsReturnRootComponent, ComponentContext by componentContext {

    // Serializable configurations of the child screens: the shipments list and a shipment's transport info.
    @Serializable
    private sealed interface Config {
        @Serializable
        data class Shipments(val isArchive: Boolean = false) : Config

        /**
         * Only the shipment id is kept, which keeps the saved configuration small.
         */
        @Serializable
        data class ShipmentTransportInfo(val shipmentId: Long) : Config
    }

}
