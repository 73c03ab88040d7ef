/*
 * Declares a single basket-products permission value.
 */
package ru.x5.mrm.userPermission.permissions.basketProducts

enum class BasketProductsPermissionType {
    BASKET_PRODUCTS_GK_AUTH_REQUIRED_TD
}
