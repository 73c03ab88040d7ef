/*
 * Describes a group header with a title, an optional counter string and an optional background
 * colour; diffing treats a new title as a different item.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class TitleGroupWithCounterItem(
    val title: String,
    val counter: String? = null,
    val backgroundColor: Int? = null
) : AdapterItem {

    /**
     * Example: headers titled A with counters 3 and 4 match here, then differ in content; headers
     * A and B never match.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is TitleGroupWithCounterItem && title == newItem.title

    /**
     * Title already matched in areItemsTheSame, so counter and backgroundColor
     * decide content.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem is TitleGroupWithCounterItem && counter == newItem.counter &&
            backgroundColor == newItem.backgroundColor
}
