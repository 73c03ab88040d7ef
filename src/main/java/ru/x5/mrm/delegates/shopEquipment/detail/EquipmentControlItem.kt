/*
 * One equipment control record for the detail list. Rows match by id, and contents compare every
 * field, including the photos list, so a changed photo path redraws the row.
 */
package ru.x5.mrm.delegates.shopEquipment.detail

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class EquipmentControlItem(
        val id: String,
        val date: String,
        val photos: List<EquipmentControlPhotoItem>,
        val result: String,
        val comment: String
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem) = newItem is EquipmentControlItem && id == newItem.id

    override fun areContentsTheSame(newItem: AdapterItem) = newItem is EquipmentControlItem && this == newItem

}
