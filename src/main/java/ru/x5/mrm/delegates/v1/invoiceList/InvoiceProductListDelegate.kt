/*
 * Builds adapter delegates for an invoice list, one for pallet header rows and one for product
 * rows; each inflates its view binding once per view holder and forwards clicks with the ids of
 * whichever item is bound at click time. The pallet delegate keeps the last arrow state per view
 * holder and animates only when a newly bound item's flag differs from it.
 */
package ru.x5.mrm.delegates.v1.invoiceList

import android.animation.AnimatorInflater
import android.animation.AnimatorSet

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewInvoiceProductItemBinding
import ru.x5.mrm.delegates.databinding.ViewPalletListItemBinding
import ru.x5.mrm.resources.R

fun palletListDelegate(
    onItemClicked: (palletId: Long) -> Unit
) = adapterDelegateViewBinding<PalletListItem, AdapterItem, ViewPalletListItemBinding>(
        { layoutInflater, rootIv -> ViewBindingInflater(ViewPalletListItemBinding::class.java, layoutInflater, rootIv).inflate() }
) {

    // Arrow state last animated to; the arrow only animates when the item's state changes
    var isExpanded = false

    binding.root.setOnClickListener {
        onItemClicked(item.id)
    }

    // Platform short animation time; setting it on the AnimatorSet overrides the durations in both
    // animator resources.
    val duration = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

    // Both animators are loaded once per view holder and reused on every bind.
    val expandArrow = AnimatorInflater.loadAnimator(context, R.animator.rotate_0_180).apply {
        setTarget(binding.expandButtonIv)
    }

    val collapseArrow = AnimatorInflater.loadAnimator(context, R.animator.rotate_180_0).apply {
        setTarget(binding.expandButtonIv)
    }

    bind {

        binding.numberTv.text = item.number

        // A new holder starts collapsed, so binding an expanded item rotates the arrow from 0 to
        // 180; rebinding with the same flag skips animation.
        if (item.isExpanded != isExpanded) {
            isExpanded = item.isExpanded

            AnimatorSet().apply {
                this.duration = duration
                playTogether(
                    if (item.isExpanded) expandArrow
                    else collapseArrow
                )
            }.start()
        }
    }
}

fun productListDelegate(
    onItemClicked: (productId: Long, palletId: Long) -> Unit
) = adapterDelegateViewBinding<InvoiceProductListItem, AdapterItem, ViewInvoiceProductItemBinding>(
        { layoutInflater, rootIv -> ViewBindingInflater(ViewInvoiceProductItemBinding::class.java, layoutInflater, rootIv).inflate() }
) {

    binding.root.setOnClickListener {
        onItemClicked(item.id, item.palletId)
    }

    bind {
        binding.nameTv.text = item.name
        binding.quantityTv.text = item.quantity
        binding.pluTv.text = item.plu
    }
}
