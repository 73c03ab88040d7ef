/*
 * Enumerates Monday through Friday, each tagged with a numeric id from 1 to 5, with no entries for
 * weekend days.
 */
package ru.x5.mrm.markdownIndigo.domain

private const val MONDAY_ID = 1

private const val TUESDAY_ID = 2

private const val WEDNESDAY_ID = 3

private const val THURSDAY_ID = 4

private const val FRIDAY_ID = 5

enum class MarkdownScheduleWeekDay(val id: Int) {
    MONDAY(MONDAY_ID),
    TUESDAY(TUESDAY_ID),
    WEDNESDAY(WEDNESDAY_ID),
    THURSDAY(THURSDAY_ID),
    FRIDAY(FRIDAY_ID);

    companion object {
        /**
         * Returns null for a null id or any id outside 1..5, such as 0 or 6.
         */
        fun of(id: Int?): MarkdownScheduleWeekDay? = entries.find { it.id == id }
    }
}
