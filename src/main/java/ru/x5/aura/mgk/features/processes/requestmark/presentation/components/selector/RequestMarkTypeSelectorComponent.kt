/*
 * Declares the contract of a screen for picking one or more excise mark types. Its UI sends Intent
 * values, renders State, and leaves only through a Route, where ApplyResult hands the chosen types
 * back to the caller.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.selector

import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkType
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface RequestMarkTypeSelectorComponent :
    BaseScreenComponent<
            RequestMarkTypeSelectorComponent.Intent,
            RequestMarkTypeSelectorComponent.State,
            RequestMarkTypeSelectorComponent.Effect,
            RequestMarkTypeSelectorComponent.Route,
            > {
    sealed interface Intent : UiIntent {
        data class Toggle(val code: String) : Intent
        data object SelectAll : Intent
        data object Apply : Intent
        data object BackClick : Intent
    }

    /**
     * Each item carries its own selection flag, so the current choice is read from the items list
     * itself rather than from a separate set.
     */
    data class State(
        val title: String,
        val items: List<SelectableItem>,
    ) : UiState {
        data class SelectableItem(
            val type: ExciseMarkType,
            val isSelected: Boolean,
        )
    }

    /**
     * No subtypes are declared here, so this screen sends no one-shot effects.
     */
    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        data class ApplyResult(val selected: List<ExciseMarkType>) : Route
    }
}
