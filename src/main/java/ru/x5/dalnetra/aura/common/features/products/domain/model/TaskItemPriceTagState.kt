/*
 * Ties price-tag task states to integer ids 2 to 8 and finds the state for a given id.
 */
package ru.x5.dalnetra.aura.common.features.products.domain.model

@Deprecated("")
enum class TaskItemPriceTagState(val id: Int) {
    REPLACE_SCAN(REPLACE_SCAN_ID),
    PUT_SCAN(PUT_SCAN_ID),
    SET_LABEL(SET_LABEL_ID),
    REPLACED(REPLACED_ID),
    CORRECT(CORRECT_ID),
    SET(SET_ID),
    LABEL_SET(LABEL_SET_ID);

    companion object {
        /**
         * Scans the entries in order; a null id, or one outside 2..8 such as 1, returns null.
         */
        fun of(id: Int?): TaskItemPriceTagState? = entries.find { it.id == id }
    }
}

private const val REPLACE_SCAN_ID = 2
private const val PUT_SCAN_ID = 3
private const val SET_LABEL_ID = 4
private const val REPLACED_ID = 5
private const val CORRECT_ID = 6
private const val SET_ID = 7
private const val LABEL_SET_ID = 8
