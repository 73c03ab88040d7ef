/*
 * Holds the selector screen's current UI state and rebuilds it from domain categories. update maps
 * each category through UiCategoryMapper together with the selected id set, stores the copy as the
 * new state and returns it.
 */
package ru.x5.mrm.productCategories.ui.selector

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.productCategories.domain.model.Category
import ru.x5.mrm.productCategories.ui.selector.model.CategoriesSelectorUIState
import ru.x5.mrm.productCategories.ui.selector.model.mapper.UiCategoryMapper

class CategoriesSelectorStateManager : BaseStateManager<CategoriesSelectorUIState>() {

    /**
     * The state starts with no categories and the reset button hidden until the first update.
     */
    override var state: CategoriesSelectorUIState = CategoriesSelectorUIState(
        listOf(),
        false,
    )

    fun update(
        categories: List<Category>,
        selectedCategoryIds: Set<Int>,
        isResetButtonVisible: Boolean,
    ): CategoriesSelectorUIState {
        state = state.copy(
            categories.map { UiCategoryMapper(it, selectedCategoryIds) },
            isResetButtonVisible,
        )
        return state
    }
}
