/*
 * Defines the task-level states, each bound to a fixed numeric id from 0 to 10 in declaration
 * order, with lookup by id.
 */
package ru.x5.mrm.shopEquipmentTask.domain

/**
 * These ids are what of() matches stored codes against, so changing one changes how stored tasks
 * are read.
 */
private const val CHECK_ITEMS_ID = 0
private const val PRINT_DOC_ID = 1
private const val MAKE_PHOTO_ID = 2
private const val SCAN_DOC_ID = 3
private const val CHECKED_NOT_IN_STOCK_ID = 4
private const val CHECKED_INVALID_DTO_ID = 5
private const val CHECKED_ID = 6
private const val REMOVE_GOOD_AND_SCAN_DOC_ID = 7
private const val MAKE_PHOTO_WITHOUT_GOOD_ID = 8
private const val REMOVED_ID = 9
private const val CANT_EXPOSE_ID = 10

/**
 * Возможные состояния (subTasks) внутри состояния (task)
 */
enum class EquipmentTaskState(val id: Int) {
    CHECK_ITEMS(CHECK_ITEMS_ID),
    PRINT_DOC(PRINT_DOC_ID),
    MAKE_PHOTO(MAKE_PHOTO_ID),
    SCAN_DOC(SCAN_DOC_ID),
    CHECKED_NOT_IN_STOCK(CHECKED_NOT_IN_STOCK_ID),
    CHECKED_INVALID_DTO(CHECKED_INVALID_DTO_ID),
    CHECKED(CHECKED_ID),
    REMOVE_GOOD_AND_SCAN_DOC(REMOVE_GOOD_AND_SCAN_DOC_ID),
    MAKE_PHOTO_WITHOUT_GOOD(MAKE_PHOTO_WITHOUT_GOOD_ID),
    REMOVED(REMOVED_ID),
    CANT_EXPOSE(CANT_EXPOSE_ID);

    companion object {
        /**
         * Linear search over the constants; an id outside 0 to 10 throws NoSuchElementException
         * rather than returning null.
         */
        fun of(id: Int): EquipmentTaskState = entries.first { statusCode -> id == statusCode.id }
    }
}
