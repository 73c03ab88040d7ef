/*
 * Full inventory screens, and each name also names a Koin scope.
 */
package ru.x5.mrm.inventory.full.ui

enum class Screens {
    LIST,
    COUNTING_AREA,
    INVENTORY_DETAIL,
    POSITION_COUNTING,
    SCAN
}
