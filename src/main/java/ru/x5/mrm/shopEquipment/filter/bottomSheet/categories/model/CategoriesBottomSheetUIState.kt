/*
 * Immutable snapshot of the sheet. The nullable lists stay null until categories load, and the
 * title defaults to empty. Each update replaces it through copy.
 */
package ru.x5.mrm.shopEquipment.filter.bottomSheet.categories.model

import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData

data class CategoriesBottomSheetUIState(
    val categories: List<Category>? = null,
    val chosenCategories: List<Int>? = null,
    val items: List<AdapterItem>? = null,
    val categoryFilterTitle: String = "",
    val footerData: FooterData
)
