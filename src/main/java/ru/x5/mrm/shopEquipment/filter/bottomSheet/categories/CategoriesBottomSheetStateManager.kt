/*
 * Builds the screen state for a bottom sheet that filters by category. It sorts the given
 * categories into chosen and unchosen rows, lays them out under two titled sections, and later
 * turns the chosen ids into a comma-separated title. Call updateCategoriesFilter before
 * saveChosenCategories, because the title is built from the categories that the first call stores
 * in state. Both methods replace the shared state property with a copy and return it wrapped in
 * ResultWrapper.Data.
 */
package ru.x5.mrm.shopEquipment.filter.bottomSheet.categories

import android.content.Context
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.CategoryItem
import ru.x5.mrm.core.adapter.model.EmptyDataMessageItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TitleItem
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.shopEquipment.filter.bottomSheet.categories.model.CategoriesBottomSheetUIState

/**
 * Footer button ids, used to tell the apply and cancel buttons apart when one is pressed.
 */
const val APPLY_ID = 0

const val CANCEL_ID = 1

class CategoriesBottomSheetStateManager(
    context: Context,
    resourceDelegate: ResourceDelegate
) : BaseStateManager<CategoriesBottomSheetUIState>() {
    private val chosenCategories by resourceDelegate.lazyString(R.string.chosen_categories)
    private val titleMargin: Int by resourceDelegate.lazyDimension(ru.x5.mrm.categoryChooser.R.dimen.title_top_margin)
    private val allCategories by resourceDelegate.lazyString(R.string.all_categories)
    private val allChosenTopMargin: Int by resourceDelegate.lazyDimension(ru.x5.mrm.categoryChooser.R.dimen.all_chosen_message_top_margin)
    private val chooseCategoryInstructionDefaultAll by resourceDelegate.lazyString(R.string.choose_category_instruction_default_all)
    private val chooseCategoryInstructionText by resourceDelegate.lazyString(R.string.choose_category_instruction_text)

    /**
     * Shown in place of the chosen rows when nothing is chosen: the two resource strings separated
     * by a blank line.
     */
    private val instructionText by mainLazy {
        "$chooseCategoryInstructionDefaultAll\n\n$chooseCategoryInstructionText"
    }
    private val applyButton by mainLazy {
        ButtonData(APPLY_ID, context.getString(R.string.apply_action), R.drawable.ic_save_selector)
    }
    private val cancelButton by mainLazy {
        ButtonData(CANCEL_ID, context.getString(R.string.cancel_action))
    }

    /**
     * The getter builds a new FooterData on each read, but both buttons inside it are created
     * lazily and only once.
     */
    private val footerData: FooterData
        get() = FooterData(listOf(applyButton, cancelButton))

    /**
     * Starts with only the footer set; the categories, chosen ids and items stay null until
     * updateCategoriesFilter runs.
     */
    override var state: CategoriesBottomSheetUIState = CategoriesBottomSheetUIState(footerData = footerData)

    fun updateCategoriesFilter(
        chosenCategories: List<Int>,
        categories: List<Category>
    ): ResultWrapper.Data<CategoriesBottomSheetUIState> {
        // partition keeps the input order in both halves. For example, ids 1, 2, 3 with chosen [3]
        // give active [3, checked] and inactive [1, 2, unchecked]. Chosen ids that match no
        // category are ignored.
        val (activeCategories, inactiveCategories) = categories
            .partition { chosenCategories.contains(it.id) }
            .let {
                it.first.map { category ->
                    CategoryItem(category.id, true, category.name)
                } to
                        it.second.map { category ->
                            CategoryItem(category.id, false, category.name)
                        }
            }

        val itemList = createList(activeCategories, inactiveCategories)
        state = state.copy(
            categories = categories,
            chosenCategories = chosenCategories,
            items = itemList
        )
        return ResultWrapper.Data(state)
    }

    fun saveChosenCategories(chosenCategories: List<Int>): ResultWrapper.Data<CategoriesBottomSheetUIState> {
        val filterItems = mutableListOf<AdapterItem>(SeparatorItem())
        state = state.copy(
            chosenCategories = chosenCategories,
            categoryFilterTitle = categoryListToTitle(chosenCategories)
        )
        return ResultWrapper.Data(state)
    }

    /**
     * Names follow the stored list's order, not the chosen list's. With stored 1 "A" and 2 "B",
     * chosen [2, 1] gives "A, B". The result is empty when state has no categories or when
     * chosenCategories is null.
     */
    private fun categoryListToTitle(chosenCategories: List<Int>?): String {
        return state.categories?.filter { chosenCategories?.contains(it.id) == true }
            ?.map { it.name }
            ?.joinToString(", ")
            ?: ""
    }

    /**
     * Row order: separator, chosen title, chosen rows or the instruction message, separator,
     * all-categories title, unchosen rows.
     */
    private fun createList(activeCategories: List<CategoryItem>, inactiveCategories: List<CategoryItem>) = mutableListOf<AdapterItem>().apply {
        add(SeparatorItem())
        // This is the resource string field, not the chosen-id parameter of the public methods.
        add(TitleItem(chosenCategories, Margins(titleMargin, titleMargin)))
        if (activeCategories.isEmpty()) {
            add(EmptyDataMessageItem(instructionText, Margins(top = allChosenTopMargin)))
        } else {
            addAll(activeCategories)
        }
        add(SeparatorItem())
        add(TitleItem(allCategories, Margins(titleMargin, titleMargin)))
        addAll(inactiveCategories)
    }
}
