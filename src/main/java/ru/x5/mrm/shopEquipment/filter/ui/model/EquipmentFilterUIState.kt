/*
 * Immutable snapshot of the equipment filter screen: chosen ids, date bounds, adapter rows,
 * categories and footer data, each defaulting to null.
 */
package ru.x5.mrm.shopEquipment.filter.ui.model

import java.util.Date

import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData

data class EquipmentFilterUIState(
    val chosenStatuses: List<Int>? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val chosenCategories: List<Int>? = null,
    val itemsFilter: List<AdapterItem>? = null,
    val categories: List<Category>? = null,
    val footerBtnData: FooterData? = null
)
