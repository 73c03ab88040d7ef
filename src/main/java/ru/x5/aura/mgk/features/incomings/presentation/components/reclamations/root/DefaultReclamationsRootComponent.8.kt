/*
 * Holds the navigation setup for a reclamations flow in a Decompose component that takes over the
 * ComponentContext it is given. Each Config variant is serializable, so it can be saved and
 * restored with the navigation state, and carries the reclamation, pallet, position or box its
 * screen needs. A companion helper turns a requested Purpose into the starting configuration.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBox
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition

class DefaultReclamationsRootComponent(
    componentContext: ComponentContext,
) : ReclamationsRootComponent, ComponentContext by componentContext {

    /**
     * Every type held in a variant must also be serializable for the saved state to round-trip.
     */
    @Serializable
    private sealed interface Config {

        @Serializable
        data object QuantityPositionsScanner : Config

        @Serializable
        data class QuantityPositions(val reclamation: Reclamation, val pallet: ReclamationPallet, val message: String? = null) : Config

        @Serializable
        data class ReclamationAlcoholBox(
            val reclamation: Reclamation,
            val pallet: ReclamationPallet,
            val position: ReclamationPalletPosition,
            val box: ReclamationPalletBox,
        ) : Config
    }

    companion object {
        private fun getConfigByPurpose(
            purpose: ReclamationsRootComponent.Purpose,
        ): Config {
            // As a when expression it must cover every Purpose, so a new Purpose needs a branch
            // here.
            return when (purpose) {
                // Home has no receipt, so the home configuration gets null.
                ReclamationsRootComponent.Purpose.Home -> Config.ReclamationsHome(null)

                is ReclamationsRootComponent.Purpose.LinkedReclamations -> {
                    // Linked reclamations open the same home configuration, but with the receipt
                    // id from the purpose.
                    Config.ReclamationsHome(purpose.receiptId)
                }
            }
        }
    }
}
