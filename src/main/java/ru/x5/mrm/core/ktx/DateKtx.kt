/*
 * Extension helpers for Date built on Calendar in the device's default time zone: shifting by
 * calendar units, whole-day differences, setting fields, day-boundary shortcuts, fixed-pattern
 * formatting and a Material date picker. The picker reports each day as UTC-midnight millis.
 * minusDefaultZoneOffset moves those to local time, and inUTC moves the other way.
 * getCalendarConstraints builds bounds and a day validator that can be passed to showDatePicker as
 * its constraints.
 */
package ru.x5.mrm.core.ktx

import android.os.Parcel
import android.text.format.DateUtils
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.truncate
import ru.x5.mrm.core.date.endOfDay
import ru.x5.mrm.core.date.startOfDay
import ru.x5.mrm.resources.R

/**
 * Whole days between the receiver and date, truncated toward zero: a 36-hour gap gives 1, and the
 * same gap the other way round gives -1.
 */
fun Date.getFullDaysDiff(date: Date): Int {
    return truncate(
        (time - date.time)
            .toFloat()
            .div(TimeUnit.DAYS.toMillis(1))
    ).toInt()
}

/**
 * Calendar.add carries overflow into larger fields, so Dec 31 plus 1 day lands on Jan 1 of the
 * next year.
 */
fun Date.plusDays(days: Int): Date = Calendar.getInstance().run {
    time = this@plusDays
    add(Calendar.DAY_OF_YEAR, days)
    return time
}

fun Date.plusHours(hours: Int): Date = Calendar.getInstance().run {
    time = this@plusHours
    add(Calendar.HOUR_OF_DAY, hours)
    return time
}

fun Date.plusMinutes(minutes: Int): Date = Calendar.getInstance().run {
    time = this@plusMinutes
    add(Calendar.MINUTE, minutes)
    return time
}

/**
 * Calendar.add clamps the day to the length of the target month, so Jan 31 plus 1 month gives the
 * last day of February.
 */
fun Date.plusMonths(months: Int): Date = Calendar.getInstance().run {
    time = this@plusMonths
    add(Calendar.MONTH, months)
    return time
}

fun Date.plusYears(years: Int): Date = Calendar.getInstance().run {
    time = this@plusYears
    add(Calendar.YEAR, years)
    return time
}

/**
 * A null receiver opens the picker with no day preselected. Dismissing the dialog and pressing the
 * negative button both call cancel, and the positive button passes the picked millis to
 * dateSelected as a Date.
 */
fun Date?.showDatePicker(
    fragmentManager: FragmentManager,
    dateSelected: (Date) -> Unit,
    cancel: ((Unit) -> Unit)? = null,
    title: String? = null,
    calendarConstraints: CalendarConstraints? = null
) {
    MaterialDatePicker
        .Builder
        .datePicker()
        .apply {
            if (this@showDatePicker != null) setSelection(this@showDatePicker.time)
            setTitleText(title ?: "")
            if (calendarConstraints != null) setCalendarConstraints(calendarConstraints)
            setTheme(R.style.ThemeOverlay_App_MaterialDatePicker)
        }
        .build()
        .apply {
            addOnCancelListener { cancel?.invoke(Unit) }
            addOnNegativeButtonClickListener { cancel?.invoke(Unit) }
            addOnPositiveButtonClickListener { dateSelected(Date(it)) }
        }
        .show(fragmentManager, null)
}

// устанавливаем начало дня
fun Date.withStartOfDay() = Calendar.getInstance().also {
    it.time = this
}.startOfDay()

// устанавливаем конец дня
fun Date.withEndOfDay() = Calendar.getInstance().also {
    it.time = this
}.endOfDay()

/**
 * Copies the local wall-clock fields into a UTC calendar, so the result is the instant whose UTC
 * reading matches the local one: 10:00 in a UTC+3 zone becomes 10:00 UTC, three hours later.
 */
fun Date.inUTC(): Date {
    val calendarUTC = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    val calendarCurrent = Calendar.getInstance().also { it.time = this }

    calendarUTC.also { out ->
        out[Calendar.YEAR] = calendarCurrent[Calendar.YEAR]
        out[Calendar.MONTH] = calendarCurrent[Calendar.MONTH]
        out[Calendar.DAY_OF_YEAR] = calendarCurrent[Calendar.DAY_OF_YEAR]
        out[Calendar.HOUR_OF_DAY] = calendarCurrent[Calendar.HOUR_OF_DAY]
        out[Calendar.MINUTE] = calendarCurrent[Calendar.MINUTE]
        out[Calendar.SECOND] = calendarCurrent[Calendar.SECOND]
        out[Calendar.MILLISECOND] = calendarCurrent[Calendar.MILLISECOND]
    }
    return calendarUTC.time
}

/**
 * Сокращение часто встречающегося
 */
fun Date.startOfDay() = getCalendar().startOfDay()

fun Date.endOfDay() = getCalendar().endOfDay()

fun Date.getCalendar() = Calendar.getInstance().also { it.time = this }
fun Date.getHour() = getCalendar().get(Calendar.HOUR_OF_DAY)
fun Date.getMinute() = getCalendar().get(Calendar.MINUTE)
/**
 * Only the hour changes; the date, minutes and seconds are kept, read in the default zone.
 */
fun Date.setHour(hourOfDay: Int): Date = getCalendar().run {
    set(Calendar.HOUR_OF_DAY, hourOfDay)
    return time
}

fun Date.isToday() = DateUtils.isToday(time)
fun Date.isThatYear() = getCalendar().get(Calendar.YEAR) == Date().getCalendar().get(Calendar.YEAR)
/**
 * True only when the receiver is strictly later than the end of today as given by withEndOfDay, so
 * any moment today returns false.
 */
fun Date.isAfterToday() = Date().withEndOfDay().time < this.time
fun Date.setMinute(minute: Int): Date = getCalendar().run {
    set(Calendar.MINUTE, minute)
    return time
}

//format of date to yyyy-MM-dd
fun Date.stringRepresentation(): String = SimpleDateFormat("yyyy-MM-dd").run {
    // Uses the default locale and time zone, and a new formatter on each call, since
    // SimpleDateFormat is not thread-safe.
    return this.format(this@stringRepresentation)
}

fun Date.stringRepresentationDDmmYYYY(): String = SimpleDateFormat("dd-MM-yyyy").run {
    return this.format(this@stringRepresentationDDmmYYYY)
}


/**
 * ZONE_OFFSET is the raw zone offset without daylight saving: in UTC+3, a UTC midnight becomes
 * 21:00 UTC of the previous day, which is local midnight.
 */
fun Date.minusDefaultZoneOffset(): Date {
    val offset = Calendar.getInstance().run { get(Calendar.ZONE_OFFSET) }
    return Date(time - offset)
}

fun Date.getCalendarConstraints(start: Date?, end: Date?): CalendarConstraints {

    val calendarConstraintsBuilder = CalendarConstraints.Builder()

    calendarConstraintsBuilder.setOpenAt(time)
    if (start != null) calendarConstraintsBuilder.setStart(start.time)
    if (end != null) calendarConstraintsBuilder.setEnd(end.time)

    val validator = object : CalendarConstraints.DateValidator {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = Unit

        // The picker passes each day's UTC midnight. The offset shift turns it into local
        // midnight, which is then compared with the local day bounds of start and end, both
        // inclusive. A null bound leaves that side open, and with no bounds every day is valid.
        override fun isValid(startOfDayInUtc: Long): Boolean = Date(startOfDayInUtc)
            .minusDefaultZoneOffset().time
            .let { time ->
                if (start != null && end != null) {
                    time >= start.startOfDay().time &&
                            time <= end.endOfDay().time
                } else {
                    if (start != null) {
                        time >= start.startOfDay().time
                    } else if (end != null) {
                        time <= end.endOfDay().time
                    } else {
                        true
                    }
                }
            }
    }

    calendarConstraintsBuilder.setValidator(validator)

    return calendarConstraintsBuilder.build()
}
