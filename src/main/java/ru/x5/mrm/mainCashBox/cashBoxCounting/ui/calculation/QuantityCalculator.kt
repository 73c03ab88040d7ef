/*
 * Tallies a cash count in mutable fields, with a quantity for each denomination and a separate
 * coin amount. The setters overwrite values, and getSum reads all nine fields to produce the total
 * in money. Nothing resets the fields, so a reused instance keeps its earlier counts.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.ui.calculation

import java.math.BigDecimal

import ru.x5.mrm.mainCashBox.common.ui.Banknote

class QuantityCalculator {
    var quantity10 = 0
    var quantity50 = 0
    var quantity100 = 0
    var quantity200 = 0
    var quantity500 = 0
    var quantity1000 = 0
    var quantity2000 = 0
    var quantity5000 = 0
    var coins = 0.0

    /**
     * Each call overwrites the stored count for that denomination and does not add to it.
     */
    fun updateQuantity(banknote: Banknote, count: Int) {
        when (banknote) {
            Banknote.BANKNOTE_10 -> quantity10 = count
            Banknote.BANKNOTE_50 -> quantity50 = count
            Banknote.BANKNOTE_100 -> quantity100 = count
            Banknote.BANKNOTE_200 -> quantity200 = count
            Banknote.BANKNOTE_500 -> quantity500 = count
            Banknote.BANKNOTE_1000 -> quantity1000 = count
            Banknote.BANKNOTE_2000 -> quantity2000 = count
            Banknote.BANKNOTE_5000 -> quantity5000 = count
        }
    }

    fun setCoinsCount(coins: Double) {
        this.coins = coins
    }

    fun getSum(): Double {
        // Each product is computed as an Int and converted through its string form. Coins also go
        // through toString, which keeps a short decimal such as 12.5 exact. For example, 3×100 +
        // 2×50 + 12.5 = 412.5.
        val sum = BigDecimal((quantity10 * 10).toString())
            .add(BigDecimal((quantity50 * 50).toString()))
            .add(BigDecimal((quantity100 * 100).toString()))
            .add(BigDecimal((quantity200 * 200).toString()))
            .add(BigDecimal((quantity500 * 500).toString()))
            .add(BigDecimal((quantity1000 * 1000).toString()))
            .add(BigDecimal((quantity2000 * 2000).toString()))
            .add(BigDecimal((quantity5000 * 5000).toString()))
            .add(BigDecimal(coins.toString()))
        // The exact decimal sum is converted back to a Double at the end, so it is rounded to the
        // nearest representable value.
        return sum.toDouble()
    }
}
