/*
 * Lists the cash box counting screens, whose names also serve as Koin scope qualifiers.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.ui

enum class Screens {
    RECOUNT_REASON,
    CALCULATION
}
