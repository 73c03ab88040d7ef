/*
 * Serializable model of a good's promotional pricing: a stopper code, a verification price, promo
 * type flags, an optional CPD promotion, and a point-of-sale price type with its expiry date. The
 * nested enums each offer a lookup that turns a raw string or null into a constant, and return
 * null when nothing matches, so unknown values become absent fields instead of errors. CPDPromo is
 * a sealed hierarchy in which each variant fixes its own CPDType. The stepped variant takes its
 * shared fields from its lowest-numbered step.
 */
package ru.x5.aura.mgk.features.goods.domain.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class PromoInfo(
    val stopperCode: StopperTypecode?,
    val verificationPrice: Double,
    val undefinedPromoName: String?,
    val promoType: PromoType,
    val isPromoPrice: Boolean,
    val isEdlp: Boolean,
    val cpdInfo: CPDPromo?,
    val posPriceType: PosPriceType?,
    val posPriceExpirationDate: LocalDate?
) {
    @Serializable
    enum class PosPriceType {
        CARD,
        PROMO,
        MULTIPACK,
        IN_MULTIPACK;

        companion object {
            /**
             * Matches the exact, case-sensitive constant name. A null or unknown name returns null
             * instead of throwing.
             */
            fun getPosTypeByName(name: String?): PosPriceType? {
                return entries.find { it.name == name }
            }
        }
    }

    @Serializable
    data class PromoType(
        val type: String,
        val isPromo: Boolean
    ) {
        companion object {
            private const val PROMO_LOW_PRICE = "LOW_PRICE"

            /**
             * Sentinel value with an empty type and isPromo false, for goods that have no
             * promotion.
             */
            val NO_PROMO = PromoType("", false)

            /**
             * Declared inside the companion, so callers must import it to use it. It returns true
             * only when type is exactly the LOW_PRICE string.
             */
            fun PromoType.isLowPrice(): Boolean = type == PROMO_LOW_PRICE
        }
    }

    @Serializable
    sealed class CPDPromo {
        abstract val price: Double
        abstract val quantity: Int
        abstract val cardPrice: Double?
        abstract val expirationDate: LocalDate?
        abstract val cardRequired: Boolean
        /**
         * Every subclass sets this to a constant for its own variant, so consumers can branch on
         * it without type checks.
         */
        abstract val type: CPDType

        @Serializable
        data class PromoIR(
            val discountPercent: Int,
            override val price: Double,
            override val quantity: Int,
            override val cardPrice: Double?,
            override val expirationDate: LocalDate?,
            override val cardRequired: Boolean,
        ) : CPDPromo() {
            override val type: CPDType = CPDType.IR
        }

        @Serializable
        data class PromoKO(
            override val price: Double,
            override val quantity: Int,
            override val cardPrice: Double?,
            override val expirationDate: LocalDate?,
            override val cardRequired: Boolean,
        ) : CPDPromo() {
            override val type: CPDType = CPDType.KO
        }

        @Serializable
        data class PromoMN(
            val m: Int,
            override val price: Double,
            override val quantity: Int,
            override val cardPrice: Double?,
            override val expirationDate: LocalDate?,
            override val cardRequired: Boolean,
        ) : CPDPromo() {
            override val type: CPDType = CPDType.MN
        }

        @Serializable
        data class PromoPD(
            val discountPercent: Int,
            override val price: Double,
            override val quantity: Int,
            override val cardPrice: Double?,
            override val expirationDate: LocalDate?,
            override val cardRequired: Boolean,
        ) : CPDPromo() {
            override val type: CPDType = CPDType.PD
        }

        @Serializable
        data class PromoPS(
            val steps: List<PromoPSItem>
        ) : CPDPromo() {
            /**
             * Orders steps by ascending promotionStep, so the input order does not matter. For
             * example, steps numbered 2 then 1 make the item numbered 1 become step1. sortedBy is
             * stable, so steps with equal numbers keep their input order.
             */
            private val sortedSteps = steps.sortedBy { it.promotionStep }

            /**
             * Null when steps is empty. step2 is likewise null when there are fewer than two
             * steps.
             */
            val step1: PromoPSItem? = sortedSteps.firstOrNull()
            val step2: PromoPSItem? = sortedSteps.getOrNull(1)

            /**
             * Falls back to 0.0 when there are no steps or when the first step has a null price.
             */
            override val price: Double
                get() = step1?.price ?: 0.0

            /**
             * Falls back to 0 when there are no steps.
             */
            override val quantity: Int
                get() = step1?.quantity ?: 0

            override val cardPrice: Double?
                get() = step1?.cardPrice

            override val expirationDate: LocalDate?
                get() = step1?.expirationDate

            override val type: CPDType = CPDType.PS

            /**
             * Always false, whatever the steps contain.
             */
            override val cardRequired: Boolean = false
        }

        @Serializable
        data class PromoPSItem(
            val promotionStep: Int,
            val discountPercent: Int,
            val price: Double?,
            val quantity: Int,
            val cardPrice: Double?,
            val expirationDate: LocalDate?,
        )
    }

    @Serializable
    enum class CPDType {
        KO,
        PD,
        MN,
        IR,
        PS;

        companion object {
            /**
             * Same exact-name matching as getPosTypeByName: null or unknown names give null.
             */
            fun getCPDTypeByName(name: String?): CPDType? {
                return entries.find { it.name == name }
            }
        }
    }

    @Serializable
    enum class StopperTypecode(val typecode: String) {
        DISCOUNT("С"),
        FIRST_PRICE("Ц"),
        PROPER_NUTRITION("П"),
        LOCAL_GOODS("М"),
        WISE_CHOICE("У"),
        PROFITABLE("В"),
        COMBO("К");

        companion object {
            /**
             * Matches on the one-letter typecode, not the constant name. Null or unmatched codes
             * give null.
             */
            fun getStopperTypecodeByTypecode(typecode: String?): StopperTypecode? {
                return entries.find { it.typecode == typecode }
            }
        }
    }
}
