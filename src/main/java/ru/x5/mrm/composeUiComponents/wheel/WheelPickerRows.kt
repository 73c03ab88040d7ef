package ru.x5.mrm.composeUiComponents.wheel

/**
 * @param count total number of visible items
 *
 */
enum class WheelPickerRows(val count: Int) {
    /**
     * Both row counts are odd, giving one row at the centre.
     */
    SMALL(3),
    MEDIUM(5)
}
