/*
 * Declares one permission constant; valueOf matches only its exact name.
 */
package ru.x5.una.providers.userPermission.types.productPlacement

enum class ProductPlacementPermissionType {
    ITEM_PLANOGRAM_VIEW,
}
