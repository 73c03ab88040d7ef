/*
 * Sort orders for the differences list, each tied to a string key.
 */
package ru.x5.mrm.inventory.local.ui.listDifferences.model

enum class DifferenceSortType(val value: String) {
    BIG_SHORTAGE_ABOVE(BIG_SHORTAGE_ABOVE_TYPE),
    BIGGER_SURPLUS_TOP(BIGGER_SURPLUS_TOP_TYPE),
}
