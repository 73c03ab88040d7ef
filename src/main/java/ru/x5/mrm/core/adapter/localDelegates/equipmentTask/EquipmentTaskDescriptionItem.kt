/*
 * Data for the equipment task description card.
 */
package ru.x5.mrm.core.adapter.localDelegates.equipmentTask

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class EquipmentTaskDescriptionItem(
    val photoUrl: String?,
    val description: String,
    val isPrintButtonVisible: Boolean,
    val isPrinterSettingsVisible: Boolean,
) : AdapterItem {

    /**
     * Identity is the description text, so changing only the photo or flags rebinds the same row
     * rather than replacing it.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is EquipmentTaskDescriptionItem && newItem.description == description

    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem is EquipmentTaskDescriptionItem && newItem == this
}
