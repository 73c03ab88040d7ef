package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.ShipmentLinkIncomingFilter

/**
 * Delegates ComponentContext to the given context, so lifecycle and saved state come from the
 * parent.
 */
class DefaultGoodsReturnRootComponent(
    componentContext: ComponentContext,
) : GoodsReturnRootComponent, ComponentContext by componentContext {

    // Конфигурации экранов для навигации
    @Serializable
    sealed interface Config {

        @Serializable
        data class ShipmentDriverSign(val shipment: Shipment, val showPrintSuccess: Boolean = false) : Config

        @Serializable
        data class ShipmentLinkIncoming(val shipment: Shipment) : Config

        @Serializable
        data class ShipmentLinkIncomingFilterScreen(val filter: ShipmentLinkIncomingFilter) : Config
    }
}
