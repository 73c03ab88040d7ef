/*
 * Defines each cash denomination by its value in coins, at 100 coins per ruble. It converts
 * between coin amounts and ruble amounts, and from a note or coin count to either amount. Ruble
 * values are BigDecimal, so they stay exact.
 */
package ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.serialization.Serializable

@Serializable
enum class Denomination(val nominalInCoins: Long) {
    D_5000(DENOMINATION5000),
    D_2000(DENOMINATION2000),
    D_1000(DENOMINATION1000),
    D_500(DENOMINATION500),
    D_200(DENOMINATION200),
    D_100(DENOMINATION100),
    D_50(DENOMINATION50),
    D_10(DENOMINATION10),
    COIN(DENOMINATION1C);

    companion object {
        /**
         * For example, 1234 coins gives 12.34 rubles.
         */
        fun amountOfCoinsToAmountOfRub(amountOfCoins: Long): BigDecimal =
            BigDecimal.fromLong(amountOfCoins) / COINS_IN_RUB

        /**
         * A result with a fraction of a coin does not throw. The fraction is discarded, so 12.345
         * rubles gives 1234.
         */
        fun amountOfRubToAmountOfCoins(amountOfRub: BigDecimal): Long =
            (amountOfRub * COINS_IN_RUB).longValue(exactRequired = false)
    }

    /**
     * For example, D_50 is 5000 coins, which is 50 rubles.
     */
    val nominalInRub = BigDecimal.fromLong(nominalInCoins) / COINS_IN_RUB

    val isCoin: Boolean
        get() = this == COIN

    /**
     * For example, D_500 with count 3 gives 150000 coins.
     */
    fun countToAmountOfCoins(count: Long): Long = nominalInCoins * count

    fun countToAmountOfRub(count: Long): BigDecimal =
        amountOfCoinsToAmountOfRub(countToAmountOfCoins(count))

}
