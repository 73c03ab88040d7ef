/*
 * Builds a view-binding adapter delegate that draws SimpleCheckBoxItem rows and reports taps by
 * item id. The click listener is set once per view holder. bind then reapplies the enabled state,
 * colors, text, checked state and paddings for each item it shows.
 */
package ru.x5.mrm.delegates.checkbox

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyPaddings
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewSimpleCheckBoxItemBinding

fun simpleCheckableItemDelegate(
    itemClicked: (Int) -> Unit,
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<SimpleCheckBoxItem, AdapterItem, ViewSimpleCheckBoxItemBinding>(
        ::inflate,
    ) {
        // item is read when the tap happens, so a recycled holder reports the id it currently
        // shows.
        binding.root.setOnClickListener { itemClicked(item.id) }
        bind {
            binding.root.isEnabled = item.isEnabled
            // Background, name color and paddings are applied only when set; otherwise the view
            // keeps whatever a previous bind left.
            if (item.backgroundColor != null) {
                binding.root.setBackgroundColor(getColor(item.backgroundColor!!))
            }
            binding.nameTv.text = item.name
            binding.nameTv.isActivated = item.isEnabled
            if (item.nameColor != null) {
                binding.nameTv.setTextColor(context.getColor(item.nameColor!!))
            }
            binding.checkBoxBtn.isChecked = item.isChecked
            binding.checkBoxBtn.isActivated = item.isEnabled
            binding.checkBoxBtn.buttonTintList = getColorStateList(item.checkBoxColor)
            if (item.paddings != null) {
                binding.root.applyPaddings(item.paddings!!)
            }
        }
    }
