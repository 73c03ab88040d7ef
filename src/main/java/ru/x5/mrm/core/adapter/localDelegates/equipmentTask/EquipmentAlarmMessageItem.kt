/*
 * List item carrying one alarm message for the diff-based adapter.
 */
package ru.x5.mrm.core.adapter.localDelegates.equipmentTask

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class EquipmentAlarmMessageItem(
    val message: String,
) : AdapterItem {

    /**
     * Any alarm-message item matches any other, so a new message counts as a content change.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean = newItem is EquipmentAlarmMessageItem

    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem is EquipmentAlarmMessageItem && newItem == this
}
