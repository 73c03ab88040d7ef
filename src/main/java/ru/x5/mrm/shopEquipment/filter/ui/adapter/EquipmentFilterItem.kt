/*
 * Holds the filter row's display text for list diffing.
 */
package ru.x5.mrm.shopEquipment.filter.ui.adapter

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class EquipmentFilterItem(
    val statuses: String,
    val startDate: String?,
    val endDate: String?,
    val categories: String
) : AdapterItem {
    /**
     * Any two filter items count as the same row, and their contents match only when all four
     * fields are equal.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is EquipmentFilterItem
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem is EquipmentFilterItem && this == newItem
    }
}
