/*
 * Builds a view-binding adapter delegate that renders HeaderWithActionItem rows and reports taps
 * anywhere on the row to the given callback.
 */
package ru.x5.mrm.delegates.headers

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewHeaderWithActionItemBinding

fun headerWithActionAdapterDelegate(onButtonClick: () -> Unit): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<HeaderWithActionItem, AdapterItem, ViewHeaderWithActionItemBinding>(
        ::inflate) {

        // Set once per view holder rather than in bind, since the callback does not depend on the
        // bound item.
        binding.root.setOnClickListener { onButtonClick() }

        bind {
            // Null margins leave the current layout params untouched.
            item.margins?.let { margins ->
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(margins)
            }
            binding.titleTv.text = item.title
        }
    }
