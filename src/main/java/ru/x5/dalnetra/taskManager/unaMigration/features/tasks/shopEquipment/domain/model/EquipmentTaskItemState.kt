/*
 * Lists the states of an equipment task's product line, each with an id and a separate localIndex,
 * and looks up a state by id.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model

@Deprecated("")
enum class EquipmentTaskItemState (val id: Int, val localIndex: Int) {
    SET_AND_SCAN_GOOD(id = SET_AND_SCAN_GOOD_ID,localIndex = SET_AND_SCAN_GOOD_INDEX),
    /**
     * The id order and the localIndex order differ: PRINT_AND_SCAN_TAG has id 1 but localIndex 3,
     * while SCAN_GOOD and SCAN_TAG each sit one below their id.
     */
    PRINT_AND_SCAN_TAG(id = PRINT_AND_SCAN_TAG_ID,localIndex = PRINT_AND_SCAN_TAG_INDEX),
    SCAN_GOOD(id = SCAN_GOOD_ID, localIndex = SCAN_GOOD_INDEX),
    SCAN_TAG(id = SCAN_TAG_ID, localIndex = SCAN_TAG_INDEX),
    NO_GOOD(id = NO_GOOD_ID, localIndex = NO_GOOD_INDEX),
    CHECKED_AND_DONE(id = CHECKED_AND_DONE_ID, localIndex = CHECKED_AND_DONE_INDEX) ;

    companion object {
        fun of(id: Int): EquipmentTaskItemState {
            // This is a linear search, and an id with no match, such as 6, throws
            // NoSuchElementException rather than returning null.
            return entries.first { it.id == id }
        }
    }
}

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
