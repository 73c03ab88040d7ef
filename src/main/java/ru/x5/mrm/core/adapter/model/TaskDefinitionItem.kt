/*
 * Holds a task's definition text as one row whose diff identity is its type and whose content is
 * that string.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class TaskDefinitionItem(
    val definition: String
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is TaskDefinitionItem

    /**
     * Compares only definition, the sole field.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem is TaskDefinitionItem && definition == newItem.definition
}
