/*
 * Carries one equipment entry's display strings and state text color for the list; diffing treats
 * equal ids as the same entry and compares every field for content changes.
 */
package ru.x5.mrm.delegates.shopEquipment.list

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class EquipmentItem(
    val id: String,
    val name: String,
    val description: String,
    val dateRange: String,
    val supplierName: String,
    val categoryName: String,
    val stateName: String,
    val stateColor: Int
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is EquipmentItem && this.id == newItem.id

    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem is EquipmentItem && this == newItem
}
