/*
 * Pairs a penny amount with a name and exposes it in rubles, recomputed on each read by dividing
 * by 100, so amount 12345 gives 123.45.
 */
package ru.x5.aura.mgk.features.maincash.domain.model.encashment

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.serialization.Serializable

@Serializable
data class EncashmentRkoBalance(
    val amount: Long,
    val name: String
) {
    val value: BigDecimal
        get() = convertToValue(amount)

    companion object {
        private val PENNY_IN_ONE_RUB: BigDecimal = BigDecimal.fromLong(100L)
        fun convertToValue(amount: Long): BigDecimal {
            return BigDecimal.fromLong(amount).divide(PENNY_IN_ONE_RUB)
        }
    }
}
