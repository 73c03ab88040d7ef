/*
 * Gives each task item action button a distinct integer id from 0 to 5, so a button press can be
 * passed as an Int.
 */
package ru.x5.mrm.top.ui.main.model

private const val NOT_ON_SHELF_ID = 0
private const val NOT_IN_STOCK_ID = 1
private const val LABEL_SET_ID = 2
private const val MORE_CHECK_ON_SHELF_ID = 3
private const val MORE_CHECK_PUT_ON_SHELF_ID = 4
private const val MORE_CHECK_PRICE_TAG_ID = 5

enum class TaskItemButtonType(val id: Int) {
    NOT_ON_SHELF(NOT_ON_SHELF_ID),
    NOT_IN_STOCK(NOT_IN_STOCK_ID),
    LABEL_SET(LABEL_SET_ID),
    MORE_CHECK_ON_SHELF(MORE_CHECK_ON_SHELF_ID),
    MORE_CHECK_PUT_ON_SHELF(MORE_CHECK_PUT_ON_SHELF_ID),
    MORE_CHECK_PRICE_TAG(MORE_CHECK_PRICE_TAG_ID);

    companion object {
        /**
         * Reverse lookup by id. Any id without a matching entry makes first throw
         * NoSuchElementException.
         */
        fun of(id: Int): TaskItemButtonType {
            return entries.first { it.id == id }
        }
    }
}
