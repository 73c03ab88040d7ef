/*
 * Defines the MVI contract for a planogram filter screen: the state it renders, the user actions
 * it accepts and the routes that leave it. State holds two date fields, a count of active filters,
 * the chosen category names, toggleable date and status chips, and which footer button to show.
 * Intents carry each user action to the component. Routes end the screen by going back, by handing
 * a built domain Filter onward, or by opening category selection with the available and already
 * selected ids.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.components

import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.filter.model.Filter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.model.UiButtonChip
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.model.UiDateType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.model.UiFooterButton
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.model.UiPlanogramStatus

@Deprecated("")
interface PlanogramFilterComponent :
    ScreenMviComponent<
            PlanogramFilterComponent.Intent,
            PlanogramFilterComponent.State,
            PlanogramFilterComponent.Effect,
            PlanogramFilterComponent.Route> {

    /**
     * A fresh State has empty dates, zero active filters, no chosen categories, every chip
     * unselected and a CLOSE footer button.
     */
    data class State(
        val updateDate: HaloDateTextFieldState = HaloDateTextFieldState.Empty,
        val completionDate: HaloDateTextFieldState = HaloDateTextFieldState.Empty,
        val activeFiltersCount: Int = 0,
        val chosenCategories: List<String> = emptyList(),
        val uiDateChips: List<UiButtonChip.DateChip> = listOf(
            UiButtonChip.DateChip(false, UiDateType.Yesterday),
            UiButtonChip.DateChip(false, UiDateType.Today),
        ),
        val statusChips: List<UiButtonChip.StatusChip> = listOf(
            UiButtonChip.StatusChip(false, UiPlanogramStatus.Completed),
            UiButtonChip.StatusChip(false, UiPlanogramStatus.InProgress)
        ),
        val uiFooterButton: UiFooterButton = UiFooterButton.CLOSE
    ) : UiState

    sealed interface Intent : UiIntent {
        data class DateChipClick(val uiDateType: UiDateType) : Intent
        data class StatusChipClick(val uiPlanogramStatus: UiPlanogramStatus) : Intent
        /**
         * Categories arrive as integer ids here, while State keeps chosenCategories as strings.
         */
        data class CategoryCheckChange(val categoryIds: List<Int>) : Intent
        data object CategoriesButtonClick : Intent
        data class PlanogramUpdateDateChanged(val date: HaloDateTextFieldState) : Intent
        data class TaskCompletionDateChanged(val date: HaloDateTextFieldState) : Intent
        data object ResetButtonClick : Intent
        data object ConfirmButtonClick : Intent
        data object ResetCategoriesButtonClick : Intent
        data object BackButtonClick : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        class ApplyFilter(val filter: Filter) : Route
        /**
         * Carries the full list of category ids together with the currently selected subset, so
         * the selection screen can open with the existing choice.
         */
        class Categories(
            val categories: List<Int>,
            val selectedCategoryIds: List<Int>,
        ) : Route
    }
}
