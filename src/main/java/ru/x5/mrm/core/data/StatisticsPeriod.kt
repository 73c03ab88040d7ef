/*
 * Statistics periods, each keyed by a lowercase title string.
 */
package ru.x5.mrm.core.data

enum class StatisticsPeriod(val title: String) {
    WEEK("week"), MONTH("month");

    companion object {
        fun of(title: String): StatisticsPeriod {
            // The match is exact and case-sensitive, and an unknown title makes first throw
            // NoSuchElementException.
            return entries.first { title == it.title }
        }
    }
}
