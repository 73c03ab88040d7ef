/*
 * Defines the MVI contract for a screen where the user picks one defect characteristic from a list
 * of strings and confirms it. Intents cover loading, selecting, confirming and going back, and
 * State holds the list, the current pick, a loading flag and an error text. Confirming leaves
 * through Route.Apply with the chosen value, and going back leaves through Route.Back.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.defect

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ReclamationDefectCharacteristicSelectComponent :
    BaseScreenComponent<
        ReclamationDefectCharacteristicSelectComponent.Intent,
        ReclamationDefectCharacteristicSelectComponent.State,
        ReclamationDefectCharacteristicSelectComponent.Effect,
        ReclamationDefectCharacteristicSelectComponent.Route,
        > {

    sealed interface Intent : UiIntent {
        data object Load : Intent
        data class SelectItem(val value: String) : Intent
        data object ApplyClick : Intent
        data object BackClick : Intent
    }

    data class State(
        val items: List<String> = emptyList(),
        val selectedValue: String? = null,
        val isLoading: Boolean = false,
        val error: String? = null
    ) : UiState {
        /**
         * This is false while loading, when any error is set, or when selectedValue is null, empty
         * or only whitespace, so a value of "  " cannot be applied.
         */
        val canApply: Boolean
            get() = !isLoading && error == null && !selectedValue.isNullOrBlank()
    }

    /**
     * Effect has no subtypes, so this screen emits no one-off effects.
     */
    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        data class Apply(val value: String) : Route
    }
}
