/*
 * Converts a LayoutFilters value and a changed flag into the filter screen's UI state: a
 * selected-count row, one category row and a single footer button. Each call to update rebuilds
 * both lists from scratch, stores them in state and returns them wrapped as data. Button ids come
 * from FooterButtonType, which the activity uses to route footer clicks.
 */
package ru.x5.mrm.layout.ui.filter

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.view.ButtonFooterV1
import ru.x5.mrm.delegates.v1.filter.SelectedFilterItem
import ru.x5.mrm.delegates.v1.filter.SimpleFilterItem
import ru.x5.mrm.layout.ui.filter.model.FilterType
import ru.x5.mrm.layout.ui.filter.model.FooterButtonType
import ru.x5.mrm.layout.ui.filter.model.LayoutFilterUIState
import ru.x5.mrm.layout.ui.model.LayoutFilters
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class LayoutFilterStateManager(resourceDelegate: ResourceDelegate) :
    BaseStateManager<LayoutFilterUIState>() {
    /**
     * Each label is looked up through the resource delegate on first access, not at construction.
     */
    private val close by resourceDelegate.lazyString(R.string.close)
    private val apply by resourceDelegate.lazyString(R.string.apply_action)
    private val productCategory by resourceDelegate.lazyString(R.string.product_category)
    private val allCategories by resourceDelegate.lazyString(R.string.all_categories)

    override var state: LayoutFilterUIState = LayoutFilterUIState()

    fun update(
        layoutFilters: LayoutFilters,
        isFilterChanged: Boolean
    ): ResultWrapper.Data<LayoutFilterUIState> {
        val items = createItems(layoutFilters)
        val footerButtons = getFooterButtons(isFilterChanged)

        state = state.copy(
            items = items,
            footerButtons = footerButtons,
        )
        // The returned state holds only items and footerButtons, so its other fields keep their
        // defaults even where the stored state has copied values.
        return ResultWrapper.Data(LayoutFilterUIState(items, footerButtons))
    }

    private fun createItems(layoutFilters: LayoutFilters): List<AdapterItem> =
        mutableListOf<AdapterItem>().apply {
            add(SelectedFilterItem(layoutFilters.selectedCount))
            add(
                SimpleFilterItem(
                    id = FilterType.CATEGORIES.id,
                    title = productCategory,
                    value = getFilterCategoryValue(layoutFilters)
                )
            )
        }

    /**
     * An empty filter gives null, so the row shows no value; if all categories are selected, the
     * single "all categories" label is used; otherwise names are joined, e.g. categories Milk and
     * Bread give "Milk, Bread".
     */
    private fun getFilterCategoryValue(layoutFilters: LayoutFilters): String? =
        when {
            layoutFilters.isEmpty() -> null
            layoutFilters.isAllCategoriesSelected -> allCategories
            else -> layoutFilters.categories.joinToString(separator = ", ") { it.name }
        }

    private fun getFooterButtons(isFilterChanged: Boolean): List<ButtonFooterV1.Button> =
        mutableListOf<ButtonFooterV1.Button>().apply {
            // Exactly one button: a primary Apply when the filter differs from its start, else a
            // secondary Close.
            add(
                if (isFilterChanged) {
                    ButtonFooterV1.PrimaryButton(FooterButtonType.APPLY.id, apply)
                } else {
                    ButtonFooterV1.SecondaryButton(FooterButtonType.CLOSE.id, close)
                }
            )
        }
}
