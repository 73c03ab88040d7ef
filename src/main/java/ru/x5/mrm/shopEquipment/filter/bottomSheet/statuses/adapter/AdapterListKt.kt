/*
 * Shows each StatusItem as a checkbox row and reports row clicks.
 */
package ru.x5.mrm.shopEquipment.filter.bottomSheet.statuses.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.StatusItem
import ru.x5.mrm.core.databinding.ViewCheckableCategoryItemBinding
import ru.x5.mrm.core.utils.inflate

fun checkableStatusItemDelegate(
    click: (id: Int, isChecked: Boolean) -> Unit
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<StatusItem, AdapterItem, ViewCheckableCategoryItemBinding>(
    ::inflate,
    { item, _, _ -> item is StatusItem }) {
    bind {
        // Reports the opposite of the checkbox's current state and does not change the checkbox
        // itself, so the new value appears only after rebinding.
        itemView.setOnClickListener {
            click(
                item.id,
                binding.checkbox.isChecked.not()
            )
        }
        // A null isChecked hides the checkbox but keeps its space, and binds it as unchecked.
        binding.checkbox.visibility = if (item.isChecked == null) View.INVISIBLE else View.VISIBLE
        binding.checkbox.isChecked = item.isChecked ?: false
        binding.titleTv.text = item.name
    }
}
