/*
 * Declares the MVI contract for a bottom sheet that filters bakery positions: the UI sends
 * Intents, observes State, and the component reports results to its parent as OutcomingEvents.
 * Applied carries a set of position ids, the same shape as State.selectedPositionIds, while Effect
 * is a single object with no data.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet

import androidx.compose.runtime.Immutable
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet.model.UiBakeryPositionFilterItem

interface BakeryPositionFiltersComponent :
    MviComponent<BakeryPositionFiltersComponent.Intent, BakeryPositionFiltersComponent.State, BakeryPositionFiltersComponent.Effect>,
    EventsComponent.OutcomingEvents<BakeryPositionFiltersComponent.OutcomingEvent> {

    data object Effect : UiEffect

    /**
     * Only QueryChanged and PositionToggled carry data (a query text or one position id); reset,
     * apply and dismiss carry none.
     */
    sealed interface Intent : UiIntent {
        data class QueryChanged(val query: String) : Intent

        data class PositionToggled(val positionId: String) : Intent

        data object ResetClicked : Intent

        data object ApplyClicked : Intent

        data object Dismissed : Intent
    }

    /**
     * Dismissed appears both here and among the Intents; they are distinct types in separate
     * sealed hierarchies.
     */
    sealed interface OutcomingEvent : EventsComponent.Event.Outcoming {
        data class Applied(
            val selectedPositionIds: Set<String>,
        ) : OutcomingEvent

        data object Dismissed : OutcomingEvent
    }

    /**
     * Defaults give an empty query, no items and no selection, so a fresh State has canReset
     * false.
     */
    @Immutable
    data class State(
        val query: String = "",
        val uiBakeryPositionFilterItems: List<UiBakeryPositionFilterItem> = emptyList(),
        val selectedPositionIds: Set<String> = emptySet(),
    ) : UiState {
        /**
         * Computed on each read rather than stored, so it cannot disagree with
         * selectedPositionIds; the query has no effect on it.
         */
        val canReset: Boolean
            get() = selectedPositionIds.isNotEmpty()
    }
}
