/*
 * Builds the adapter delegate that shows a MarkdownApplicationStateItem as a name and a time
 * through view binding. The colour and margins are optional, and each is applied only when it is
 * set.
 */
package ru.x5.mrm.delegates.markdownIndigo

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewMarkdownApplicationStateItemBinding

fun markdownApplicationStateItemAdapterDelegate(): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<MarkdownApplicationStateItem, AdapterItem, ViewMarkdownApplicationStateItemBinding>(
        ::inflate
    ) {
        bind {
            binding.nameTv.text = item.name
            // The colour goes through getColor, so it is read as a colour resource id. A null
            // colour leaves the current text colour unchanged.
            item.color?.let { binding.nameTv.setTextColor(getColor(it)) }
            binding.timeTv.text = item.time
            // Null margins leave the layout params untouched. The cast needs the parent to supply
            // MarginLayoutParams.
            item.margins?.let {
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
            }
        }
    }
