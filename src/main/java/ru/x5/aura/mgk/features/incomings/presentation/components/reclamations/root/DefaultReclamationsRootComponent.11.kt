/*
 * Implements the reclamations root component in Decompose by delegating ComponentContext to the
 * given context. It declares serializable configs for the screens the flow can show and maps a
 * requested purpose to the starting home config.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet

internal class DefaultReclamationsRootComponent(
    componentContext: ComponentContext,
) : ReclamationsRootComponent, ComponentContext by componentContext {

    // Navigation configurations of the reclamations child stack.
    @Serializable
    private interface Config {

        /**
         * A null receiptId is the plain home start; a non-null one carries the receipt whose
         * reclamations are linked.
         */
        @Serializable
        data class ReclamationsHome(val receiptId: Long?) : Config

        /**
         * The message defaults to null, so callers may build this config from a reclamation and
         * pallet alone.
         */
        @Serializable
        data class ReclamationQualityPositions(
            val reclamation: Reclamation,
            val pallet: ReclamationPallet,
            val message: String? = null,
        ) : Config

        @Serializable
        data object ReclamationPalletsScanner : Config

        @Serializable
        data object ReclamationTakePhoto : Config

        @Serializable
        data object Scanner : Config
    }

    companion object {
        /**
         * The when is used as an expression, so it must cover every Purpose case, and a new
         * purpose needs a branch here.
         */
        private fun getConfigByPurpose(purpose: ReclamationsRootComponent.Purpose): Config {
            return when (purpose) {
                ReclamationsRootComponent.Purpose.Home -> Config.ReclamationsHome(null)
                is ReclamationsRootComponent.Purpose.LinkedReclamations -> {
                    // For example, LinkedReclamations with receiptId 5 yields ReclamationsHome(5).
                    Config.ReclamationsHome(purpose.receiptId)
                }
            }
        }
    }
}
