/*
 * Maps each filter button to a distinct integer id from 0 to 4, and maps an id back to its button.
 */
package ru.x5.mrm.top.ui.main.model

private const val ALL_ID = 0
private const val SCAN_ID = 1
private const val NO_PRODUCT_ID = 2
private const val NO_PRICE_TAG_ID = 3
private const val CHECKED_ID = 4

enum class FilterButtonType(val id: Int) {
    ALL(ALL_ID),
    SCAN(SCAN_ID),
    PRODUCT(NO_PRODUCT_ID),
    PRICE_TAG(NO_PRICE_TAG_ID),
    CHECKED(CHECKED_ID);

    companion object {
        /**
         * An id outside 0 to 4 makes first throw NoSuchElementException, because no entry matches.
         */
        fun of(id: Int): FilterButtonType {
            return entries.first { it.id == id }
        }
    }
}
