/*
 * Carries a task's status text plus optional short description, status description, instruction
 * and number for one row, matched by type and compared by all fields.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class TaskStatusItem(
    val status: String,
    val shortDescription: String? = null,
    val statusDescription: String? = null,
    val instruction: String? = null,
    val taskNumber: String? = null
) : AdapterItem {

    /**
     * Identity ignores taskNumber, so statuses of different tasks still match as one item.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is TaskStatusItem

    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem is TaskStatusItem && this == newItem
}
