/*
 * Holds one name and value row with optional margins, and answers the diff checks for it.
 */
package ru.x5.mrm.delegates.nameWithValue

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class NameWithValueItem(
    val name: String,
    val value: String,
    val margins: Margins? = null
) : AdapterItem {
    /**
     * Any NameWithValueItem matches any other, whatever its name, value or margins.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is NameWithValueItem
    }

    /**
     * Data-class equality compares name, value and margins.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem == this
    }
}
