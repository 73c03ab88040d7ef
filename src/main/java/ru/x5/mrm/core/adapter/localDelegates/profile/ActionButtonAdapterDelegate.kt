/*
 * Renders ActionButtonItem entries of an AdapterItem list as a clickable row with a title and
 * icon. The click listener is set once when the view holder is created, while bind refreshes text,
 * icon and optional margins on every rebind.
 */
package ru.x5.mrm.core.adapter.localDelegates.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.databinding.ViewActionButtonItemBinding
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.utils.ViewBindingInflater

fun actionButtonAdapterDelegate(
    itemClicked: (Int) -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<ActionButtonItem, AdapterItem, ViewActionButtonItemBinding>(
        viewBinding = { inflater: LayoutInflater, parent: ViewGroup ->
            ViewBindingInflater(
                ViewActionButtonItemBinding::class.java,
                inflater, parent
            ).inflate()
        },
        block = {
            binding.root.setOnClickListener {
                // item is read when the click happens, not when the listener is set, so a recycled
                // row reports the id of the item it currently shows.
                itemClicked(item.id)
            }
            bind {
                binding.titleActionTv.text = item.title
                binding.iconActionIv.setImageDrawable(item.icon)

                // When margins is null, the existing layout params are left untouched.
                item.margins?.let {
                    (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
                }
            }
        }
    )
