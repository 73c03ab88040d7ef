/*
 * Pairs a banknote's default count with a new count; either may be null.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.ui.calculation.model

data class BanknoteWrapper(val defaultValue: Int?, val newValue: Int?)
