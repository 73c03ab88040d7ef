/*
 * Defines two cash-box permission flags, for showing the balance recalculation button and for
 * encashment.
 */
package ru.x5.mrm.userPermission.permissions.mainCashBox

enum class MainCashBoxPermissionType {

    // Отображение баланса(кнопки)
    MAIN_CASH_BALANCE_RECALCULATION,

    // Инкассация
    MAIN_CASH_ENCASHMENT,
}
