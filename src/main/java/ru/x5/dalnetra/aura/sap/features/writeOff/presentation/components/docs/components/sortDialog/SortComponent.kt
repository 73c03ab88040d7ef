/*
 * Declares the sort dialog's contract: a state holding the selected type and direction, intents
 * for choosing each value, applying, cancelling and dismissing, and no effects.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.components.sortDialog

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.SortDirection
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocSortType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface SortComponent : BaseComponent<SortComponent.Intent, SortComponent.State, NoEffect> {

    data class State(
        val selectedType: DocSortType,
        val selectedDirection: SortDirection,
    ) : UiState

    /**
     * Dismiss is kept apart from CancelClick, although the default component handles both the same
     * way.
     */
    sealed interface Intent : UiIntent {

        data class SortTypeClick(val type: DocSortType) : Intent

        data class SortDirectionClick(val direction: SortDirection) : Intent

        data object CancelClick : Intent

        data object ApplyClick : Intent

        data object Dismiss : Intent
    }
}
