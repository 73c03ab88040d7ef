/*
 * Declares the contract of a one-day schedule screen: the view sends intents and observes a
 * loading, error or content state, while parent components exchange incoming and outgoing events
 * with it.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiCategory

interface DayScheduleComponent :
    MviComponent<DayScheduleComponent.Intent, DayScheduleComponent.State, DayScheduleComponent.Effect> {

    val selectedDay: LocalDate

    sealed interface State : UiState {
        data object Loading : State
        data object Error : State
        /**
         * The two flags let the view block category taps and hide the create button while staying
         * in the content state.
         */
        data class Content(
            val categories: List<UiCategory>,
            val canCategoryClick: Boolean,
            val isCreateButtonVisible: Boolean,
        ) : State
    }

    sealed interface Intent : UiIntent {
        data object ReturnToday : Intent
        data object CreateClicked : Intent
        data object UpdateClicked : Intent
        data class CategoryClick(val category: UiCategory) : Intent
    }

    /**
     * Effect is a single fieldless object, so an effect can carry no data.
     */
    data object Effect : UiEffect

    sealed interface IncomingEvent : EventsComponent.Event.Incoming {
        object Refresh : IncomingEvent

        object LoadSchedule : IncomingEvent
    }

    sealed interface OutcomingEvent : EventsComponent.Event.Outcoming {
        data object ReturnToday : OutcomingEvent

        /**
         * Unlike the matching intent, this event carries a date alongside the category.
         */
        data class CategoryClick(
            val category: UiCategory,
            val date: LocalDate,
        ) : OutcomingEvent

        data object CreateManualInventory : OutcomingEvent

        /**
         * Failures travel outward as the raw Throwable.
         */
        data class Error(val throwable: Throwable) : OutcomingEvent
    }
}
