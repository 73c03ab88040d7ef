/*
 * Serializable description of a promotion: an integer type code plus an optional price, date
 * strings, m, n and discount percent. Every optional field defaults to null, so serialized input
 * may leave it out.
 */
package ru.x5.dalnetra.aura.common.database.entities.model

import kotlinx.serialization.Serializable

@Serializable
@Deprecated("")
class PromotionData(
    val type: Int,
    val price: Float?= null,
    val effectiveDate: String?= null,
    val expirationDate: String?= null,
    val m: Int? = null,
    val n: Int? = null,
    val discountPercent: Int? = null,
) {
    /**
     * These codes are const so that the enum entries below can use them as constructor arguments.
     */
    companion object {
        const val PROMO_ID = 0
        const val CARD_ID = 1
        const val BFPS_ID = 2
        const val MN_ID = 3
        const val IR_ID = 4
    }

    @Deprecated("")
    enum class Type(val code: Int) {
        PROMO(PROMO_ID),
        CARD(CARD_ID),
        BFPS(BFPS_ID),
        MN(MN_ID),
        IR(IR_ID)
    }
}
