/*
 * Describes the contract of the reclamation info screen in MVI form: intents go in through the
 * base screen component, and State carries the loaded info, the pallet control numbers and the
 * form flags. Back is the only navigation route.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info

import ru.x5.aura.mgk.features.incomings.domain.model.PalletControlNumber
import ru.x5.aura.mgk.features.incomings.domain.model.ReclamationInfo
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ReclamationInfoComponent : BaseScreenComponent<
        ReclamationInfoComponent.Intent,
        ReclamationInfoComponent.State,
        ReclamationInfoComponent.Effect,
        ReclamationInfoComponent.Route,
        > {

    val reclamationId: Long
    val isInfoEditable: Boolean

    sealed interface Intent : UiIntent {

        data object LoadReclamationInfo : Intent

        data class UpdateLocalInfo(val info: ReclamationInfo) : Intent

        /**
         * isForce defaults to false, so a plain Back() posts the non-forced variant.
         */
        data class Back(val isForce: Boolean = false) : Intent

        data object LoadPalletControlNumbers : Intent

        /**
         * The id is nullable, so null is an accepted selection value.
         */
        data class SelectPalletControlNumber(val id: Long?) : Intent

        data class UpdateReclamationInfo(val info: ReclamationInfo) : Intent
    }

    /**
     * Every field has a default, so State() means nothing is loaded yet: no info, not loading, an
     * empty pallet list and both flags false.
     */
    data class State(
        val reclamationInfo: ReclamationInfo? = null,
        val isLoading: Boolean = false,
        val palletControlNumbers: List<PalletControlNumber> = emptyList(),
        val isPalletControlEnabled: Boolean = false,
        val isFormChanged: Boolean = false,
    ) : UiState

    sealed interface Route : UiRoute {
        data object Back : Route
    }

    sealed interface Effect : UiEffect
}
