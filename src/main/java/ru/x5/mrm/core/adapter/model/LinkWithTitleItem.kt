/*
 * Holds a title and URL pair for one list row.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class LinkWithTitleItem(val title: String, val url: String) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is LinkWithTitleItem
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // This cast throws if newItem is another type, so call it only after areItemsTheSame has
        // returned true.
        newItem as LinkWithTitleItem
        return title == newItem.title && url == newItem.url
    }
}
