/*
 * Builds an adapter delegate that shows HeaderWithButtonItem rows as a title and a button label.
 * The click listener is attached once per view holder and forwards to the caller's callback. Each
 * bind resets both texts and may change the root margins.
 */
package ru.x5.mrm.delegates.headers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewHeaderWithButtonItemBinding

fun headerWithButtonDelegate(
    onButtonClick: () -> Unit
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<HeaderWithButtonItem, AdapterItem, ViewHeaderWithButtonItemBinding>(
    { inflater, parent -> ViewBindingInflater(ViewHeaderWithButtonItemBinding::class.java, inflater, parent).inflate() },
    { item, _, _ -> item is HeaderWithButtonItem },
    block = {
        binding.buttonTv.setOnClickListener { onButtonClick() }
        bind {
            // Null margins leave the layout params as they are; the cast needs the parent to
            // supply MarginLayoutParams.
            item.margins?.let { margins ->
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(margins)
            }
            binding.titleTv.text = item.title
            binding.buttonTv.text = item.buttonText
        }
    },
    layoutInflater = { parent -> LayoutInflater.from(parent.context) }
)
