/*
 * Builds a list-adapter delegate for ChoiceButtonItem rows. On each bind it sets the row text,
 * resolves textColor through the context and shows or hides the check mark. A tap on the row hands
 * its id to the caller's onClick.
 */
package ru.x5.mrm.delegates.choiceButton

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.color
import ru.x5.mrm.core.ktx.visible
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewChoiceButtonItemBinding

fun choiceButtonAdapterDelegate(
    onClick: (String) -> Unit,
) = adapterDelegateViewBinding<ChoiceButtonItem, AdapterItem, ViewChoiceButtonItemBinding>(
    viewBinding = { inflater, parent -> ViewBindingInflater(ViewChoiceButtonItemBinding::class.java, inflater, parent).inflate() },
    on = { item, _, _ -> item is ChoiceButtonItem },
    block = { bind {
        // The listener is set again on every bind and reads item when tapped, so a recycled row
        // reports the id of the item it now shows.
        binding.root.setOnClickListener {
            onClick(item.id)
        }

        binding.textTv.text = item.text
        binding.textTv.setTextColor(context.color(item.textColor))
        binding.checkIv.visible(item.isShowCheck)
    } },
    layoutInflater = { LayoutInflater.from(it.context) }
)
