package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.Violation

class DefaultIncomingsRootComponent(
    componentContext: ComponentContext
) : IncomingsRootComponent, ComponentContext by componentContext {

    /**
     * Each config and every field it holds, including Receipt and Violation, must stay
     * serializable, or the serialization plugin cannot generate serializers for this hierarchy.
     */
    @Serializable
    private sealed interface Config {
        @Serializable
        data object IncomingsHome : Config

        @Serializable
        data object IncomingsHomeScanner : Config

        @Serializable
        data class ExternalIncomingsPositions(val receipt: Receipt, val isArchive: Boolean) :
            Config

        @Serializable
        data object ExternalIncomingsPositionsScanner : Config

        /**
         * Defaults to empty, so a config created or decoded with only incomingId carries no
         * violations.
         */
        @Serializable
        data class ExternalIncomingsViolations(
            val incomingId: Long,
            val violations: List<Violation> = emptyList(),
        ) : Config


        @Serializable
        data object IncomingsArchiveHome : Config
    }
}
