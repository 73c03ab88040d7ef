/*
 * Builds an adapter delegate that renders FullScreenEmptyMessageItem entries with the
 * statistic-empty layout. It shows an optional icon above the message text.
 */
package ru.x5.mrm.delegates.commons

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.databinding.ViewStatisticEmptyItemBinding
import ru.x5.mrm.core.utils.inflate

fun fullScreenEmptyMessageAdapterDelegate(): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<FullScreenEmptyMessageItem, AdapterItem, ViewStatisticEmptyItemBinding>(
        ::inflate
    ) {
        bind {
            with(binding) {
                // Visibility is set on every bind, so a recycled view that showed an icon hides it
                // when the new item has none.
                icon.isVisible = item.icon != null
                item.icon?.let { icon.setImageResource(it) }
                message.text = item.message
            }
        }
    }
