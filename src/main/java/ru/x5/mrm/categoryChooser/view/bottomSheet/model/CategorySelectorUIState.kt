/*
 * Holds what the selector screen shows: list items, footer data and whether all items are checked.
 */
package ru.x5.mrm.categoryChooser.view.bottomSheet.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData

data class CategorySelectorUIState(
    val items: List<AdapterItem>? = null,
    val footerData: FooterData? = null,
    val isCheckedAll: Boolean = false
)
