/*
 * Lists the layout groups, each tied to a fixed integer code.
 */
package ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.component

enum class LayoutGroupType (val code: Int) {
    ALL_LAYOUT(0),
    SMALL_LAYOUT(1),
    MOBILE_SMALL_LAYOUT(2)
}
