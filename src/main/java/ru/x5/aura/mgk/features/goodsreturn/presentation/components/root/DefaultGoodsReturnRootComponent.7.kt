package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.goodsreturn.domain.model.Recipient

class DefaultGoodsReturnRootComponent(
    componentContext: ComponentContext,
) : GoodsReturnRootComponent, ComponentContext by componentContext {

    @Serializable
    sealed interface Config {
        @Serializable
        data object ShipmentCreate : Config

        @Serializable
        data object ShipmentDriverScanner : Config

        /**
         * typeFilter defaults to null, so this screen opens without a recipient type given.
         */
        @Serializable
        data class RecipientSearch(val typeFilter: Recipient.Type? = null) : Config

        @Serializable
        data object PrintSettings : Config

        @Serializable
        data class ReceiptList(val supplierId: String) : Config
    }

}
