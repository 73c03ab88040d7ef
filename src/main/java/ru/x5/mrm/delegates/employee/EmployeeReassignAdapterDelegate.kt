/*
 * Builds an adapter delegate that shows one employee as a selectable row with a photo, name,
 * position and optional shift info. It reports the chosen employee's id through the selected
 * callback. The click listener is attached once per view holder. Bind then refreshes every field
 * from the current item.
 */
package ru.x5.mrm.delegates.employee

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.RadioButton
import coil3.request.error
import coil3.request.fallback
import coil3.request.placeholder
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.ktx.gone
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.ktx.visible
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewEmployeeReassignItemBinding
import ru.x5.mrm.resources.R

fun employeeReassignAdapterDelegate(selected: (Int) -> Unit): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<EmployeeReassignItem, AdapterItem, ViewEmployeeReassignItemBinding>(
    ::inflate
) {
    // The listener reads item at click time, so it reports the id of whichever item is bound to
    // this recycled holder then.
    binding.radioBtn.setOnClickListener {
        if (((it as RadioButton).isChecked)) {
            selected(item.id)
        }
    }
    bind {
        with(binding) {
            // Both shift views are toggled together on every bind.
            if (item.areShiftsEnabled) {
                employee.clockIv.visible()
                employee.shiftTv.visible()
            } else {
                employee.clockIv.gone()
                employee.shiftTv.gone()
            }
            employee.photoIv.loadImage(item.photo) {
                transformations(CircleCropTransformation())
                placeholder(R.drawable.ic_profile_placeholder)
                error(R.drawable.ic_profile_placeholder)
                fallback(R.drawable.ic_profile_placeholder)
            }
            employee.fullNameTv.text = item.name
            employee.positionTv.text = item.position
            employee.shiftTv.text = item.shift
            employee.clockIv.imageTintList = ColorStateList.valueOf(item.shiftColor)
            radioBtn.isChecked = item.isSelected
            // Margins are applied only when non-null, so a recycled row keeps a previous item's
            // margins if the new item has none.
            item.margins?.let {
                (root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
            }
        }
    }
}
