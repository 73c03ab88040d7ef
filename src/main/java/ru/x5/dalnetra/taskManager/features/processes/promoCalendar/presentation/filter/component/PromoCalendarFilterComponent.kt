/*
 * Describes a promo calendar filter screen in the MVI form ScreenMviComponent expects, covering a
 * date range, categories and promo types. The view sends Intent values and renders State. The
 * component emits one-off Effect values to open pickers and leaves the screen through Route
 * values. The companion's two strings are the group ids for ChipDeleted.groupId.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.filter.component

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.model.PromoCalendarFilters
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.filter.model.UiFilterChip
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.filter.model.UiPromoTypeOption

@Deprecated("")
interface PromoCalendarFilterComponent : ScreenMviComponent<
    PromoCalendarFilterComponent.Intent,
    PromoCalendarFilterComponent.State,
    PromoCalendarFilterComponent.Effect,
    PromoCalendarFilterComponent.Route
    > {

    // Every field has a default, so State() is an initial screen with no date text, no chips and
    // Show disabled.
    data class State(
        val isFirstScreen: Boolean = false,
        val dateRangeText: String? = null,
        val categoryChips: List<UiFilterChip> = emptyList(),
        val promoTypeChips: List<UiFilterChip> = emptyList(),
        val isShowEnabled: Boolean = false,
        val isChildPrice: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object DateClick : Intent
        data class DateRangeSelected(val dateFrom: LocalDate, val dateEnd: LocalDate) : Intent
        data object CategoriesClick : Intent
        data class CategoriesSelected(val categories: List<Category>) : Intent
        data object PromoTypesClick : Intent
        /**
         * Promo type ids and the child-price flag arrive together, so one intent can set both
         * promoTypeChips and isChildPrice.
         */
        data class PromoTypesSelected(
            val promoTypeIds: List<Int>,
            val showChildPrice: Boolean
        ) : Intent

        /**
         * A chip is keyed by its group string plus its integer id, so the same chipId may appear
         * in both groups.
         */
        data class ChipDeleted(val groupId: String, val chipId: Int) : Intent
        data object ResetClick : Intent
        data object ShowClick : Intent
    }

    sealed interface Effect : UiEffect {
        /**
         * The picker receives the current range along with the minDate and maxDate bounds it may
         * offer.
         */
        data class OpenDatePicker(
            val dateFrom: LocalDate,
            val dateEnd: LocalDate,
            val minDate: LocalDate,
            val maxDate: LocalDate
        ) : Effect

        data class OpenPromoTypes(val options: List<UiPromoTypeOption>) : Effect
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * Categories are passed only as integer ids, as the full list plus the selected subset.
         */
        data class Categories(
            val allCategoryIds: List<Int>,
            val selectedCategoryIds: List<Int>
        ) : Route

        data class Apply(val filters: PromoCalendarFilters) : Route
        /**
         * CloseEmpty leaves without any PromoCalendarFilters, unlike Apply, which carries them.
         */
        data object CloseEmpty : Route
    }

    companion object {
        const val CATEGORY_GROUP_ID: String = "category"
        const val PROMO_TYPE_GROUP_ID: String = "promo_type"
    }
}

private const val PROMO_DAYS_RANGE = 6
