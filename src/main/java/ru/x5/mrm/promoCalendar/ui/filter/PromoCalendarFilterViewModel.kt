/*
 * Holds the promo calendar filter selection as one Filters value and rewrites it in response to
 * each UI event routed through handleUIEvent. Load subscribes to the category stream, and each
 * emission rebuilds the filters from the event's ids and posts a full state through
 * stateManager.update. Selection, chip deletion, date and reset events change filters and post
 * stateManager.updateFilters(filters). Filter clicks post route events that open a dialog seeded
 * from the current filters, and Show hands the filters back as a route result.
 */
package ru.x5.mrm.promoCalendar.ui.filter

import java.util.Date

import kotlinx.coroutines.launch

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.core.bottomSheet.FilterBottomSheet
import ru.x5.mrm.core.ktx.endOfDay
import ru.x5.mrm.core.ktx.plusDays
import ru.x5.mrm.core.ktx.startOfDay
import ru.x5.mrm.core.ktx.withEndOfDay
import ru.x5.mrm.core.ktx.withStartOfDay
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.delegates.filter.FilterChipsItem
import ru.x5.mrm.gk.helper.PromotionType
import ru.x5.mrm.promoCalendar.domain.PromoCalendarInteractor
import ru.x5.mrm.promoCalendar.ui.filter.model.PromoCalendarFilterRouteEvent
import ru.x5.mrm.promoCalendar.ui.filter.model.PromoCalendarFilterUIEvent
import ru.x5.mrm.promoCalendar.ui.filter.model.PromoCalendarFilterUIState
import ru.x5.mrm.promoCalendar.ui.model.Filters

class PromoCalendarFilterViewModel(
    stateManager: PromoCalendarFilterStateManager,
    private val interactor: PromoCalendarInteractor
) : BaseViewModel<PromoCalendarFilterUIEvent, PromoCalendarFilterUIState, PromoCalendarFilterRouteEvent, PromoCalendarFilterStateManager>(
    stateManager
) {

    /**
     * Set only when a category emission arrives after Load, and read by handleBack to pick the
     * close event.
     */
    private var isFirstScreen = false
    /**
     * Latest categories from the interactor; getCategories resolves ids only against this list, so
     * it yields nothing before the first emission.
     */
    private var categories = listOf<Category>()
    private val promoTypes = PromotionType.allTypesInstances

    /**
     * Default selection covers today from start to end of day, every promo type and the child
     * price, until Load replaces it.
     */
    private var filters = Filters(
        categories = listOf(),
        dateFrom = Date().withStartOfDay(),
        dateEnd = Date().withEndOfDay(),
        promoTypes = PromotionType.allTypesInstances,
        searchQuery = null,
        showChildPrice = true
    )

    override fun handleUIEvent(event: PromoCalendarFilterUIEvent) = when (event) {
        is PromoCalendarFilterUIEvent.Load -> handleLoad(event)
        is PromoCalendarFilterUIEvent.Back -> handleBack()
        is PromoCalendarFilterUIEvent.FilterClick -> handleFilterClick(event)
        is PromoCalendarFilterUIEvent.DatePickerResult -> handleDatePickerResult(event)
        is PromoCalendarFilterUIEvent.Reset -> handleReset()
        is PromoCalendarFilterUIEvent.Show -> handleShow()
        is PromoCalendarFilterUIEvent.FilterChipDeleted -> handleChipDeleted(event)
        is PromoCalendarFilterUIEvent.PromoTypesSelected -> handlePromoTypesSelected(event)
        is PromoCalendarFilterUIEvent.CategoriesSelected -> handleCategoriesSelected(event)
    }

    private fun handleCategoriesSelected(event: PromoCalendarFilterUIEvent.CategoriesSelected) {
        filters = filters.copy(
            categories = event.categories
        )

        postUIState(stateManager.updateFilters(filters))
    }

    private fun handlePromoTypesSelected(event: PromoCalendarFilterUIEvent.PromoTypesSelected) {
        // Ids are matched against the full type list, so CHILD_CARD_ID never becomes a promo type
        // and only sets showChildPrice; for ids [a, -351], promoTypes keeps the type with id a and
        // showChildPrice is true.
        filters = filters.copy(
            promoTypes = promoTypes.filter { event.promoTypes.contains(it.id) },
            showChildPrice = event.promoTypes.contains(CHILD_CARD_ID)
        )

        postUIState(stateManager.updateFilters(filters))
    }

    private fun handleChipDeleted(event: PromoCalendarFilterUIEvent.FilterChipDeleted) {
        // Entries are removed in place through a cast to MutableList, so filters is reassigned
        // here only when the child card chip is deleted.
        if (event.filterId == CATEGORY_FILTER) {
            (filters.categories as MutableList<Category>).removeAll { it.id == event.chipId }
        }
        if (event.filterId == PROMO_TYPE_FILTER) {
            (filters.promoTypes as MutableList<PromotionType>).removeAll { it.id == event.chipId }
            if (event.chipId == CHILD_CARD_ID) {
                filters = filters.copy(showChildPrice = false)
            }

        }
        // The chip button is also removed from the displayed FilterChipsItem whose id equals the
        // filter id, before the updated filters are posted.
        stateManager.state.items?.forEach {
           if (it is FilterChipsItem && it.id == event.filterId) {
               (it.chips as MutableList<ButtonData>).removeAll { button -> button.buttonId == event.chipId }
           }
        }

        postUIState(stateManager.updateFilters(filters))
    }

    private fun handleDatePickerResult(event: PromoCalendarFilterUIEvent.DatePickerResult) {
        // The picked millisecond times are widened to whole days: the start to its start of day
        // and the end to its end of day.
        filters = filters.copy(
            dateFrom = Date(event.timeFrom).startOfDay(),
            dateEnd = Date(event.timeEnd).endOfDay()
        )

        postUIState(stateManager.updateFilters(filters))
    }

    private fun handleShow() {
        postRouteEvent(
            PromoCalendarFilterRouteEvent.Result(filters)
        )
    }

    /**
     * Reset sets both dates to null, unlike the initial filters; openDatePicker then falls back to
     * the current day.
     */
    private fun handleReset() {
        filters = filters.copy(
            categories = listOf(),
            dateFrom = null,
            dateEnd = null,
            promoTypes = listOf(),
            showChildPrice = false
        )

        postUIState(stateManager.updateFilters(filters))
    }

    private fun handleFilterClick(event: PromoCalendarFilterUIEvent.FilterClick) {
        when (event.id) {
            DATE_FILTER -> openDatePicker()
            CATEGORY_FILTER -> openCategoryDialog()
            PROMO_TYPE_FILTER -> openPromoTypeDialog()
        }
    }

    private fun openPromoTypeDialog() {
        val dialogData = FilterBottomSheet.DialogData(
            title = stateManager.promoTypes,
            selectAllFilter = ButtonData(-1, stateManager.allPromo),
            filters = promoTypes.map {
                ButtonData(
                    buttonId = it.id,
                    title = stateManager.getPromoTypeTitle(it),
                    isChecked = filters.promoTypes.any { selectedType -> it.id == selectedType.id }
                )
            } + ButtonData(
                buttonId = CHILD_CARD_ID,
                title = stateManager.childCard,
                isChecked = filters.showChildPrice
            )
        )

        postRouteEvent(
            PromoCalendarFilterRouteEvent.OpenPromoTypeDialog(
                dialogData = dialogData
            )
        )
    }

    private fun openCategoryDialog() {
        postRouteEvent(
            PromoCalendarFilterRouteEvent.OpenCategorySelectorDialog(
                categories = filters.categories.map { it.id }
            )
        )
    }

    private fun openDatePicker() {
        // The picker is limited to today through today plus PROMO_DAYS_RANGE days, so opened on a
        // Monday the last selectable day is Sunday; missing dates default to today.
        val currentDay = Date().startOfDay()

        postRouteEvent(
            PromoCalendarFilterRouteEvent.OpenDatePicker(
                dateFrom = filters.dateFrom ?: currentDay,
                dateEnd = filters.dateEnd ?: currentDay,
                constraintStart = currentDay,
                constraintEnd = currentDay.plusDays(PROMO_DAYS_RANGE)
            )
        )
    }

    private fun handleLoad(event: PromoCalendarFilterUIEvent.Load) {
        launch {
            // Each category emission reapplies the same Load event, so a later emission overwrites
            // categories, promo types and the child price flag with the event's values, while
            // dates keep their current value when the event gives none.
            interactor.subscribeOnCategories().collect { catList ->
                isFirstScreen = event.isFirstScreen
                categories = catList
                filters = filters.copy(
                    categories = event.categories.getCategories(),
                    dateFrom = event.dateFrom ?: filters.dateFrom,
                    dateEnd = event.dateEnd ?: filters.dateEnd,
                    promoTypes = event.promoTypes.getPromoTypes(),
                    showChildPrice = event.showChildPrice
                )

                postUIState(
                    stateManager.update(
                        isFirstScreen,
                        filters
                    )
                )
            }
        }
    }

    /**
     * Ids missing from the loaded categories are dropped, and the result follows the order of the
     * loaded list, not the order of the ids.
     */
    private fun List<Int>.getCategories(): List<Category> {
        val chosenCategories = this
        return categories.filter { chosenCategories.contains(it.id) }
    }

    /**
     * Unlike getCategories, every id is mapped through PromotionType.of without checking it
     * against promoTypes.
     */
    private fun List<Int>.getPromoTypes(): List<PromotionType> = map { PromotionType.of(id = it) }

    private fun handleBack() {
        if (isFirstScreen) {
            postRouteEvent(PromoCalendarFilterRouteEvent.CloseFirstScreen)
        } else {
            postRouteEvent(PromoCalendarFilterRouteEvent.Close)
        }
    }

    companion object {
        /**
         * These ids are compared with both FilterClick ids and FilterChipDeleted filter ids, and
         * with the id of the FilterChipsItem whose chips are pruned.
         */
        const val PROMO_TYPE_FILTER = "promo_type"
        const val CATEGORY_FILTER = "category"
        const val DATE_FILTER = "date"

        // Button id of the child card option in the promo type dialog
        const val CHILD_CARD_ID = -351

        /**
         * Added to the current day, this gives a seven-day window counting today.
         */
        private const val PROMO_DAYS_RANGE = 6

    }

}
