/*
 * Builds an adapter delegate that shows a ProductShortInfoViewItem as a row with a name, a plu
 * text and a delete icon. The delete click passes the item's plu to deleteClick. Each bind fills
 * in the texts and any margins the item carries.
 */
package ru.x5.mrm.delegates.v1.createTask

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewProductShortInfoItemV1Binding

fun productShortInfoItemDelegateV1(
    deleteClick: (String) -> Unit,
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<ProductShortInfoViewItem, AdapterItem, ViewProductShortInfoItemV1Binding>(
        viewBinding = { inflater, parent ->
            ViewBindingInflater(
                ViewProductShortInfoItemV1Binding::class.java,
                inflater,
                parent
            ).inflate()
        },
        block = {
            binding.deleteIv.setOnClickListener {
                // Tapping a row whose plu is null does nothing, so deleteClick only ever receives
                // a non-null value.
                item.plu?.let { deleteClick.invoke(it) }
            }
            bind {
                binding.nameTv.text = item.name
                binding.pluTv.text = item.pluText
                // Margins are applied only when the item has them; when they are null, the root
                // keeps whatever margins it already had, including ones set while this holder
                // showed another item.
                item.margins?.let { margins ->
                    (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(margins)
                }
            }
        }
    )
