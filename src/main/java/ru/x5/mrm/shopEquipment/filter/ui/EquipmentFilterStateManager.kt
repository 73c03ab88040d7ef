package ru.x5.mrm.shopEquipment.filter.ui

import java.util.Date
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.data.Filter
import ru.x5.mrm.core.ktx.stringRepresentationDDmmYYYY
import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.shopEquipment.detail.domain.detail.EquipmentDetailStateType
import ru.x5.mrm.shopEquipment.filter.ui.adapter.EquipmentFilterItem
import ru.x5.mrm.shopEquipment.filter.ui.model.EquipmentFilterUIState

/**
 * Identifier of the footer button built from the apply string in getFooterData; callers match the
 * pressed button against it.
 */
const val APPLY_BTN_ID = 0
/**
 * Identifier of the footer button built from the reset string.
 */
const val RESET_BTN_ID = 1

/**
 * Holds the filter screen's state and rebuilds it on every change, returning it wrapped in
 * ResultWrapper.Data; the private fields mirror the parts of the state needed to redraw the
 * summary row.
 */
class EquipmentFilterStateManager(resourceDelegate: ResourceDelegate) :
    BaseStateManager<EquipmentFilterUIState>() {

    override var state: EquipmentFilterUIState = EquipmentFilterUIState()

    /**
     * Labels come from resourceDelegate.lazyString.
     */
    private val apply by resourceDelegate.lazyString(R.string.apply_action)
    private val reset by resourceDelegate.lazyString(R.string.reset)
    private val detailPlanned by resourceDelegate.lazyString(R.string.shop_equipment_detail_planned)
    private val detailActive by resourceDelegate.lazyString(R.string.shop_equipment_detail_active)
    private val detailInActive by resourceDelegate.lazyString(R.string.shop_equipment_detail_inactive)

    /**
     * The dates are kept here as well as in state; getFilter reads these fields for its emptiness
     * check and the state copies for the returned Filter.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * The chosen categories and statuses are kept as ready-made titles, so any single update can
     * redraw the whole summary row without recomputing the other parts.
     */
    private var categoryFilterTitle: String = ""
    private var statusFilterTitle: String = ""
    /**
     * Category names resolved from state.categories, handed to Filter by getFilter; an empty set
     * becomes null there.
     */
    private var chosenCategoriesNames: MutableSet<String> = mutableSetOf()

    /**
     * Each update method follows the same pattern: store its own part, then build the list of a
     * separator and one EquipmentFilterItem from the current values of all four parts.
     */
    fun updateStatusFilter(
        chosenStatus: List<Int>,
        statusFilterTitle: String
    ): ResultWrapper.Data<EquipmentFilterUIState> {
        this.statusFilterTitle = statusFilterTitle
        val filterItems = mutableListOf<AdapterItem>()
        filterItems.add(SeparatorItem())
        // An unset date is shown as an empty string, not as a placeholder.
        val startDateFlt = this.startDate?.stringRepresentationDDmmYYYY() ?: ""
        val endDateFlt = this.endDate?.stringRepresentationDDmmYYYY() ?: ""
        val categoryFlt = this.categoryFilterTitle
        filterItems.add(
            EquipmentFilterItem(
                statuses = statusFilterTitle,
                startDate = startDateFlt,
                endDate = endDateFlt,
                categories = categoryFlt,
            )
        )
        // copy keeps every other field, including footer buttons and loaded categories.
        state = state.copy(
            chosenStatuses = chosenStatus,
            itemsFilter = filterItems,
        )
        return ResultWrapper.Data(state)
    }

    /**
     * The new date is formatted from the argument while the other date comes from the stored
     * field, so the summary always shows both.
     */
    fun updateStartDateFilter(startDate: Date?): ResultWrapper.Data<EquipmentFilterUIState> {
        this.startDate = startDate
        val filterItems = mutableListOf<AdapterItem>()
        filterItems.add(SeparatorItem())
        val statusFilterTitle = this.statusFilterTitle
        val startDateFlt = startDate?.stringRepresentationDDmmYYYY() ?: ""
        val endDateFlt = this.endDate?.stringRepresentationDDmmYYYY() ?: ""
        val categoryFlt = this.categoryFilterTitle
        filterItems.add(
            EquipmentFilterItem(
                statuses = statusFilterTitle,
                startDate = startDateFlt,
                endDate = endDateFlt,
                categories = categoryFlt,
            )
        )
        state = state.copy(
            startDate = startDate,
            itemsFilter = filterItems,
        )
        return ResultWrapper.Data(state)
    }

    fun updateEndDateFilter(endDate: Date?): ResultWrapper.Data<EquipmentFilterUIState> {
        this.endDate = endDate
        val filterItems = mutableListOf<AdapterItem>()
        filterItems.add(SeparatorItem())

        val statusFilterTitle = this.statusFilterTitle
        val startDateFlt = this.startDate?.stringRepresentationDDmmYYYY() ?: ""
        val endDateFlt = endDate?.stringRepresentationDDmmYYYY() ?: ""
        val categoryFlt = this.categoryFilterTitle
        filterItems.add(
            EquipmentFilterItem(
                statuses = statusFilterTitle,
                startDate = startDateFlt,
                endDate = endDateFlt,
                categories = categoryFlt,
            )
        )
        state = state.copy(
            endDate = endDate,
            itemsFilter = filterItems,
        )
        return ResultWrapper.Data(state)
    }

    /**
     * Names are looked up in state.categories, so if updateCategories has not supplied them yet,
     * the name set stays empty even for a non-empty selection.
     */
    fun updateCategoryFilter(
        chosenCategories: List<Int>,
        categoryFilterTitle: String
    ): ResultWrapper.Data<EquipmentFilterUIState> {
        this.categoryFilterTitle = categoryFilterTitle
        // An empty selection clears the names, so getFilter later passes null names.
        if (chosenCategories.isEmpty())
            chosenCategoriesNames = mutableSetOf()
        else
            saveCategoriesNames(chosenCategories)
        val filterItems = mutableListOf<AdapterItem>()
        filterItems.add(SeparatorItem())
        val statusFilterTitle = this.statusFilterTitle
        val startDateFlt = this.startDate?.stringRepresentationDDmmYYYY() ?: ""
        val endDateFlt = this.endDate?.stringRepresentationDDmmYYYY() ?: ""
        val categoryFlt = this.categoryFilterTitle
        filterItems.add(
            EquipmentFilterItem(
                statuses = statusFilterTitle,
                startDate = startDateFlt,
                endDate = endDateFlt,
                categories = categoryFlt,
            )
        )
        state = state.copy(
            chosenCategories = chosenCategories,
            itemsFilter = filterItems,
        )
        return ResultWrapper.Data(state)
    }


    /**
     * A null filter resets every stored part to empty; a non-null one fills the summary from the
     * filter's statuses, dates and category ids.
     */
    fun init(filter: Filter? = null): ResultWrapper.Data<EquipmentFilterUIState> {
        val filterItems = mutableListOf<AdapterItem>()
        filterItems.add(SeparatorItem())

        if (filter == null) {
            categoryFilterTitle = ""
            statusFilterTitle = ""
            startDate = null
            endDate = null
            chosenCategoriesNames = mutableSetOf()
            filterItems.add(
                EquipmentFilterItem(
                    statuses = "",
                    startDate = "",
                    endDate = "",
                    categories = "",
                )
            )
        } else {
            // Both titles here are computed only for display; setFilterState then recomputes them
            // and stores them in the fields.
            val statusFlt = statusListToTitle(filter.chosenStatuses)
            val startDateFlt = filter.startDate?.stringRepresentationDDmmYYYY() ?: ""
            val endDateFlt = filter.endDate?.stringRepresentationDDmmYYYY() ?: ""
            // Depends on state.categories: with no categories loaded the category title is an
            // empty string.
            val categoryFlt = categoryListToTitle(filter.chosenCategoriesIds)
            filterItems.add(
                EquipmentFilterItem(
                    statuses = statusFlt,
                    startDate = startDateFlt,
                    endDate = endDateFlt,
                    categories = categoryFlt,
                )
            )
        }
        // setFilterState returns a state without storing it; the footer is added before the single
        // assignment.
        state = setFilterState(filter, filterItems).copy(
            footerBtnData = getFooterData()
        )
        return ResultWrapper.Data(state)
    }

    /**
     * Only replaces the category list; titles and names already built from an older list are left
     * as they are.
     */
    fun updateCategories(categories: List<Category>): ResultWrapper.Data<EquipmentFilterUIState> {
        state = state.copy(categories = categories)
        return ResultWrapper.Data(state)
    }

    /**
     * Returns null when no part is set; a null list and an empty list both count as unset, e.g.
     * chosenCategories = emptyList(), chosenStatuses = null and no dates gives null.
     */
    fun getFilter(): Filter? {
        if (state.chosenCategories?.isEmpty() != false &&
            state.chosenStatuses?.isEmpty() != false &&
            endDate == null &&
            startDate == null
        )
            return null
        // Empty lists are turned into null, e.g. chosenStatuses = [1] with chosenCategories = []
        // yields Filter(chosenStatuses = [1], chosenCategoriesIds = null).
        val chosenCategoriesIds = if (state.chosenCategories?.isEmpty() == true) 
            null 
        else 
            state.chosenCategories
        val chosenStatuses = if (state.chosenStatuses?.isEmpty() == true)
            null
        else
            state.chosenStatuses
        val chosenCategoriesNames = this.chosenCategoriesNames.takeIf { it.isNotEmpty() }
        return Filter(
            chosenStatuses = chosenStatuses,
            startDate = state.startDate,
            endDate = state.endDate,
            chosenCategoriesIds = chosenCategoriesIds,
            chosenCategoriesNames = chosenCategoriesNames,
        )
    }

    /**
     * Apply comes first, then reset, each paired with its id constant.
     */
    private fun getFooterData(): FooterData {
        return FooterData(
            buttons = listOf(
                ButtonData(APPLY_BTN_ID, apply),
                ButtonData(RESET_BTN_ID, reset),
            ),
        )
    }

    // Builds the state for the given filter without storing it
    private fun setFilterState(
        filter: Filter? = null,
        filterItems: List<AdapterItem>
    ): EquipmentFilterUIState {
        val filterState: EquipmentFilterUIState
        // For a non-null filter this also overwrites the stored titles, dates and category names,
        // so it has side effects despite returning rather than assigning the state.
        if (filter != null) {
            chosenCategoriesNames = mutableSetOf()
            // The name set is cleared on the line above, so here it refills from the filter's ids
            // through categoryListToTitle.
            categoryFilterTitle = categoryListToTitle(filter.chosenCategoriesIds)
            statusFilterTitle = statusListToTitle(filter.chosenStatuses)
            startDate = filter.startDate
            endDate = filter.endDate
            filterState = state.copy(
                chosenStatuses = filter.chosenStatuses,
                startDate = filter.startDate,
                endDate = filter.endDate,
                chosenCategories = filter.chosenCategoriesIds,
                itemsFilter = filterItems,
            )
        } else {
            // A null filter clears every selection in the returned state but keeps categories and
            // other fields.
            filterState = state.copy(
                chosenStatuses = null,
                startDate = null,
                endDate = null,
                chosenCategories = null,
                itemsFilter = filterItems,
            )
        }
        return filterState
    }

    /**
     * Iterates the enum, not the input, so the title follows enum declaration order and drops ids
     * with no matching entry; e.g. ids [ACTIVE.id, PLANNED.id] give the planned label first. A
     * null or empty list gives "".
     */
    private fun statusListToTitle(chosenStatuses: List<Int>?): String {
        return EquipmentDetailStateType.entries.filter {
            chosenStatuses?.contains(it.id) == true
        }.map {
            getStateName(it)
        }.joinToString(", ")
    }

    /**
     * Order follows state.categories, not the ids list; each matched name is also added to
     * chosenCategoriesNames as a side effect. A null state.categories gives "".
     */
    private fun categoryListToTitle(chosenCategories: List<Int>?): String {
        return state.categories?.filter {
            chosenCategories?.contains(it.id) == true
        }?.map {
            chosenCategoriesNames.add(it.name)
            it.name
        }?.joinToString(", ") ?: ""
    }

    /**
     * Replaces the name set rather than adding to it; map is used only for its side effect, and
     * the set drops duplicate names.
     */
    private fun saveCategoriesNames(chosenCategories: List<Int>) {
        chosenCategoriesNames = mutableSetOf()
        state.categories?.filter {
            chosenCategories.contains(it.id)
        }?.map {
            chosenCategoriesNames.add(it.name)
        }
    }

    /**
     * Labels are lowercased so they read as a comma-separated phrase; "-" is returned for null,
     * which the callers in this class never pass.
     */
    private fun getStateName(type: EquipmentDetailStateType?): String {
        return when (type) {
            EquipmentDetailStateType.PLANNED -> detailPlanned
            EquipmentDetailStateType.ACTIVE -> detailActive
            EquipmentDetailStateType.INACTIVE -> detailInActive
            null -> "-"
        }.toDefaultLowerCase()
    }
}
