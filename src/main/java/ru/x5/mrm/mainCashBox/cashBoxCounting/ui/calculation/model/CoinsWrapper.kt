/*
 * Holds an old and a new coin amount, both nullable Doubles.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.ui.calculation.model

data class CoinsWrapper(val oldValue: Double?, val newValue: Double?)
