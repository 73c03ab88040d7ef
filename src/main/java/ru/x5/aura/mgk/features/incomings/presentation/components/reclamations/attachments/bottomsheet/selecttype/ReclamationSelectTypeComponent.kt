/*
 * Declares the MVI contract for the select-type sheet. State holds the list of offered types.
 * Intents are picking a type or dismissing. Routes carry the result outward and map one to one
 * onto the intents.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.bottomsheet.selecttype

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAttachmentType
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ReclamationSelectTypeComponent :
    BaseScreenComponent<ReclamationSelectTypeComponent.Intent,
            ReclamationSelectTypeComponent.State,
            ReclamationSelectTypeComponent.Effect,
            ReclamationSelectTypeComponent.Route> {

    data class State(
        val types: List<ReclamationAttachmentType>,
    ) : UiState

    sealed interface Intent : UiIntent {
        data class SelectType(val type: ReclamationAttachmentType) : Intent

        data object Dismiss : Intent
    }

    /**
     * It has no subtypes, so no effect can be emitted; it only fills the Effect type parameter.
     */
    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        /**
         * It carries the picked type unchanged from Intent.SelectType out through onRoute.
         */
        data class TypeSelected(val type: ReclamationAttachmentType) : Route

        data object Dismiss : Route
    }

}
