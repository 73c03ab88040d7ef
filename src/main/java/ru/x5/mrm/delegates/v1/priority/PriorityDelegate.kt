/*
 * Builds a list adapter delegate that shows a PriorityItem as a group of toggle buttons, one per
 * priority level. Each bind checks the button that matches the item's priority and applies its
 * margins. When a button becomes checked, the listener shows that priority's label, passes the
 * priority to onClick and applies the margins again. The listener is attached once, when the view
 * holder is created, while bind runs for every item shown in that holder.
 */
package ru.x5.mrm.delegates.v1.priority

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.R
import ru.x5.mrm.delegates.databinding.ViewPriorityItemBinding

fun priorityDelegate(onClick: (Priority) -> Unit): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<PriorityItem, AdapterItem, ViewPriorityItemBinding>(::inflate) {
        // The listener is attached once per holder, so it reads the holder's current item at event
        // time rather than capturing one item.
        binding.toggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            onButtonChecked(this, isChecked, checkedId, onClick)
        }
        bind {
            // A null priority leaves the buttons' checked state as it was.
            item.priority?.let {
                when (it) {
                    // LOW and VERY_LOW share the same button.
                    Priority.LOW, Priority.VERY_LOW -> binding.lowMb
                    Priority.MEDIUM -> binding.mediumMb
                    Priority.HIGH -> binding.highMb
                    Priority.CRITICAL -> binding.criticalMb
                }.isChecked = true
            }
            // The cast requires the root's layout params to be MarginLayoutParams; any other type
            // throws ClassCastException.
            item.margins?.let { margins ->
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(margins)
            }
        }
    }

private fun onButtonChecked(
    holder: AdapterDelegateViewBindingViewHolder<PriorityItem, ViewPriorityItemBinding>,
    isChecked: Boolean,
    checkedId: Int,
    onClick: (Priority) -> Unit
) {
    // Uncheck events are ignored; only the newly checked button acts.
    if (isChecked) {
        holder.binding.textTv.text = holder.getString(
            when (checkedId) {
                // Any id other than the four buttons throws IllegalStateException.
                R.id.lowMb -> Priority.LOW
                R.id.mediumMb -> Priority.MEDIUM
                R.id.highMb -> Priority.HIGH
                R.id.criticalMb -> Priority.CRITICAL
                else -> error("Wrong priority")
            }.strRsId
        )
        onClick(
            when (checkedId) {
                R.id.lowMb -> Priority.LOW
                R.id.mediumMb -> Priority.MEDIUM
                R.id.highMb -> Priority.HIGH
                R.id.criticalMb -> Priority.CRITICAL
                else -> error("Wrong priority")
            }
        )

        holder.item.margins?.let { margins ->
            (holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(margins)
        }
    }
}
