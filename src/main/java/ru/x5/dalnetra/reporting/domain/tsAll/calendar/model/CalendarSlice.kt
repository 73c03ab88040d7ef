/*
 * Maps calendar slice names to typed values, falling back to UNDEFINED.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.calendar.model

enum class CalendarSlice(val value: String) {
    DAY("day"), WEEK("week"), MONTH("month"), YEAR("year"), UNDEFINED("undefined");

    companion object {
        /**
         * The match is exact and case-sensitive, so null or unknown text such as "Day" yields
         * UNDEFINED.
         */
        fun fromString(value: String?): CalendarSlice = entries.firstOrNull { it.value == value } ?: UNDEFINED
    }
}
