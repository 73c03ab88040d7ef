package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsFilter

class DefaultIncomingsRootComponent(
    componentContext: ComponentContext
) : IncomingsRootComponent, ComponentContext by componentContext {

    // Serializable navigation configurations of the component
    @Serializable
    private sealed interface Config {
        /**
         * IncomingsFilter must itself be serializable, since every property of a serializable
         * config must be encodable.
         */
        @Serializable
        data class IncomingsListFilter(val filter: IncomingsFilter): Config

        @Serializable
        data object IncomingsPalletsScanner: Config

        @Serializable
        data class IncomingsPalletsSearchScanner(val receiptId: Long): Config

        /**
         * Data class equality covers both fields, so one incoming opened with different isArchive
         * values gives two distinct configs.
         */
        @Serializable
        data class IncomingsTransportViolations(
            val incomingId: Long,
            val isArchive: Boolean
        ): Config
    }

}
