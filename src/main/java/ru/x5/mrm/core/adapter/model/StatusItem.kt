/*
 * A named status with a nullable check flag, matched in diffs by its integer id.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

class StatusItem(
    val id: Int,
    val isChecked: Boolean?,
    val name: String
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is StatusItem && id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // StatusItem is neither a data class nor overrides equals, so this compares references and
        // only the same instance counts as unchanged.
        return this == newItem
    }
}
