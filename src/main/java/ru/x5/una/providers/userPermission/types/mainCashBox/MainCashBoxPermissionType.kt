/*
 * Lists two permission constants; reordering them changes their ordinals.
 */
package ru.x5.una.providers.userPermission.types.mainCashBox

enum class MainCashBoxPermissionType {
    MAIN_CASH_BALANCE_RECALCULATION,

    MAIN_CASH_ENCASHMENT,
}
