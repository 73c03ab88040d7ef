/*
 * Maps the three top-level statistic ids to enum entries.
 */
package ru.x5.mrm.statistic.main.ui.model

private const val CHECK_EXPIRATION_ID = "check_expiration"
private const val CHECK_SHELF_ID = "check_shelf"
private const val PRICE_TAGS_ID = "price_tags"

enum class StatisticType(val type: String) {
    CHECK_EXPIRATION(CHECK_EXPIRATION_ID),
    CHECK_SHELF(CHECK_SHELF_ID),
    PRICE_TAGS(PRICE_TAGS_ID);

    companion object {
        /**
         * Throws NoSuchElementException for any id other than the three declared.
         */
        fun of(type: String) = entries.first { it.type == type }
    }
}
