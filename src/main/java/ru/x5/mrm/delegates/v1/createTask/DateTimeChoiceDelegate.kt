/*
 * Renders a DateTimeChoiceItem as date and time fields, passes the bound item's id to the matching
 * callback on tap, and refreshes the text and optional margins on every bind.
 */
package ru.x5.mrm.delegates.v1.createTask

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.ktx.toEditable
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewDateTimeChoiceItemV1Binding

fun dateTimeChoiceDelegate(
    onDateClick: (String) -> Unit,
    onTimeClick: (String) -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<DateTimeChoiceItem, AdapterItem, ViewDateTimeChoiceItemV1Binding>(::inflate) {
        // Set once per view holder; item is read at click time, so a recycled view reports the id
        // of the item currently bound to it.
        binding.dateTiet.setOnClickListener {
            onDateClick(item.id)
        }

        binding.timeTiet.setOnClickListener {
            onTimeClick(item.id)
        }

        bind {
            // orEmpty shows a null value as blank text, clearing any previous item's value.
            binding.dateTiet.setText(item.dateString.orEmpty().toEditable())
            binding.timeTiet.setText(item.timeString.orEmpty().toEditable())
            item.margins?.let { margins ->
                val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                params.applyMargins(margins)
            }
        }
    }
