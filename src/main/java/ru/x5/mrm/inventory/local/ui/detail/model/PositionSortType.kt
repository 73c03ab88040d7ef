/*
 * Sort options, each tied to a string key from the file-level constants.
 */
package ru.x5.mrm.inventory.local.ui.detail.model

enum class PositionSortType(val value: String?) {
    LAST_COUNTED(LAST_COUNTED_TYPE),
    NOT_COUNTED(NOT_COUNTED_TYPE),
    UNIT(UNIT_TYPE)
}
