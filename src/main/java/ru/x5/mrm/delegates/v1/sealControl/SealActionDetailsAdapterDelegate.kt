/*
 * Builds a list adapter delegate that inflates ViewSealActionDetailsBinding for each
 * SealActionDetailsAdapterItem and fills it on every bind. The second lambda claims only items of
 * that type. bind then writes the title, date, status text, status colour, status icon and
 * optional margins from the current item.
 */
package ru.x5.mrm.delegates.v1.sealControl

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewSealActionDetailsBinding
import ru.x5.mrm.resources.R

fun sealActionDetailsAdapterDelegate(): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<SealActionDetailsAdapterItem, AdapterItem, ViewSealActionDetailsBinding>(
        { layoutInflater, root ->
            ViewBindingInflater(ViewSealActionDetailsBinding::class.java, layoutInflater, root).inflate()
        },
        { item, _, _ ->
            item is SealActionDetailsAdapterItem
        }
    ) {
        bind {
            binding.run {
                titleTv.text =
                    getString(R.string.seal_cover_letter_number, item.number)
                dateTv.text = item.dateString
                statusTv.text = item.type
                // statusColor is used as a colour resource id and resolved through the context; it
                // is not applied as a packed colour value.
                statusTv.setTextColor(context.getColor(item.statusColor))
                // The icon goes at the start edge at its intrinsic size, and the other three edges
                // are cleared.
                statusTv.setCompoundDrawablesRelativeWithIntrinsicBounds(item.typeIcon, null, null, null)
                // With null margins the current layout params are left as they are, so a recycled
                // view keeps whatever margins it had before.
                item.margins?.let {
                    (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
                }
            }
        }
    }
}
