/*
 * Defines the list row for a filter item: a checkbox, an optional icon and a title. Taps are
 * reported to the caller instead of toggling the row locally.
 */
package ru.x5.mrm.filterDialog.ui.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.filterDialog.databinding.ViewFilterItemBinding
import ru.x5.mrm.filterDialog.ui.adapter.model.FilterItem

fun filterItemAdapterDelegate(
    itemChecked: (Boolean, Int) -> Unit
) = adapterDelegateViewBinding<FilterItem, AdapterItem, ViewFilterItemBinding>(
    viewBinding = { layoutInflater, root ->
        ViewBindingInflater(
            ViewFilterItemBinding::class.java,
            layoutInflater,
            root
        ).inflate()
    }
) {
    // Registered once per holder, but item and adapterPosition are read at click time. The
    // reported value is the inverse of the bound state, and the checkbox only changes when new
    // items are rebound.
    binding.root.setOnClickListener {
        itemChecked(!item.isCheck, adapterPosition)
    }

    bind {
        binding.checkbox.isChecked = item.isCheck
        // Both branches set visibility because holders are recycled. Otherwise a row without an
        // icon could keep a previous row's visible icon.
        if (item.icon == null) {
            binding.iconIV.visibility = View.GONE
        } else {
            binding.iconIV.visibility = View.VISIBLE
            binding.iconIV.setImageDrawable(item.icon)
        }
        binding.titleTv.text = item.title
    }
}
