/*
 * Turns a category list and the ids of the checked ones into adapter rows and keeps the screen's
 * UI state. That state includes the save footer and the search query. A query saved through
 * saveSearchQueryToState narrows the unchecked rows in both updateCategories and searchCategories,
 * so it has to be saved before either call for it to apply. Only updateCategories writes the built
 * list back to state. Both build rows with createList, which places checked rows in a "chosen"
 * section above the remaining rows.
 */
package ru.x5.mrm.categoryChooser.view

import kotlin.collections.listOf
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.categoryChooser.R
import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.categoryChooser.view.model.CategoryListUIState
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.CategoryItem
import ru.x5.mrm.core.adapter.model.EmptyDataMessageItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TitleItem
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.resources.ResourceDelegate

class CategoryListStateManager(resourceDelegate: ResourceDelegate) : BaseStateManager<CategoryListUIState>() {

    /**
     * Text for the empty-message row shown when nothing is checked. When it is null, an empty
     * string is used.
     */
    var instructionText: String? = null

    private val titleTopMargin by resourceDelegate.lazyDimension(R.dimen.title_top_margin)
    private val allChosenTopMargin by resourceDelegate.lazyDimension(R.dimen.all_chosen_message_top_margin)
    private val saveIconResource by lazy { ru.x5.mrm.resources.R.drawable.ic_save }
    private val chosenCategories by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.chosen_categories)
    private val allCategories by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.all_categories)
    private val save by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.save)

    /**
     * The initial state has only the footer with the save button. Building it reads save and
     * saveIconResource as soon as the object is constructed.
     */
    override var state: CategoryListUIState = CategoryListUIState(
        footerBtnData = FooterData(
            listOf(
                ButtonData(SAVE_BTN_ID, save, saveIconResource)
            )
        )
    )

    /**
     * Checked categories are always kept, even under a search. Unchecked ones are filtered by a
     * case-insensitive substring match on the stored query. For example, with activeIds [2],
     * categories 1 "Milk", 2 "Bread", 3 "Meat" and query "m", Bread is checked and Milk and Meat
     * are unchecked.
     */
    fun updateCategories(activeIds: List<Int>, categories: List<Category>): ResultWrapper.Data<CategoryListUIState> {
        val checkedCategories = arrayListOf<CategoryItem>()
        val uncheckedCategories = arrayListOf<CategoryItem>()
        categories.forEach { category ->
            if (activeIds.contains(category.id)) {
                checkedCategories.add(CategoryItem(category.id, true, category.name))
            } else if (state.searchQuery != null) {
                if (category.name.contains(state.searchQuery!!, true)) uncheckedCategories.add(CategoryItem(category.id, false, category.name))
            } else {
                uncheckedCategories.add(CategoryItem(category.id, false, category.name))
            }
        }
        val dataList = createList(checkedCategories, uncheckedCategories)
        // The full state keeps the new list. The returned state carries only dataList, so the
        // activity leaves the footer and search untouched.
        state = state.copy(dataList = dataList)
        return ResultWrapper.Data(CategoryListUIState(dataList = dataList))
    }

    /**
     * Passing null clears the filter for later builds.
     */
    fun saveSearchQueryToState(searchQuery: String?) { state = state.copy(searchQuery = searchQuery) }

    fun searchCategories(activeIds: List<Int>, categories: List<Category>): ResultWrapper.Data<CategoryListUIState> {
        val searchQuery = state.searchQuery
        // When a query is set, the filtering matches updateCategories but state.dataList is left
        // unchanged. When there is no query, the call falls back to updateCategories, which does
        // store the list.
        return if (searchQuery != null) {
            val checkedCategories = arrayListOf<CategoryItem>()
            val uncheckedCategories = arrayListOf<CategoryItem>()
            categories.forEach { category ->
                if (activeIds.contains(category.id)) checkedCategories.add(CategoryItem(category.id, true, category.name))
                else {
                    if (category.name.contains(searchQuery, true)) {
                        uncheckedCategories.add(CategoryItem(category.id, false, category.name))
                    }
                }
            }
            val dataList = createList(checkedCategories, uncheckedCategories)
            ResultWrapper.Data(CategoryListUIState(dataList = dataList))
        } else {
            updateCategories(activeIds, categories)
        }
    }

    /**
     * Rows are laid out as separator, chosen title, checked items or empty message, separator, all
     * title, unchecked items. If no unchecked items remain, the second section shows only its
     * title.
     */
    private fun createList(
        checkedCategories: List<CategoryItem>,
        uncheckedCategories: List<CategoryItem>
    ): List<AdapterItem> {
        val dataList = arrayListOf<AdapterItem>()
        dataList.add(SeparatorItem())
        dataList.add(TitleItem(chosenCategories, Margins(top = titleTopMargin)))
        if (checkedCategories.isEmpty()) dataList.add(EmptyDataMessageItem(instructionText ?: "", Margins(top = allChosenTopMargin)))
        else dataList.addAll(checkedCategories)
        dataList.add(SeparatorItem())
        dataList.add(TitleItem(allCategories, Margins(top = titleTopMargin)))
        dataList.addAll(uncheckedCategories)
        return dataList
    }
}

/**
 * This id is shared by the footer button built in the state and the click handler in
 * CategoryListActivity.
 */
const val SAVE_BTN_ID = 0
