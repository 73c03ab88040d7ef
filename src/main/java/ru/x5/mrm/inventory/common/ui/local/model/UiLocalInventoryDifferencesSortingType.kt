package ru.x5.mrm.inventory.common.ui.local.model

/**
 * Only two orderings exist, and each puts the largest difference first.
 */
enum class UiLocalInventoryDifferencesSortingType {
    BIG_SHORTAGE_ABOVE, // Сначала самая большая недостача
    BIGGER_SURPLUS_TOP, // Сначала самый больший излишек
}
