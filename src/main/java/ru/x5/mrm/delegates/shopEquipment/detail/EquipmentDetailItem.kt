/*
 * Detail row for one piece of equipment, with an optional photo and category. Rows match by id,
 * and contents compare every field, so a new state or stateColor redraws the same row.
 */
package ru.x5.mrm.delegates.shopEquipment.detail

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class EquipmentDetailItem(
        val id: String,
        val name: String,
        val photo: String?,
        val startDate: String,
        val endDate: String,
        val state: String,
        val category: String?,
        val type: String,
        val postAction: String,
        val stateColor: Int
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem) = newItem is EquipmentDetailItem && id == newItem.id
    override fun areContentsTheSame(newItem: AdapterItem) = newItem is EquipmentDetailItem && this == newItem
}
