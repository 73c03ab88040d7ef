package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBox
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition

class DefaultReclamationsRootComponent(
    componentContext: ComponentContext,
    private val purpose: ReclamationsRootComponent.Purpose,
) : ReclamationsRootComponent, ComponentContext by componentContext {

    companion object {
        // Both purposes open the reclamations home; a linked purpose narrows it to its receipt.
        private fun getConfigByPurpose(purpose: ReclamationsRootComponent.Purpose): Config {
            // No else branch, so adding a Purpose fails compilation until it is mapped here.
            return when (purpose) {
                ReclamationsRootComponent.Purpose.Home -> {
                    Config.ReclamationsHome(null)
                }
                is ReclamationsRootComponent.Purpose.LinkedReclamations -> {
                    Config.ReclamationsHome(receiptId = purpose.receiptId)
                }
            }
        }
    }

    /**
     * Configs are serialized so navigation state can be saved and restored; every subtype and
     * every property type it holds must stay serializable.
     */
    @Serializable
    sealed interface Config {

        @Serializable
        data class QuantityPositionAlcoholBoxes(
            val reclamation: Reclamation,
            val pallet: ReclamationPallet,
            val position: ReclamationPalletPosition,
            val scannedBox: ReclamationPalletBox?
        ) : Config

        /**
         * Carries no state, so all instances compare equal.
         */
        @Serializable
        data object QuantityPositionAlcoholBoxesScanner : Config
    }
}
