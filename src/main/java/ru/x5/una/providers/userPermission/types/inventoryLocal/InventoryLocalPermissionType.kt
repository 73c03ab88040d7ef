/*
 * Lists five permission constants; each one's name and ordinal follow its spelling and place here.
 */
package ru.x5.una.providers.userPermission.types.inventoryLocal

enum class InventoryLocalPermissionType {
    INVENTORY_LOCAL,
    INVENTORY_LOCAL_V2,

    INVENTORY_ADAPTATION,

    INVENTORY_LOCAL_FINISH_USER,
    INVENTORY_LOCAL_FINISH_COUNT,
}
