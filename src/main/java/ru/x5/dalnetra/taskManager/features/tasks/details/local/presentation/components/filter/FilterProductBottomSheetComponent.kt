/*
 * Declares the MVI contract for a bottom sheet that picks a product filter: the view renders
 * State, sends Intent values for toggling, accepting, resetting, cancelling or dismissing, and
 * listens for Effect. The state holds at most one selected UiDetailedFilter.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.filter

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiDetailedFilter

interface FilterProductBottomSheetComponent : MviComponent<
    FilterProductBottomSheetComponent.Intent,
    FilterProductBottomSheetComponent.State,
    FilterProductBottomSheetComponent.Effect,
    > {

    data class State(
        val currentFilter: UiDetailedFilter?
    ) : UiState

    sealed interface Intent : UiIntent {
        data class Toggle(val selectedFilter: UiDetailedFilter) : Intent
        data object AcceptClick : Intent
        data object ResetFilter : Intent
        data object CancelClick : Intent
        data object DismissBottomSheet : Intent
    }

    /**
     * A single data object, so there is one effect kind and it carries no data.
     */
    data object Effect : UiEffect
}
