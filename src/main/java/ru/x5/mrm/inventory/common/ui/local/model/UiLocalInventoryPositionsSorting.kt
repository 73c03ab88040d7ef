/*
 * The three orderings offered for a local inventory's positions.
 */
package ru.x5.mrm.inventory.common.ui.local.model

enum class UiLocalInventoryPositionsSorting {
    LAST_COUNTED,
    NOT_COUNTED,
    UNIT,
}
