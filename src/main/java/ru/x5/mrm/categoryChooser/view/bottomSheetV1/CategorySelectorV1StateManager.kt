/*
 * Turns category items and a changed flag into the selector's UI state. update maps the items to
 * checkbox rows, or to a single full-screen message when there are none. It adds the Done button
 * only when something has changed, stores the state and returns it wrapped in ResultWrapper.Data.
 */
package ru.x5.mrm.categoryChooser.view.bottomSheetV1

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.categoryChooser.view.bottomSheetV1.model.CategorySelectorItem
import ru.x5.mrm.categoryChooser.view.bottomSheetV1.model.CategorySelectorV1UIState
import ru.x5.mrm.categoryChooser.view.bottomSheetV1.model.FooterButtonTypeV1
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.view.ButtonFooterV1
import ru.x5.mrm.delegates.v1.choice.CheckBoxRightItem
import ru.x5.mrm.delegates.v1.dummy.FullScreenDummyMessageItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class CategorySelectorV1StateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<CategorySelectorV1UIState>() {

    /**
     * Strings are resolved through the resource delegate on first use.
     */
    private val ready by resourceDelegate.lazyString(R.string.ready_state)
    private val noCategories by resourceDelegate.lazyString(R.string.no_categories)
    val allCategories by resourceDelegate.lazyString(R.string.all_categories)

    override var state = CategorySelectorV1UIState()

    fun update(categorySelectorItems: List<CategorySelectorItem>, isChanged: Boolean): ResultWrapper.Data<CategorySelectorV1UIState> {
        val items = createItems(categorySelectorItems)
        val footerButtons = getFooterButtons(isChanged = isChanged)

        // The stored state keeps its other fields through copy. The returned state is built fresh,
        // so any other fields take their defaults there.
        state = state.copy(items = items, footerButtons = footerButtons)

        return ResultWrapper.Data(CategorySelectorV1UIState(items, footerButtons))
    }

    private fun createItems(categorySelectorItems: List<CategorySelectorItem>): List<AdapterItem> {
        return mutableListOf<AdapterItem>().apply {
            if (categorySelectorItems.isEmpty()) {
                // A single message item replaces the empty list; the bottom sheet detects it to
                // switch the background.
                add(FullScreenDummyMessageItem(noCategories))
            } else {
                // Keeps the input order and copies each id, name and checked flag.
                addAll(categorySelectorItems.map { CheckBoxRightItem(it.id, it.name, it.isChecked) })
            }
        }
    }

    private fun getFooterButtons(isChanged: Boolean): List<ButtonFooterV1.Button> {
        // Returns an empty list rather than null, so handleUiData still calls footer setup, with
        // no buttons.
        if (isChanged.not()) return listOf()
        return mutableListOf<ButtonFooterV1.Button>().apply {
            add(ButtonFooterV1.PrimaryButton(buttonId = FooterButtonTypeV1.DONE.id, title = ready))
        }
    }
}
