package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPositionInfo
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

class DefaultIncomingsRootComponent(
    componentContext: ComponentContext,
) : IncomingsRootComponent, ComponentContext by componentContext {

    /** Screens of the incomings navigation stack. */
    @Serializable
    private sealed interface Config {

        @Serializable
        data class ExternalIncomingsAlcoholSetPositions(
            val incomingId: Long,
            val position: IncomingsPalletPosition,
        ) : Config

        /**
         * A data object is a single instance with a readable toString, which suits a screen that
         * takes no arguments.
         */
        @Serializable
        data object ExternalIncomingsAlcoholSetPositionsScanner : Config

        /**
         * Receipt, IncomingsPalletPosition and IncomingsPositionInfo must themselves be
         * serializable, or the generated serializer fails to compile. positionInfo defaults to
         * null, so this config can be created without it.
         */
        @Serializable
        data class ExternalIncomingsPositionAlcoholBox(
            val receipt: Receipt,
            val position: IncomingsPalletPosition,
            val positionInfo: IncomingsPositionInfo? = null,
        ) : Config

        @Serializable
        data object ExternalIncomingsPositionAlcoholBoxScanner : Config
    }
}
