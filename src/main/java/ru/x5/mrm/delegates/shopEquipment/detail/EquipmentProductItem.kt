/*
 * Holds one product's display data as a list item; diffing treats equal ids as the same item and
 * compares all four fields for content.
 */
package ru.x5.mrm.delegates.shopEquipment.detail

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class EquipmentProductItem(
    val id: String,
    val name: String,
    val plu: String,
    val photo: String
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is EquipmentProductItem && this.id == newItem.id

    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem is EquipmentProductItem && this == newItem
}
