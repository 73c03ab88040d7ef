/*
 * List screen state with footer data, adapter rows and the current search query, all null by
 * default.
 */
package ru.x5.mrm.categoryChooser.view.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData

data class CategoryListUIState(
    val footerBtnData: FooterData? = null,
    val dataList: List<AdapterItem>? = null,
    val searchQuery: String? = null
)
