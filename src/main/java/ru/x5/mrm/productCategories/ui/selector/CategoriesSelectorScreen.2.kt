package ru.x5.mrm.productCategories.ui.selector

import ru.x5.mrm.navigation.core.node.NavigationNode

private const val CATEGORY_KEY_PREFIX = "category_"

/**
 * Null categoryIds stays null through the parcel. Multi-choice is on unless the caller turns it
 * off.
 */
fun CategoriesSelectorScreen(
    categoryIds: List<Int>?,
    selectedCategoryIds: List<Int>,
    isMultiChoice: Boolean = true
): NavigationNode = CategoriesSelectorScreen(
    CategoriesSelectorScreenData(categoryIds, selectedCategoryIds, isMultiChoice),
)
