/*
 * Models promotion kinds as a sealed hierarchy: each subtype fixes a numeric id and string code
 * and carries optional price or quantity data, and the companion maps an id back to a blank
 * instance of its subtype.
 */
package ru.x5.mrm.gk.helper

sealed class PromotionType(val id: Int, val code: String) {

    data class PROMO(val verificationPrice: Float? = null) : PromotionType(PROMO_ID, "01")
    data class CARD(val verificationPrice: Float? = null) : PromotionType(CARD_ID, "X")
    data class BfPs(val verificationPrice: Float? = null) : PromotionType(PS_ID, "PS")

    data class MplusN(
        val m: Int? = null,
        val n: Int? = null,
        val expirationDate: String? = null,
        val price: Float? = null,
        val cardPrice: Float? = null
    ) : PromotionType(MN_ID, "MN")

    data class IR(
        val n: Int? = null,
        val discountPercent: Int? = null,
        val expirationDate: String? = null,
        val price: Float? = null,
        val cardPrice: Float? = null
    ) : PromotionType(IR_ID, "IR")

    companion object {
        /**
         * Builds new default instances on every read, so callers never share or mutate a common
         * object.
         */
        val allTypesInstances: List<PromotionType>
            get() = listOf(PROMO(), CARD(), BfPs(), MplusN(), IR())

        /**
         * Unknown ids throw IllegalArgumentException; for example, of(3) returns MplusN() with
         * every field null.
         */
        fun of(id: Int) = allTypesInstances.find { it.id == id}
            ?: throw IllegalArgumentException("illegal promotion type with id[$id]")
    }
}
