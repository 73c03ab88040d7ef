/*
 * Row model for a clickable entry whose fields are all optional. Diffing pairs rows by id, so two
 * rows with null ids match, and a row is redrawn whenever data-class equality fails.
 */
package ru.x5.mrm.delegates.common

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class ClickableViewItem(
    val id: String? = null,
    val title: String? = null,
    val icon: Int? = null,
    val iconColor: Int? = null,
    val margins: Margins? = null,
    val backgroundColor: Int? = null,
) : AdapterItem {
    
    override fun areItemsTheSame(newItem: AdapterItem) =
        newItem is ClickableViewItem
                && id == newItem.id
    
    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        this == newItem
    
}
