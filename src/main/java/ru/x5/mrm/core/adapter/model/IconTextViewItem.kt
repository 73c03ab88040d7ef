/*
 * Holds the data for a list row showing text with an optional icon, optional colours, icon offset
 * and margins.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class IconTextViewItem(
    val icon: Int? = null,
    val iconColor: Int? = null,
    val text: String,
    val textColor: Int? = null,
    val iconOffset: Int? = null,
    val margins: Margins? = null
) : AdapterItem {

    /**
     * Every IconTextViewItem matches any other as the same item, whatever its fields; content
     * equality decides whether a row changed.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is IconTextViewItem
    }

    override fun areContentsTheSame(newItem: AdapterItem) = this == newItem
}
