/*
 * Builds the adapter delegate that inflates and binds SimpleHeaderItem rows through view binding.
 * Each bind sets the title, then margins, background colour and paddings from the item.
 */
package ru.x5.mrm.delegates.v1.text

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.ktx.applyPaddings
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewSimpleHeaderItemBinding

fun simpleHeaderDelegate(): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<SimpleHeaderItem, AdapterItem, ViewSimpleHeaderItemBinding>(::inflate) {
        bind {
            binding.titleTv.text = item.title

            // The root's layout params must be MarginLayoutParams or this cast throws; when
            // margins are null nothing is applied, so a reused view keeps its earlier margins.
            item.margins?.let {
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
            }

            // Falls back to a transparent background when no color resource is given
            binding.root.setBackgroundColor(context.getColor(item.backgroundColor ?: android.R.color.transparent))

            // As with margins, null paddings leave the view's current paddings in place.
            item.paddings?.let {
                binding.root.applyPaddings(it)
            }
        }
    }
}
