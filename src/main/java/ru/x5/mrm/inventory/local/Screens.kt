/*
 * Names the local inventory screens as plain constants with no data.
 */
package ru.x5.mrm.inventory.local

enum class Screens {
    INVENTORY_LOCAL_LIST,
    INVENTORY_DETAIL,
    POSITION_COUNTING, //Пересчет позиции
    LOCATION_LIST,
    INVENTORY_LOCAL_DIFFERENCES_LIST
}
