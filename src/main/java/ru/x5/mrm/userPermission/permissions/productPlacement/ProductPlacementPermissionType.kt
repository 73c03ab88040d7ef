/*
 * Declares the product placement permission kind, one constant.
 */
package ru.x5.mrm.userPermission.permissions.productPlacement

enum class ProductPlacementPermissionType {

    ITEM_PLANOGRAM_VIEW,
}
