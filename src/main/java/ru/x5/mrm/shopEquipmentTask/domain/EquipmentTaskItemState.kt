/*
 * Enumerates the per-item states of an equipment task, each with a numeric id and a separate
 * localIndex. The ids follow declaration order from 0 to 5, while localIndex orders the states
 * differently, and of looks a state up by id.
 */
package ru.x5.mrm.shopEquipmentTask.domain

private const val SET_AND_SCAN_GOOD_ID = 0
private const val PRINT_AND_SCAN_TAG_ID = 1
private const val SCAN_GOOD_ID = 2
private const val SCAN_TAG_ID = 3
private const val NO_GOOD_ID = 4
private const val CHECKED_AND_DONE_ID = 5

private const val SET_AND_SCAN_GOOD_INDEX = 0
private const val SCAN_GOOD_INDEX = 1
private const val SCAN_TAG_INDEX = 2
private const val PRINT_AND_SCAN_TAG_INDEX = 3
private const val NO_GOOD_INDEX = 4
private const val CHECKED_AND_DONE_INDEX = 5

enum class EquipmentTaskItemState(val id: Int, val localIndex: Int) {
    SET_AND_SCAN_GOOD(SET_AND_SCAN_GOOD_ID, SET_AND_SCAN_GOOD_INDEX),
    PRINT_AND_SCAN_TAG(PRINT_AND_SCAN_TAG_ID, PRINT_AND_SCAN_TAG_INDEX),
    SCAN_GOOD(SCAN_GOOD_ID, SCAN_GOOD_INDEX),
    SCAN_TAG(SCAN_TAG_ID, SCAN_TAG_INDEX),
    NO_GOOD(NO_GOOD_ID, NO_GOOD_INDEX),
    CHECKED_AND_DONE(CHECKED_AND_DONE_ID, CHECKED_AND_DONE_INDEX),
    ;

    companion object {
        /**
         * For example, of(1) gives PRINT_AND_SCAN_TAG with localIndex 3; an id with no matching
         * state, such as 6, throws NoSuchElementException.
         */
        fun of(id: Int): EquipmentTaskItemState = values().first { id == it.id }
    }
}
