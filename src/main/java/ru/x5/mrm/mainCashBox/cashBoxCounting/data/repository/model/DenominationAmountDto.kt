/*
 * Counts per banknote denomination, plus the coin total, which is kept as a fractional Double
 * rather than a count.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.data.repository.model

class DenominationAmountDto(
    val quantity10: Int,
    val quantity50: Int,
    val quantity100: Int,
    val quantity200: Int,
    val quantity500: Int,
    val quantity1000: Int,
    val quantity2000: Int,
    val quantity5000: Int,
    val coins: Double
)
