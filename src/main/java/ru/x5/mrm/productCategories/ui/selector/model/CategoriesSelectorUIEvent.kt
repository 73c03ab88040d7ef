/*
 * UI actions from the category selector screen, in one sealed type so a handler can match each
 * case in an exhaustive when.
 */
package ru.x5.mrm.productCategories.ui.selector.model

import ru.x5.mrm.productCategories.ui.selector.CategoriesSelectorScreenData

public sealed class CategoriesSelectorUIEvent {

    class Init(
        val screenData: CategoriesSelectorScreenData
    ) : CategoriesSelectorUIEvent()

    class SearchQueryChange(
        val searchQuery: String
    ) : CategoriesSelectorUIEvent()

    data object ResetClick : CategoriesSelectorUIEvent()

    data object BackClick : CategoriesSelectorUIEvent()

    data object ReadyClick : CategoriesSelectorUIEvent()

    /**
     * Carries the target checked state for the category with this id.
     */
    class CategoryCheckChange(
        val id: Int,
        val isChecked: Boolean
    ) : CategoriesSelectorUIEvent()

    /**
     * Sets one checked state for all categories at once.
     */
    class AllCategoriesCheckChange(
        val isChecked: Boolean
    ) : CategoriesSelectorUIEvent()
}
