/*
 * Builds three view-binding adapter delegates for invoice lists, each matching its own item type
 * inside a List<AdapterItem>: a read-only row, a selectable row that reports clicks by id, and a
 * loading placeholder whose text views animate together.
 */
package ru.x5.mrm.delegates.v1.invoiceList

import android.animation.AnimatorSet
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.loadingAnimator
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewInvoiceListItemBinding
import ru.x5.mrm.delegates.databinding.ViewInvoiceListLoadingItemBinding
import ru.x5.mrm.delegates.databinding.ViewSelectInvoiceListItemBinding

fun invoiceListDelegate(): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<InvoiceListItem, AdapterItem, ViewInvoiceListItemBinding>(::inflate) {
        bind {
            with(binding) {
                numberTv.text = item.ttnNumber
                supplierTv.text = item.supplier
                releaseDateTv.text = item.releaseDate
            }
        }
    }

fun selectInvoiceListDelegate(onItemClicked: (id: Long) -> Unit): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<SelectInvoiceListItem, AdapterItem, ViewSelectInvoiceListItemBinding>(::inflate) {
        // The listener is attached once per view holder, but it reads item when clicked, so it
        // reports the id of whichever item is bound at that moment.
        binding.root.setOnClickListener { _ ->
            onItemClicked(item.id)
        }

        bind {
            with(binding) {
                // The radio state comes only from item.isSelect, so a click changes it only after
                // the caller supplies an updated item.
                radioBtn.isChecked = item.isSelect
                numberTv.text = item.ttnNumber
                supplierTv.text = item.supplier
                releaseDateTv.text = item.releaseDate
            }
        }
    }

fun invoiceListLoadingDelegate(): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<InvoiceListLoadingItem, AdapterItem, ViewInvoiceListLoadingItemBinding>(::inflate) {
        // Each view holder gets one set, built once and reused across binds.
        val animatorSet = AnimatorSet()

        with(binding) {
            animatorSet.playTogether(
                numberTv.loadingAnimator(),
                supplierTv.loadingAnimator(),
                releaseDateTv.loadingAnimator()
            )
        }

        // Restart the placeholder animation on every bind
        bind {
            // Cancelling first stops any run still in progress, so start begins the animation
            // again from its beginning.
            animatorSet.cancel()
            animatorSet.start()
        }
    }
