/*
 * Defines the root component for reclamation screens, which takes its context members from the
 * given ComponentContext by delegation and declares serializable configs that each carry one
 * screen's arguments.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation

internal class DefaultReclamationsRootComponent(
    componentContext: ComponentContext,
) : ReclamationsRootComponent, ComponentContext by componentContext {

    companion object {
        // Maps the requested purpose to the initial navigation config
        private fun getConfigByPurpose(
            purpose: ReclamationsRootComponent.Purpose
        ): Config = when (purpose) {
                // Home passes null, so no receipt is attached, while LinkedReclamations passes its
                // receiptId through unchanged.
                ReclamationsRootComponent.Purpose.Home -> Config.ReclamationsHome(null)
                is ReclamationsRootComponent.Purpose.LinkedReclamations -> Config.ReclamationsHome(purpose.receiptId)
            }
    }

    @Serializable
    sealed interface Config {

        @Serializable
        data class ReclamationPallets(val reclamation: Reclamation, val message: String? = null): Config

        @Serializable
        data class ReclamationInfo(val reclamationId: Long, val isInfoEditable: Boolean): Config

        @Serializable
        data class ReclamationPalletSelection(val receipt: Receipt?, val reclamation: Reclamation?): Config
    }
}
