/*
 * Builds a list adapter delegate that shows a DateChoiceAdapterItem's date text in a field and
 * reports taps on the field with its current text.
 */
package ru.x5.mrm.delegates.v1.date

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.ktx.toEditable
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewDateChoiceItemBinding

// ========== ХЕЛПЕР ДЕЛЕГАТА ========== III

fun dateChoiceAdapterDelegate(
    onDateClick: (currentDate: String) -> Unit,
) = adapterDelegateViewBinding<
        DateChoiceAdapterItem, AdapterItem, ViewDateChoiceItemBinding
        >(
    ::inflate
) {
    // Set once per view holder, so the text is read at tap time, not taken from one item.
    binding.dateTiet.setOnClickListener {
        onDateClick(binding.dateTiet.text.toString())
    }
    bind {
        binding.dateTiet.setText(item.dateString?.toEditable())

        item.margins?.let { margins ->
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(margins)
        }
    }
}
