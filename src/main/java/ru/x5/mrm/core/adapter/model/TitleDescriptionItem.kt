/*
 * Describes a row with a required title and optional icon resource, description and margins,
 * matched by type and compared field by field.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class TitleDescriptionItem(
    val icon: Int? = null,
    val title: String,
    val description: String? = null,
    val margins: Margins? = null
) : AdapterItem {

    /**
     * Type alone decides identity, so a new title is reported as changed content of the same item.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is TitleDescriptionItem

    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem is TitleDescriptionItem && this == newItem
}
