/*
 * Builds the state of the category selector screen: a footer with Apply and Cancel buttons, and a
 * list of checkbox rows. Checked categories come first, then an optional separator, then unchecked
 * ones. Each call to update replaces the stored state and also returns a freshly built state
 * wrapped as data. Text and margin values come from resources through lazy delegates.
 */
package ru.x5.mrm.categoryChooser.view.bottomSheet

import kotlin.collections.listOf
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.categoryChooser.view.bottomSheet.model.CategorySelectorUIState
import ru.x5.mrm.categoryChooser.view.bottomSheet.model.FooterButtonType
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.CheckBoxItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class CategorySelectorStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<CategorySelectorUIState>() {

    /**
     * These delegates are declared above state because the initializer of state calls
     * getFooterData, which reads apply and cancel. A delegate declared after state would not yet
     * be initialized at that point.
     */
    private val apply by resourceDelegate.lazyString(R.string.apply_action)
    private val cancel by resourceDelegate.lazyString(R.string.cancel_action)

    private val defaultMargin by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)
    private val defaultMarginHalf by resourceDelegate.lazyDimension(R.dimen.default_margin_padding_half)

    override var state: CategorySelectorUIState = CategorySelectorUIState(
        footerData = getFooterData()
    )

    private fun getFooterData(): FooterData {
        return FooterData(
            listOf(
                ButtonData(
                    buttonId = FooterButtonType.APPLY.id,
                    title = apply
                ),
                ButtonData(
                    buttonId = FooterButtonType.CANCEL.id,
                    title = cancel
                )
            )
        )
    }

    /**
     * Rebuilds both the rows and the footer on every call. The returned object is a new state
     * built from just these three values, while the stored state is a copy that keeps any other
     * fields it already had.
     */
    fun update(
        isCheckedAll: Boolean,
        categories: List<Category>,
        selectedCategories: List<Category>
    ): ResultWrapper.Data<CategorySelectorUIState> {
        val items = createItems(categories, selectedCategories)

        val footerData = getFooterData()

        this.state = state.copy(
            isCheckedAll = isCheckedAll,
            items = items,
            footerData = footerData
        )

        return ResultWrapper.Data(
            CategorySelectorUIState(
                items = items,
                footerData = footerData,
                isCheckedAll = isCheckedAll
            )
        )
    }

    /**
     * Example: categories [A, B, C] with selected [B] gives B checked, a separator, then A and C
     * unchecked. Membership uses Category equality. Selected entries are listed even when they are
     * absent from categories, and duplicates in selectedCategories produce duplicate rows.
     */
    private fun createItems(categories: List<Category>, selectedCategories: List<Category>): List<AdapterItem> {
        val items = mutableListOf<AdapterItem>()

        selectedCategories.forEach {
            items.add(getCheckBox(it, true))
        }

        val unselectedCategories = categories.filter {
            !selectedCategories.contains(it)
        }

        // The separator is added only when both groups are non-empty, so a list that is all
        // checked or all unchecked has no divider.
        if (selectedCategories.isNotEmpty() && unselectedCategories.isNotEmpty()) items.add(
            SeparatorItem(
                topMargin = defaultMargin,
                bottomMargin = defaultMargin
            )
        )

        unselectedCategories.forEach {
            items.add(getCheckBox(it, false))
        }

        return items
    }

    /**
     * Every row is enabled. Checked rows use the primary text colour and unchecked rows the
     * secondary one.
     */
    private fun getCheckBox(
        category: Category,
        isChecked: Boolean
    ) = CheckBoxItem(
        id = category.id,
        name = category.name,
        isEnabled = true,
        isChecked = isChecked,
        margins = Margins(
            start = defaultMargin,
            top = defaultMarginHalf,
            end = defaultMargin,
            bottom = defaultMarginHalf
        ),
        checkBoxColor = R.color.checkbox_selector_green,
        nameColor = if (isChecked) R.color.textPrimary else R.color.textSecondary
    )
}
