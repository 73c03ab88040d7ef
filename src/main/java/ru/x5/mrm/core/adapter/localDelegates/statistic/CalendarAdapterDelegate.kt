/*
 * Builds a list delegate that shows a CalendarItem as a date text field above a calendar view, and
 * sends user edits out through two optional callbacks. Each bind pushes the item's values into the
 * views, while the listeners are attached once when the view holder is created.
 */
package ru.x5.mrm.core.adapter.localDelegates.statistic

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import java.util.Date
import java.util.GregorianCalendar
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.databinding.ViewCalendarItemBinding
import ru.x5.mrm.core.ktx.hideKeyboard
import ru.x5.mrm.core.ktx.toEditable
import ru.x5.mrm.core.text.DateTextChangedListener
import ru.x5.mrm.core.utils.ViewBindingInflater

internal fun calendarAdapterDelegate(
    calendarDateChanged: ((Date) -> Unit)? = null,
    inputDateChanged: ((String) -> Unit)? = null,
) =
    adapterDelegateViewBinding<CalendarItem, AdapterItem, ViewCalendarItemBinding>(
        { layoutInflater, root ->
            ViewBindingInflater(ViewCalendarItemBinding::class.java, layoutInflater, root).inflate()
        }
    ) {
        bind {
            item.inputDate?.let {
                binding.creationDateTiet.text = it.toEditable()
                // Moves the cursor to the end after the text is replaced, so typing continues
                // after the restored value.
                binding.creationDateTiet.setSelection(binding.creationDateTiet.text!!.length)
            }
            // A null date leaves the calendar on whatever date it already shows.
            item.calendarDate?.let {
                binding.calendar.date = it.time
            }
        }
        binding.calendar.setOnDateChangeListener { _, year, month, dayOfMonth ->
            binding.root.hideKeyboard()
            // The listener's zero-based month matches GregorianCalendar's, so the values pass
            // straight through; the result is local midnight of that day.
            calendarDateChanged?.invoke(GregorianCalendar(year, month, dayOfMonth).time)
        }
        binding.creationDateTiet.addTextChangedListener(DateTextChangedListener(
            binding.creationDateTiet,
            binding.creationDateTil
        ) {
            inputDateChanged?.invoke(it)
        })
    }
