package ru.x5.mrm.core.adapter.paging

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.diff.DiffAdapter

/**
 * A [DiffAdapter] of a paged list: a [LoadingAdapterItem] row (shown while a next page exists) asks for that page
 * when it is bound.
 */
open class PagingDiffAdapter(
    delegates: Array<AdapterDelegate<List<AdapterItem>>>,
    private val loadNextPageAction: () -> Unit,
) : DiffAdapter(*delegates) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        super.onBindViewHolder(holder, position, payloads)
        if (items[position] is LoadingAdapterItem) loadNextPageAction()
    }
}
