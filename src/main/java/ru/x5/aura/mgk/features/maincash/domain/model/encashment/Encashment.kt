/*
 * Serializable encashment record whose two getter properties total denomination values in rubles,
 * recomputed on every access.
 */
package ru.x5.aura.mgk.features.maincash.domain.model.encashment

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class Encashment(
    val id: String,
    val denominations: List<EncashmentDenomination>,
    val bagNumber: String,
    val userName: String,
    val createDateTime: LocalDateTime,
    val finishDateTime: LocalDateTime?,
    val lockTimeOutDateTime: LocalDateTime?,
    val lockDevice: String?,
    val status: EncashmentStatus,
) {
    /**
     * Adds valueInRub only for denominations whose amount reports isSmall; it is zero when none
     * match or the list is empty.
     */
    val smallSumInRub: BigDecimal
        get() = denominations
            .filter { it.amount.isSmall }
            .fold(BigDecimal.ZERO) { acc, denomination -> acc + denomination.valueInRub }

    /**
     * Adds every denomination's valueInRub, small ones included; an empty list gives zero.
     */
    val totalSumInRub: BigDecimal
        get() = denominations.fold(BigDecimal.ZERO) { acc, denomination -> acc + denomination.valueInRub }
}
