/*
 * Builds a list adapter delegate that shows FieldAdapterItem entries from a mixed AdapterItem
 * list, putting each item's title in the input layout's hint and its text in the edit field.
 */
package ru.x5.mrm.delegates.v1.text

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewFieldItemBinding

fun fieldAdapterDelegate(): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<FieldAdapterItem, AdapterItem, ViewFieldItemBinding>(
        ::inflate
    ) {
        bind {
            binding.til.hint = item.title
            binding.tiet.setText( item.text )
            // If margins is null, the root keeps the margins it already has; otherwise the cast
            // requires the root's layout params to be MarginLayoutParams.
            item.margins?.let { margins ->
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(margins)
            }
        }
    }
}
