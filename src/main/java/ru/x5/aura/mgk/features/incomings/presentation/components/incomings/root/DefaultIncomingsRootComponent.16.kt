/*
 * A Decompose root component for incomings that takes its lifecycle and context from the supplied
 * ComponentContext and declares private serializable screen configurations for receipt pallets,
 * pallet positions and print settings.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition

class DefaultIncomingsRootComponent(
    componentContext: ComponentContext,
    private val onGoBack: () -> Unit,
    private val baseSettings: BaseSettings,
) : IncomingsRootComponent, ComponentContext by componentContext {

    //region configs
    @Serializable
    private sealed interface Config {

        /**
         * Pallet and filteredPalletNumber default to null, so this config can be built from a
         * receipt and the archive flag alone.
         */
        @Serializable
        data class InternalIncomingsPallets(
            val receipt: Receipt,
            val isArchive: Boolean,
            val pallet: ReceiptPosition? = null,
            val filteredPalletNumber: String? = null,
        ) : Config

        /**
         * Unlike the pallets config, a pallet is required here, and the nullable barcode has no
         * default, so callers must pass it explicitly.
         */
        @Serializable
        data class InternalIncomingsPositions(
            val receipt: Receipt,
            val pallet: ReceiptPosition,
            val barcode: String?,
        ) : Config

        /**
         * Carries no arguments.
         */
        @Serializable
        data object PrintSettings : Config
    }
    //endregion
}
