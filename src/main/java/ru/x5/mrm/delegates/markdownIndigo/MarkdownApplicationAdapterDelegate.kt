/*
 * Builds a list delegate that inflates a view-binding row for MarkdownApplicationViewItem entries
 * in a mixed AdapterItem list and fills in its number, date and state on each bind.
 */
package ru.x5.mrm.delegates.markdownIndigo

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewMarkdownApplicationItemBinding
import ru.x5.mrm.resources.R

/**
 * The click listener is set once per view holder but reads item when clicked, so onClick receives
 * the id of whichever item is bound at that moment.
 */
fun markdownApplicationAdapterDelegate(onClick: (Int) -> Unit): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<MarkdownApplicationViewItem, AdapterItem, ViewMarkdownApplicationItemBinding>(
        { layoutInflater, rootViewGroup ->
            ViewBindingInflater(
                ViewMarkdownApplicationItemBinding::class.java,
                layoutInflater,
                rootViewGroup
            ).inflate()
        },
        { item, _, _ -> item is MarkdownApplicationViewItem },
        block = {
            binding.root.setOnClickListener { onClick(item.id) }
            bind {
                // All texts are reassigned in every bind because recycled rows keep the previous
                // item's values.
                binding.numberTv.text = item.extId
                binding.dateTv.text = item.date
                binding.stateTv.text = item.state
                // Falls back to the hint color when the item has no state color
                binding.stateTv.setTextColor(context.getColor(item.stateColor ?: R.color.hintColor))
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )
