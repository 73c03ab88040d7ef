/*
 * Root component that gets its lifecycle and other context features from the given
 * ComponentContext by delegation, and declares a closed set of serializable configurations.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionBox

class DefaultIncomingsRootComponent(
    componentContext: ComponentContext
) : IncomingsRootComponent, ComponentContext by componentContext {

    /**
     * Sealed, so the two nested classes are the only configurations; kotlinx serialization
     * requires every property type, including the pallet position and box models, to be
     * serializable too.
     */
    @Serializable
    private sealed interface Config {
        @Serializable
        data class ExternalIncomingPositionsSearchEvsdFilter(
            val incomingId: Long,
            val position: IncomingsPalletPosition
        ) : Config

        /**
         * Keyed by a receipt id rather than an incoming id, and also carries the box.
         */
        @Serializable
        data class ExternalIncomingsAddExciseBoxScanner(
            val receiptId: Long,
            val position: IncomingsPalletPosition,
            val box: IncomingsPalletPositionBox
        ) : Config
    }

}
