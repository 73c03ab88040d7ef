/*
 * Builds the list delegate for a promo row: it inflates the promo view binding once per view
 * holder and, on each bind, fills the name, the period text and optional margins from a
 * PromoViewItem.
 */
package ru.x5.mrm.core.adapter.localDelegates.promo

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.databinding.ViewPromoItemBinding
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.resources.R

fun promoItemAdapterDelegate(): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<PromoViewItem, AdapterItem, ViewPromoItemBinding>(
    { layoutInflater, root ->
        ViewBindingInflater(ViewPromoItemBinding::class.java, layoutInflater, root).inflate()
    }
) {
    bind {
        binding.apply {
            nameTv.text = item.promoName.getOrDummy()
            // The period is built from the start and end dates through the vacation_mask string
            // resource.
            periodTv.text = context.getString(
                R.string.vacation_mask,
                item.promoStartDate,
                item.promoEndDate
            )

            // Margins are applied only when the item sets them; a null keeps the current layout
            // params, and the cast requires margin layout params on the root.
            item.margins?.let { margin ->
                (root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(margin)
            }
        }
    }
}
