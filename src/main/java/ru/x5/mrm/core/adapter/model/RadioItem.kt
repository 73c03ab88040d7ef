/*
 * Plain radio option keyed by an integer id.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class RadioItem(
    val id: Int,
    val name: String,
    val isChecked: Boolean,
    val margins: Margins? = null
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // Identity is the id alone, so a renamed option stays the same item.
        return newItem is RadioItem && id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // Contents match only when id, name, isChecked and margins are all equal.
        return newItem is RadioItem && this == newItem
    }
}
