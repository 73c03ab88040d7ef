/*
 * Declares a Decompose component for reclamations that takes its ComponentContext by delegation
 * and defines a sealed set of serializable screen configurations. A companion helper turns a
 * requested Purpose into the starting configuration.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition

class DefaultReclamationsRootComponent(
    componentContext: ComponentContext,
) : ReclamationsRootComponent,
    ComponentContext by componentContext {

    companion object {
        /**
         * Both purposes lead to the same home configuration and differ only in the receipt id
         * passed along.
         */
        private fun getConfigByPurpose(purpose: ReclamationsRootComponent.Purpose): Config {
            return when (purpose) {
                // Home carries no receipt, so receiptId is null.
                ReclamationsRootComponent.Purpose.Home -> Config.ReclamationsHome(null)
                is ReclamationsRootComponent.Purpose.LinkedReclamations -> Config.ReclamationsHome(
                    receiptId = purpose.receiptId,
                )
            }
        }
    }

    @Serializable
    private sealed interface Config {
        @Serializable
        data class ReclamationsHome(
            val receiptId: Long? = null,
        ) : Config

        @Serializable
        data class DefectCharacteristicSelect(
            val reclamationId: Long,
            val selectedValue: String?,
        ) : Config

        @Serializable
        data class QualityPositionInfo(
            val reclamation: Reclamation,
            val pallet: ReclamationPallet,
            val position: ReclamationPalletPosition,
        ) : Config

        /**
         * These scanner configurations hold no arguments, so each is a single data object.
         */
        @Serializable
        data object QualityPositionsScanner : Config

        @Serializable
        data object QuantityAddAlcoholStampScanner : Config

        @Serializable
        data object DeleteTobaccoStampScanner : Config
    }
}
