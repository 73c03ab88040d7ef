package ru.x5.mrm.delegates.markdownIndigo

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.paging.LoadingAdapterItem

/**
 * [AdapterItem] лоадера в заявке на уценку
 * @param id используется в методе [areItemsTheSame]
 */
data class MarkdownApplicationLoadingViewItem(
    val id: String
) : LoadingAdapterItem {
    /**
     * Identity is the id alone, so loaders shown together need distinct ids.
     */
    override fun areItemsTheSame(newItem: AdapterItem) =
        newItem is MarkdownApplicationLoadingViewItem && this.id == newItem.id

    /**
     * The only field is id, so contents match whenever items match.
     */
    override fun areContentsTheSame(newItem: AdapterItem) = this == newItem
}
