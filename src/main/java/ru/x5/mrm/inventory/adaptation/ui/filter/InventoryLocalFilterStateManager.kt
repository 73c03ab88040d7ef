/*
 * Builds the UI state of the inventory filter screen from categories, selected category ids and
 * chosen conditions. Each public method replaces the shared state with a copy in which only its
 * own part has changed, then returns that state, so later calls build on earlier ones. update
 * rebuilds every part in one call, while the narrower methods each refresh only one part and leave
 * the rest to be kept in step by the caller.
 */
package ru.x5.mrm.inventory.adaptation.ui.filter

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.composeUiComponents.bottomSheet.FilterBottomSheetItem
import ru.x5.mrm.composeUiComponents.button.ChosenElementsButtonWrapperData
import ru.x5.mrm.composeUiComponents.button.TitleWithTextButtonData
import ru.x5.mrm.inventory.adaptation.domain.Condition
import ru.x5.mrm.inventory.adaptation.domain.model.Category
import ru.x5.mrm.inventory.adaptation.ui.filter.model.FilterFooterButton
import ru.x5.mrm.inventory.adaptation.ui.filter.model.InventoryLocalFilterUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class InventoryLocalFilterStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<InventoryLocalFilterUIState>() {

    private val resetAll: String by resourceDelegate.lazyString(R.string.reset_all)
    private val selected: String by resourceDelegate.lazyString(R.string.selected)
    private val signColon: String by resourceDelegate.lazyString(R.string.sign_colon)
    private val productCategory: String by resourceDelegate.lazyString(R.string.product_category)
    private val condition: String by resourceDelegate.lazyString(R.string.condition)
    private val needToProcess: String by resourceDelegate.lazyString(R.string.need_to_process)
    private val withDeviations: String by resourceDelegate.lazyString(R.string.with_deviations)
    private val withoutDeviations: String by resourceDelegate.lazyString(R.string.without_deviations)

    /**
     * Starting state: counter 0, category button with null elements rather than an empty list, all
     * condition chips unselected, no category items, and a CLOSE footer. Because it reads the
     * label properties during construction, those properties must stay declared above it.
     */
    override var state: InventoryLocalFilterUIState = InventoryLocalFilterUIState(
        createTitleWithTextButtonData(0),
        ChosenElementsButtonWrapperData(
            title = productCategory,
            elements = null
        ),
        chipGroupData = createChipGroupData(listOf()),
        categories = listOf(),
        footerButton = FilterFooterButton.CLOSE
    )

    /**
     * Counts filter groups, not items, so the value is 0, 1 or 2. Ten chosen categories with no
     * conditions still give 1.
     */
    fun updateCounter(isCategoriesChosen: Boolean, isConditionsChosen: Boolean): InventoryLocalFilterUIState {
        state = 0
            .plus(
                if (isCategoriesChosen) 1 else 0
            )
            .plus(
                if (isConditionsChosen) 1 else 0
            )
            .let {
                // Only the title and counter data change; the rest of the state is carried over.
                state.copy(
                    titleWithTextButtonData = createTitleWithTextButtonData(it)
                )
            }
        return state
    }

    /**
     * An empty list sets elements to an empty list, not back to the null of the initial state.
     */
    fun updateCategoriesButton(chosenElements: List<String>): InventoryLocalFilterUIState {
        state = state.copy(
            chosenElementsButtonWrapperData = ChosenElementsButtonWrapperData(
                title = productCategory,
                elements = chosenElements
            )
        )
        return state
    }

    /**
     * CONFIRM is shown when the data has changed, and CLOSE otherwise.
     */
    fun updateFooter(isDataUpdated: Boolean): InventoryLocalFilterUIState {
        state = state.copy(
            footerButton = if (isDataUpdated) FilterFooterButton.CONFIRM else FilterFooterButton.CLOSE
        )
        return state
    }

    /**
     * Recomputes the counter, category button, category items, chips and footer from the given
     * inputs. Unlike the narrower methods, it leaves no part of the earlier state in place.
     */
    fun update(
        categories: List<Category>,
        selectedCategoriesIds: List<Int>,
        selectedConditions: List<Condition>,
        isDataUpdated: Boolean
    ): InventoryLocalFilterUIState {
        // Uses the same group counting as updateCounter.
        state = 0
            .plus(
                if (selectedCategoriesIds.isNotEmpty()) 1 else 0
            )
            .plus(
                if (selectedConditions.isNotEmpty()) 1 else 0
            )
            .let { itI ->
                val selectedCategoriesNames = categories.mapNotNull { category ->
                    category.takeIf { selectedCategoriesIds.contains(it.id) }?.name
                }
                // Names follow the order of categories, not of the selected ids, and ids with no
                // matching category are left out of the names but still count. For categories 1:A
                // and 2:B with selected ids [2, 9], the names are [B] and the counter is 1.
                state.copy(
                    chosenElementsButtonWrapperData = ChosenElementsButtonWrapperData(
                        title = productCategory,
                        elements = selectedCategoriesNames
                    ),
                    categories = categories.map { category ->
                        FilterBottomSheetItem(
                            id = category.id,
                            name = category.name,
                            isChecked = selectedCategoriesIds.any { id -> id == category.id }
                        )
                    },
                    titleWithTextButtonData = createTitleWithTextButtonData(itI),
                    chipGroupData = createChipGroupData(selectedConditions),
                    footerButton = if (isDataUpdated) FilterFooterButton.CONFIRM else FilterFooterButton.CLOSE
                )
            }
        return state
    }

    /**
     * Changes only the chips; the counter and footer stay as they were until updateCounter or
     * updateFooter is called.
     */
    fun updateConditionList(chosenConditions: List<Condition>): InventoryLocalFilterUIState {
        state = state.copy(
            chipGroupData = createChipGroupData(chosenConditions)
        )
        return state
    }

    /**
     * Rebuilds the checked flags of the items only; the chosen-names button and the counter are
     * left unchanged.
     */
    fun updateCategoriesList(
        categories: List<Category>,
        selectedIds: List<Int>
    ): InventoryLocalFilterUIState {
        state = state.copy(
            categories = categories.map {
                FilterBottomSheetItem(
                    id = it.id,
                    name = it.name,
                    isChecked = selectedIds.any { id -> id == it.id }
                )
            }
        )
        return state
    }

    /**
     * Always produces three chips in a fixed order. Their ids are enum ordinals, so reordering
     * Condition changes the chip ids.
     */
    private fun createChipGroupData(chosenConditions: List<Condition>): InventoryLocalFilterScreen.ChipGroupData {
        return InventoryLocalFilterScreen.ChipGroupData(
            title = condition,
            chips = listOf(
                InventoryLocalFilterScreen.ChipData(
                    id = Condition.NEED_TO_PROCESS.ordinal,
                    text = needToProcess,
                    isSelected = chosenConditions.contains(Condition.NEED_TO_PROCESS)
                ),
                InventoryLocalFilterScreen.ChipData(
                    id = Condition.WITH_DEVIATIONS.ordinal,
                    text = withDeviations,
                    isSelected = chosenConditions.contains(Condition.WITH_DEVIATIONS)
                ),
                InventoryLocalFilterScreen.ChipData(
                    id = Condition.WITHOUT_DEVIATIONS.ordinal,
                    text = withoutDeviations,
                    isSelected = chosenConditions.contains(Condition.WITHOUT_DEVIATIONS)
                )
            )
        )
    }

    /**
     * The title is the selected label, then the colon sign, a space and the count joined in that
     * order.
     */
    private fun createTitleWithTextButtonData(amountOfAnyFiltersAreChosen: Int) =
        TitleWithTextButtonData(
            title = selected.plus(signColon).plus(" ").plus(amountOfAnyFiltersAreChosen),
            textButton = resetAll
        )
}
