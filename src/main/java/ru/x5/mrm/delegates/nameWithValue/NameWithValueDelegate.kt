/*
 * Builds an adapter delegate that shows a NameWithValueItem as a read-only label and value, with
 * no callbacks. Each bind copies the name and value into the two text views and applies margins
 * only when the item has them.
 */
package ru.x5.mrm.delegates.nameWithValue

import android.view.ViewGroup.MarginLayoutParams
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewNameWithValueLineBinding

fun nameWithValueDelegate(): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<NameWithValueItem, AdapterItem, ViewNameWithValueLineBinding>(
        ::inflate
    ) {
        bind {
            binding.nameTv.text = item.name
            binding.nameValueTv.text = item.value
            // The cast requires the root's layout params to be MarginLayoutParams.
            item.margins?.let {
                (binding.root.layoutParams as MarginLayoutParams).applyMargins(it)
            }
        }
    }
