/*
 * Defines the contract of a filter screen for a date, an accompanying sheet number and a seal
 * number. User actions arrive as Intent values, State holds the current filter values, the date
 * chips and whether the date picker is shown, and Route tells the caller how the screen ends.
 * Apply carries a FilterResult with the three chosen values, and Back leaves with nothing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter.model.UiDateChip
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter.model.UiDateChipType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter.model.UiFilterInput

@Deprecated("")
interface FilterComponent :
    ScreenMviComponent<FilterComponent.Intent, FilterComponent.State, FilterComponent.Effect, FilterComponent.Route> {

    data class FilterResult(
        val date: LocalDate?,
        val accompanyingSheetNumber: String?,
        val sealNumber: String?
    )

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object DateClicked : Intent
        data class DateSelected(val date: LocalDate) : Intent
        data object DateDismiss : Intent
        data object ResetDate : Intent

        /**
         * One intent serves both text fields: filterInput says which field changed, and text may
         * be null.
         */
        data class TextChanged(val filterInput: UiFilterInput, val text: String?) : Intent
        data object ClearAll : Intent
        data object Apply : Intent
        data class DateChipChecked(val chipType: UiDateChipType) : Intent
    }

    data class State(
        val date: LocalDate?,
        val accompanyingSheetNumber: String?,
        val sealNumber: String?,
        val dateChips: List<UiDateChip>,
        val isShowDatePicker: Boolean = false
    ) : UiState {
        /**
         * Counts the filters that are set. The date counts when it is non-null, and each text
         * field counts only when it is neither null nor empty. For example, a set date, sheet
         * number "" and seal "123" give 1 + 0 + 1 = 2.
         */
        val selectedCount: Int
            get() = (if (date != null) 1 else 0) + (if (accompanyingSheetNumber.isNullOrEmpty()) 0 else 1) + (if (sealNumber.isNullOrEmpty()) 0 else 1)
    }


    sealed interface Effect : UiEffect {
    }

    sealed interface Route : UiRoute {
        data class Apply(val parameters: FilterResult) : Route
        data object Back : Route
    }
}
