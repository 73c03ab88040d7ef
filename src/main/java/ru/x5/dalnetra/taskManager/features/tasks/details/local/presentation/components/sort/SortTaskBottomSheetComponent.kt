/*
 * Declares the contract of the sort bottom sheet. `State` holds the sort mode being edited, and
 * five intents cover the user's actions. `Effect` is a single field-less object, so effects carry
 * no data.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.sort

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortDirection
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortMode
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortType

interface SortTaskBottomSheetComponent :
    MviComponent<SortTaskBottomSheetComponent.Intent, SortTaskBottomSheetComponent.State, SortTaskBottomSheetComponent.Effect> {

    data object Effect : UiEffect

    data class State(
        val currentMode: UiSortMode
    ) : UiState

    /**
     * Only `TypeClick` and `DirectionClick` carry a value, which replaces the matching part of the
     * mode in state.
     */
    sealed interface Intent : UiIntent {
        data class TypeClick(val type: UiSortType) : Intent
        data class DirectionClick(val direction: UiSortDirection) : Intent
        /**
         * Kept separate from `CancelClick`, although the default component handles both the same
         * way.
         */
        data object DismissBottomSheet : Intent
        data object CancelClick : Intent
        data object AcceptClick : Intent
    }
}
