/*
 * Ties product check states to integer ids 1 to 3 and finds the state for an id.
 */
package ru.x5.dalnetra.aura.common.features.products.domain.model

@Deprecated("")
enum class TaskItemProductState(val id: Int) {
    SEARCH_IN_STOCK_PUT_SCAN(SEARCH_IN_STOCK_PUT_SCAN_ID),
    CHECKED_NOT_IN_STOCK(CHECKED_NOT_IN_STOCK_ID),
    CHECKED(CHECKED_ID);

    companion object {
        /**
         * Returns null for a null id or any id outside 1..3.
         */
        fun of(id: Int?): TaskItemProductState? = entries.find { it.id == id }
    }
}

private const val SEARCH_IN_STOCK_PUT_SCAN_ID = 1
private const val CHECKED_NOT_IN_STOCK_ID = 2
private const val CHECKED_ID = 3
