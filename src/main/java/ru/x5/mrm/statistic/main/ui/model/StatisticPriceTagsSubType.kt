/*
 * Maps price-tag sub-statistic ids to enum entries with sort orders. Each of the correct, wrong
 * and replaced groups has a total entry followed by a done entry, so the orders run 1 to 6 in
 * declaration order.
 */
package ru.x5.mrm.statistic.main.ui.model

private const val CORRECT_DONE_ID = "correct_done"
private const val CORRECT_DONE_SORT_ORDER = 2
private const val CORRECT_TOTAL_ID = "correct_total"
private const val CORRECT_TOTAL_SORT_ORDER = 1
private const val REPLACED_DONE_ID = "replaced_done"
private const val REPLACED_DONE_PROCESSED_SORT_ORDER = 6
private const val REPLACED_TOTAL_ID = "replaced_total"
private const val REPLACED_TOTAL_SORT_ORDER = 5
private const val WRONG_DONE_ID = "wrong_done"
private const val WRONG_DONE_PROCESSED_SORT_ORDER = 4
private const val WRONG_TOTAL_ID = "wrong_total"
private const val WRONG_TOTAL_SORT_ORDER = 3

enum class StatisticPriceTagsSubType(val type: String, val sortOrder: Int) {
    CORRECT_TOTAL(CORRECT_TOTAL_ID, CORRECT_TOTAL_SORT_ORDER),
    CORRECT_DONE(CORRECT_DONE_ID, CORRECT_DONE_SORT_ORDER),
    WRONG_TOTAL(WRONG_TOTAL_ID, WRONG_TOTAL_SORT_ORDER),
    WRONG_DONE(WRONG_DONE_ID, WRONG_DONE_PROCESSED_SORT_ORDER),
    REPLACED_TOTAL(REPLACED_TOTAL_ID, REPLACED_TOTAL_SORT_ORDER),
    REPLACED_DONE(REPLACED_DONE_ID, REPLACED_DONE_PROCESSED_SORT_ORDER);
    companion object {
        /**
         * Unlike the other lookups in this package, find returns null both for an unknown id and
         * for a null type, because no entry's type is null, so callers must handle null.
         */
        fun of(type: String?) = entries.find { it.type == type }
    }
}
