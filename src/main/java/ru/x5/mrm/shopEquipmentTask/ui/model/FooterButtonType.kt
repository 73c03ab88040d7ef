/*
 * Gives each footer button kind a fixed integer id, and `of` maps an id back to its constant.
 */
package ru.x5.mrm.shopEquipmentTask.ui.model

/**
 * These constants are private to this file, so other code reads an id only through
 * FooterButtonType.id.
 */
private const val COMPLETE_ID = 0
private const val SCAN_ID = 1
private const val PRINT_TAGS_ID = 2
private const val REASSIGN_ID = 3
private const val CHANGE_PRINTER_ID = 4
private const val START_ID = 5
private const val CHECKED_NOT_IN_STOCK_ID = 6
private const val CHECKED_INVALID_DTO_ID = 7
private const val CANCEL_STATUS_DTO_ID = 8
private const val PHOTO_DTO_ID = 9
private const val BRING_BACK_ID = 10
private const val CANT_EXPOSE_DTO_ID = 11

enum class FooterButtonType(val id: Int) {
    COMPLETE(COMPLETE_ID),
    SCAN(SCAN_ID),
    PRINT_TAGS(PRINT_TAGS_ID),
    REASSIGN(REASSIGN_ID),
    CHANGE_PRINT_LAYOUT(CHANGE_PRINTER_ID),
    START(START_ID),
    CHECKED_NOT_IN_STOCK (CHECKED_NOT_IN_STOCK_ID),
    CHECKED_INVALID_DTO (CHECKED_INVALID_DTO_ID),
    CANCEL_STATUS_DTO (CANCEL_STATUS_DTO_ID),
    PHOTO_DTO (PHOTO_DTO_ID),
    BRING_BACK (BRING_BACK_ID),
    CANT_EXPOSE_DTO (CANT_EXPOSE_DTO_ID);

    companion object {
        /**
         * This is a linear search over entries. The ids 0 to 11 are all unique, so the first match
         * is the only one. An id with no entry, such as 12, throws NoSuchElementException.
         */
        fun of(id: Int) = entries.first { it.id == id }
    }
}
