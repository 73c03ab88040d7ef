/*
 * Builds an AdapterDelegates view-binding delegate that shows an EquipmentFilterItem as a row of
 * four text fields and passes a tap on each field to its own optional callback. Every bind copies
 * the item's text into the fields and makes the status and category fields read-only.
 */
package ru.x5.mrm.shopEquipment.filter.ui.adapter

import android.text.TextUtils
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.toEditable
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.shopEquipment.databinding.ViewEquipmentFilterBinding

fun equipmentFilterAdapterDelegate(
    categoryClick: (() -> Unit)? = null,
    statusClick: (() -> Unit)? = null,
    startDateClick: (() -> Unit)? = null,
    endDateClick: (() -> Unit)? = null
) = adapterDelegateViewBinding<EquipmentFilterItem, AdapterItem, ViewEquipmentFilterBinding>(
    viewBinding = { layoutInflater, parent ->
        ViewBindingInflater(
            ViewEquipmentFilterBinding::class.java,
            layoutInflater,
            parent
        ).inflate()
    }
) {
    bind {
        with(binding) {
            status.setText(item.statuses.toEditable())
            // Removing the key listener stops typing while clicks still arrive, so the value
            // changes only through statusClick.
            status.keyListener = null
            status.ellipsize = TextUtils.TruncateAt.END
            // A null date is shown as empty text.
            startDate.setText(item.startDate.orEmpty().toEditable())
            endDate.setText(item.endDate.orEmpty().toEditable())
            category.setText(item.categories.toEditable())
            category.keyListener = null
            category.ellipsize = TextUtils.TruncateAt.END
        }

        // Listeners are set again on each bind, and a null callback makes the tap do nothing.
        binding.status.setOnClickListener {
            statusClick?.invoke()
        }

        binding.startDate.setOnClickListener {
            startDateClick?.invoke()
        }

        binding.endDate.setOnClickListener {
            endDateClick?.invoke()
        }

        binding.category.setOnClickListener {
            categoryClick?.invoke()
        }
    }
}
