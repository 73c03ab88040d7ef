/*
 * A TextView that fills the deadline_mask string with a deadline time.
 */
package ru.x5.mrm.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.time.LocalDateTime
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.isToday
import ru.x5.mrm.resources.R

class DeadLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setDeadLine(deadLine: LocalDateTime) {
        // Today's deadlines show only hours and minutes; any other date also shows day and month.
        val deadLineString = if (deadLine.isToday()) {
            deadLine.format(DateTimePattern.HH_MM)
        } else {
            deadLine.format(DateTimePattern.DD_MM_HH_MM)
        }
        text = context.getString(R.string.deadline_mask, deadLineString)
    }
}
