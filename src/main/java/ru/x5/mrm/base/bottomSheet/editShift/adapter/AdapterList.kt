/*
 * Builds a list adapter delegate that shows a TimeChoiceItem row with a start and an end time.
 * Taps on either time field are passed on to the caller's callbacks.
 */
package ru.x5.mrm.base.bottomSheet.editShift.adapter

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.TimeChoiceItem
import ru.x5.mrm.core.databinding.ViewTimeChoiceItemBinding
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.utils.ViewBindingInflater

fun timeChoiceItemDelegate(
    onTimeFromClicked: () -> Unit,
    onTimeUntilClicked: () -> Unit
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<TimeChoiceItem, AdapterItem, ViewTimeChoiceItemBinding>(
    { inflater, parent -> ViewBindingInflater(ViewTimeChoiceItemBinding::class.java, inflater, parent).inflate() },
    { item, _, _ -> item is TimeChoiceItem }
) {
    // The listeners are set once, when the view holder is created, not on each bind. They only
    // call the lambdas passed in, so recycled rows keep working.
    binding.timeFromTv.setOnClickListener { onTimeFromClicked() }
    binding.timeUntilTv.setOnClickListener { onTimeUntilClicked() }
    bind {
        // One showTime flag sets the activated state of both times and both separators, so all
        // four toggle together.
        binding.separatingFromTextTv.isActivated = item.showTime
        binding.separatingUntilTextTv.isActivated = item.showTime
        binding.timeFromTv.isActivated = item.showTime
        binding.timeUntilTv.isActivated = item.showTime
        binding.timeFromTv.text = item.timeFrom
        binding.timeUntilTv.text = item.timeUntil
        // Margins are applied only when the item has them. The cast expects the parent to give
        // MarginLayoutParams.
        item.margins?.let {
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
        }
    }
}
