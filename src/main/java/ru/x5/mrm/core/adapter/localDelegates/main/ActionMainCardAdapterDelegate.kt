/*
 * Builds an adapter delegate that inflates the action main card layout for ActionMainCardItem
 * entries and reports taps by the item's id. On each bind it sets the title and icon, hides all
 * three counters and applies the item's margins when it has them.
 */
package ru.x5.mrm.core.adapter.localDelegates.main

import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.databinding.ViewActionMainCardItemBinding
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.utils.ViewBindingInflater

fun actionMainCardAdapterDelegate(
    itemClick: (id: Int) -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<ActionMainCardItem, AdapterItem, ViewActionMainCardItemBinding>(
        viewBinding = { layoutInflater, root ->
            ViewBindingInflater(
                ViewActionMainCardItemBinding::class.java,
                layoutInflater,
                root
            ).inflate()
        }
    ) {

        // The listener is set once per view holder but reads item when the click happens, so a
        // reused view reports the id of the item bound to it last.
        binding.root.setOnClickListener { itemClick(item.id) }

        bind {

            binding.titleTv.text = item.title
            binding.iconCardIV.setImageDrawable(item.icon)
            // All three counters are hidden on every bind, so a reused view never keeps one
            // visible.
            binding.mainCounterTv.isVisible = false
            binding.secondCounterTv.isVisible = false
            binding.thirdCounterTv.isVisible = false

            // Reset margins to zero before applying the item's own margins
            item.margins?.let { margins ->
                (binding.root.layoutParams as MarginLayoutParams).applyMargins(Margins(0, 0, 0, 0))
                (binding.root.layoutParams as MarginLayoutParams).applyMargins(margins)
            }
        }
    }
