/*
 * Defines the promotion variants, each with a fixed numeric id and a short code. Promo, Card and
 * BfPs carry only a verification price. MplusN and Ir carry counts, an expiry string and prices.
 * The companion turns an id back into a variant whose fields are all left at their null defaults.
 */
package ru.x5.dalnetra.aura.common.features.products.data.utils.promotion

/**
 * These ids must stay distinct, because of returns the first variant whose id matches.
 */
const val PROMO_ID = 0
const val CARD_ID = 1
const val PS_ID = 2
const val MN_ID = 3
const val IR_ID = 4

/**
 * Sealed class of promotion types
 *
 * @param id id of type
 * @param code code of type
 */
@Deprecated(
    "",
)
sealed class PromotionType(val id: Int, val code: String) {

    companion object {

        /**
         * This is a getter, so each access builds fresh instances with all fields null.
         */
        val allTypesInstances: List<PromotionType>
            get() = listOf(
                Promo(),
                Card(),
                BfPs(),
                MplusN(),
                Ir(),
            )

        /**
         * For example, of(3) returns an empty MplusN, and an id outside 0..4 throws
         * IllegalArgumentException.
         */
        fun of(id: Int): PromotionType {
            return allTypesInstances.firstOrNull { it.id == id }
                ?: throw IllegalArgumentException("illegal promotion type with id=[$id]")
        }
    }

    /**
     * promotion type Promo instance
     */
    class Promo(val verificationPrice: Float? = null) : PromotionType(
        id = PROMO_ID,
        code = "01"
    )

    /**
     * promotion type Card instance
     */
    class Card(val verificationPrice: Float? = null) : PromotionType(
        id = CARD_ID,
        code = "X"
    )

    /**
     * promotion type BfPs instance
     */
    class BfPs(val verificationPrice: Float? = null) : PromotionType(
        id = PS_ID,
        code = "PS"
    )

    /**
     * promotion type MplusN instance
     */
    class MplusN(
        val m: Int? = null,
        val n: Int? = null,
        val expirationDate: String? = null,
        val price: Float? = null,
        val cardPrice: Float? = null
    ) : PromotionType(
        id = MN_ID,
        code = "MN"
    )

    /**
     * promotion type Ir instance
     */
    class Ir(
        val n: Int? = null,
        val discountPercent: Int? = null,
        val expirationDate: String? = null,
        val price: Float? = null,
        val cardPrice: Float? = null
    ) : PromotionType(
        id = IR_ID,
        code = "IR"
    )
}
