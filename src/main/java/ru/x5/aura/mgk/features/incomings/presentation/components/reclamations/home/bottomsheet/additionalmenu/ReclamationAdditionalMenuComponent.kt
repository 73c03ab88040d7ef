/*
 * Declares the contract of a screen component for a menu about one reclamation, binding its
 * intents, state, effects and routes to BaseScreenComponent. State holds that single reclamation.
 * The five action intents carry no data, while each has a route of the same name that carries a
 * Reclamation, so a route, not an intent, is what takes the reclamation onward.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.bottomsheet.additionalmenu

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ReclamationAdditionalMenuComponent : BaseScreenComponent<
        ReclamationAdditionalMenuComponent.Intent,
        ReclamationAdditionalMenuComponent.State,
        ReclamationAdditionalMenuComponent.Effect,
        ReclamationAdditionalMenuComponent.Route,
        > {

    /**
     * These intents carry no payload; the only reclamation in this contract is the one held in
     * State.
     */
    sealed interface Intent : UiIntent {
        data object ReclamationInfo : Intent
        data object DeleteReclamation : Intent
        data object FinishReclamation : Intent
        data object ApplyReclamation : Intent
        data object ReclamationAttachments : Intent

        data object Back : Intent
    }

    data class State(
        val reclamation: Reclamation
    ) : UiState

    /**
     * No effect types are declared here.
     */
    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {

        data class ReclamationInfo(val reclamation: Reclamation) : Route

        data class DeleteReclamation(val reclamation: Reclamation) : Route

        data class FinishReclamation(val reclamation: Reclamation) : Route

        data class ApplyReclamation(val reclamation: Reclamation) : Route

        data class ReclamationAttachments(val reclamation: Reclamation) : Route

        /**
         * Back is the only route that carries no reclamation.
         */
        data object Back : Route
    }
}
