/*
 * Models one equipment task row with its checklist rows, and tells a list diff whether two rows
 * match by id and by content.
 */
package ru.x5.mrm.core.adapter.localDelegates.equipmentTask

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.CheckListViewItem

data class EquipmentTaskItem(
    val id: String,
    val photo: String? = null,
    val name: String,
    val plu: String,
    val quantity: Float,
    val stock: String,
    val unit: String,
    val checkListItems: List<CheckListViewItem>,
    val textState: String,
    var isHighlight: Boolean = false,
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is EquipmentTaskItem && newItem.id == id
    }

    /**
     * Data-class equality compares every constructor property, isHighlight included, so clearing
     * that flag makes the item differ from a copy still holding true.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem is EquipmentTaskItem && newItem == this
    }
}
