/*
 * Builds a list adapter delegate that shows a SegmentShelfFilterItem as two dropdowns, one for
 * segments and one for shelves. On each bind it fills both dropdowns from the item's lists,
 * applies its margins and sends the chosen id back, parsed to Int, through the matching callback.
 */
package ru.x5.mrm.core.adapter.localDelegates.newPlanogram

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.databinding.ViewSegmentShelfFilterItemBinding
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.core.view.DropdownView

fun segmentShelfFilterAdapterDelegate(
    onSegmentChanged: (Int?) -> Unit,
    onShelfChanged: (Int?) -> Unit,
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<SegmentShelfFilterItem, AdapterItem, ViewSegmentShelfFilterItemBinding>(
    { layoutInflater, root ->
        ViewBindingInflater(ViewSegmentShelfFilterItemBinding::class.java, layoutInflater, root).inflate()
    }
) {
    bind {
        // The dropdown reports a string id; an empty id from a null item id gives null through
        // toIntOrNull.
        binding.segmentDv.setup(item.segmentList.mapItem()) { onSegmentChanged.invoke(it.toIntOrNull()) }
        // Margins are left unchanged when the item has none.
        item.margins?.let {
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
        }

        binding.shelfDv.setup(item.shelfList.mapItem()) { onShelfChanged.invoke(it.toIntOrNull()) }
    }
}

private fun List<SegmentShelfFilterItem.Item>.mapItem() = map {
    // A null id becomes an empty string, which the selection callbacks turn back into null.
    DropdownView.Item(id = it.id?.toString() ?: "", title = it.name, isChecked = it.isChecked, isSelected = it.isSelected)
}
