/*
 * Declares the MVI contract of a shop-equipment filter screen. Intent lists the user's actions,
 * and Effect asks the view to open a start or end date picker. Route asks to go back, to open the
 * status or category bottom sheet, or to finish with a filter, and State holds the current
 * selection and list items. Status and category choices are Int lists, and the same lists are
 * passed to the bottom-sheet routes.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.models.EquipmentFilterItem
import ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.model.UnaMigrationEquipmentFilter

/**
 * Binds the four nested types as the Intent, State, Effect and Route parameters of
 * ScreenMviComponent.
 */
interface UnaMigrationShopEquipmentFilterComponent :
    ScreenMviComponent<
        UnaMigrationShopEquipmentFilterComponent.Intent,
        UnaMigrationShopEquipmentFilterComponent.State,
        UnaMigrationShopEquipmentFilterComponent.Effect,
        UnaMigrationShopEquipmentFilterComponent.Route,
        >
{

    sealed interface Intent: UiIntent {
        /**
         * Carries a display title along with the chosen status ids, so both arrive in one intent.
         */
        data class ApplyStatusFilter(val chosenStatuses: List<Int>, val statusFilterTitle: String) : Intent
        data class StartDateSelected(val startDate: LocalDate) : Intent
        data class EndDateSelected(val endDate: LocalDate) : Intent
        data class ApplyCategoryFilter(val chosenCategories: List<Int>, val categoryFilterTitle: String) : Intent
        data object ApplyFilter : Intent
        data object ResetFilter : Intent
        data object Back : Intent
        data object StatusFilterClick : Intent
        data object CategoryFilterClick : Intent
        data object StartDateFilterClick : Intent
        data object EndDateFilterClick : Intent
        data object StartDateCancel : Intent
        data object EndDateCancel : Intent
    }

    sealed interface Effect: UiEffect {
        /**
         * Carries both current bounds, and either may be null if it has not been chosen yet.
         */
        data class OpenStartDate(val startDate: LocalDate?, val endDate: LocalDate?) : Effect
        data class OpenEndDate(val startDate: LocalDate?, val endDate: LocalDate?) : Effect
    }

    sealed interface Route: UiRoute {
        data object Back : Route
        /**
         * The filter is nullable, so Finish can be sent without any filter.
         */
        data class Finish(val filter: UnaMigrationEquipmentFilter?) : Route
        data class OpenStatusesBottomSheet(val chosenStatuses: List<Int>) : Route
        data class OpenCategoriesBottomSheet(val chosenCategories: List<Int>) : Route
    }

    /**
     * Every field has a default, so State() means nothing chosen, no dates, no items and not
     * loading.
     */
    data class State(
        val chosenStatuses: List<Int>? = null,
        val startDate: LocalDate? = null,
        val endDate: LocalDate? = null,
        val chosenCategories: List<Int>? = null,
        val chosenNameCategories: Set<String> = setOf(),
        val categories: List<Category>? = null,
        val items: List<EquipmentFilterItem>? = null,
        val isLoading: Boolean = false,
    ): UiState
}
