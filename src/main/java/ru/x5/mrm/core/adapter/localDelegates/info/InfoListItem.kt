/*
 * Adapter item whose identity is its id, while content equality uses data-class equals, so a
 * change in groups or margins counts as changed content.
 */
package ru.x5.mrm.core.adapter.localDelegates.info

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class InfoListItem(
    val id: Int,
    val groupList: List<InfoGroupList>,
    val margins: Margins? = null,
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is InfoListItem && id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem is InfoListItem && newItem == this
    }

}
