/*
 * Describes a text row with optional style, gravity, margins, spacing and colours, each null by
 * default; any two match by type.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class TextAdapterItem(
    val message: String,
    val styleRes: Int? = null,
    val gravity: Int? = null,
    val margins: Margins? = null,
    val lineSpacing: Float? = null,
    val textColor: Int? = null,
    val backgroundColor: Int? = null
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is TextAdapterItem

    /**
     * Data class equality covers message and all six styling fields, so a colour change alone
     * counts as changed content.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem is TextAdapterItem && this == newItem
}
