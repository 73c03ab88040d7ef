/*
 * Screen state: the category rows to show and whether reset is visible.
 */
package ru.x5.mrm.productCategories.ui.selector.model

data class CategoriesSelectorUIState(
    val categories: List<UiCategory>,
    val isResetButtonVisible: Boolean
)
