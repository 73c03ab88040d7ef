/*
 * Maps the string ids of check-expiration sub-statistics to enum entries, each paired with a fixed
 * sort order. Entries are declared in the same order as their sortOrder values, 1 through 6, so
 * iterating entries and sorting by sortOrder give the same sequence.
 */
package ru.x5.mrm.statistic.main.ui.model

private const val MARKDOWN_ID = "markdown"
private const val MARKDOWN_SORT_ORDER = 3
private const val MARKDOWN_PROCESSED_ID = "markdown_processed"
private const val MARKDOWN_PROCESSED_SORT_ORDER = 4
private const val PROCESSED_ID = "processed"
private const val PROCESSED_SORT_ORDER = 2
private const val TO_PROCESS_ID = "to_process"
private const val TO_PROCESS_SORT_ORDER = 1
private const val WRITE_OFF_ID = "write_off"
private const val WRITE_OFF_SORT_ORDER = 5
private const val WRITE_OFF_PROCESSED_ID = "write_off_processed"
private const val WRITE_OFF_PROCESSED_SORT_ORDER = 6

enum class StatisticCheckExpirationSubType(val type: String, val sortOrder: Int) {
    TO_PROCESS(TO_PROCESS_ID, TO_PROCESS_SORT_ORDER),
    PROCESSED(PROCESSED_ID, PROCESSED_SORT_ORDER),
    MARKDOWN(MARKDOWN_ID, MARKDOWN_SORT_ORDER),
    MARKDOWN_PROCESSED(MARKDOWN_PROCESSED_ID, MARKDOWN_PROCESSED_SORT_ORDER),
    WRITE_OFF(WRITE_OFF_ID, WRITE_OFF_SORT_ORDER),
    WRITE_OFF_PROCESSED(WRITE_OFF_PROCESSED_ID, WRITE_OFF_PROCESSED_SORT_ORDER);
    companion object {
        /**
         * Searches entries one by one; an id with no match, such as "deleted", makes first throw
         * NoSuchElementException rather than return null.
         */
        fun of(type: String) = entries.first { it.type == type }
    }
}
