/*
 * Holds an expected cash amount: identifier, total, and an optional denomination breakdown.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.data.repository.model

class DataExpectedAmount(
    val id: String,
    val expectedAmount: Double,
    val quantity: DenominationAmountDto?
)
