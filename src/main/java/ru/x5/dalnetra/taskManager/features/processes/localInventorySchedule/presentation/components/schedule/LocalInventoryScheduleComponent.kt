/*
 * Declares the contract of a screen component for a local inventory schedule that is paged by
 * weeks and split into days, built on the base MVI screen type. The UI sends Intent values,
 * observes State, and receives Route values that open other screens. Routes that start work carry
 * callbacks, so the opened screen reports a task id or a failure back to this component. Effect
 * has one object form and carries no data.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiCategory
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiManualLocalInventoryType

interface LocalInventoryScheduleComponent :
    BaseScreenComponent<LocalInventoryScheduleComponent.Intent, LocalInventoryScheduleComponent.State, LocalInventoryScheduleComponent.Effect, LocalInventoryScheduleComponent.Route> {

    /**
     * Child components keyed by calendar date; a date missing from the map has no day component to
     * show.
     */
    val dayScheduleComponents: Map<LocalDate, DayScheduleComponent>

    /**
     * Combines the week paging position with the selected day, the first date of the shown week,
     * and the date bounds of the whole range.
     */
    data class State(
        val currentWeek: Int,
        val pageNumber: Int,
        val selectedDay: LocalDate,
        val returnTodayButtonVisible: Boolean,
        val startWeek: LocalDate,
        val startRangeDate: LocalDate,
        val endRangeDate: LocalDate,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Refresh : Intent
        data class NextPageScroll(val pageNumber: Int) : Intent
        data object PreviousWeek : Intent
        data object NextWeek : Intent
        data object ReturnToday : Intent
        data class DayClick(val day: LocalDate) : Intent
        /**
         * Carries the same category and date that the Activation route needs.
         */
        data class ShowActivationBottomSheet(
            val category: UiCategory,
            val date: LocalDate,
        ) : Intent

        data object BackClicked : Intent
    }

    data object Effect : UiEffect

    sealed interface Route : UiRoute {
        /**
         * The title is nullable, so a warning can be shown without a heading.
         */
        data class Warning(
            val title: String?,
            val text: String,
            val buttonText: String,
        ) : Route

        data class Task(
            val taskId: String,
            val onTaskFinished: (String) -> Unit,
        ) : Route

        data class CreateLocalInventoryByCategory(
            val onCreateResult: (taskId: String) -> Unit,
            val onFailure: (Throwable) -> Unit,
        ) : Route

        data class Activation(
            val category: UiCategory,
            val date: LocalDate,
            val onSuccessActivation: (taskId: String) -> Unit
        ) : Route

        /**
         * The chosen manual inventory type comes back through onConfirm, not as a route result.
         */
        data class SelectionManualLocalInventory(
            val onConfirm: (type: UiManualLocalInventoryType) -> Unit,
        ) : Route

        data class CreateLocalInventoryByReason(
            val onCreateResult: (taskId: String) -> Unit,
            val onFailure: (Throwable) -> Unit,
        ) : Route

        data object Back : Route
    }
}
