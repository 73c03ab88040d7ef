/*
 * Describes how many pieces of one face value an encashment holds, as coin or note, and derives
 * the ruble total on each read through the face value's own conversion.
 */
package ru.x5.aura.mgk.features.maincash.domain.model.encashment

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.serialization.Serializable

@Serializable
data class EncashmentDenomination(
    val amount: EncashmentDenominationAmount,
    val quantity: Long,
    val type: EncashmentDenominationType
) {

    val valueInRub: BigDecimal
        get() = amount.quantityToValueInRub(quantity)

    companion object {
        fun getDefaultEncashmentByAmount(amount: EncashmentDenominationAmount): EncashmentDenomination {
            return EncashmentDenomination(
                amount = amount,
                quantity = 0L,
                type = if (amount.valueInPenny < EncashmentDenominationAmount.D_50.valueInPenny) {
                    EncashmentDenominationType.COIN
                } else {
                    EncashmentDenominationType.NOTE
                }
            )
        }
    }
}
