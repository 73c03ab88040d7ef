/*
 * Immutable model of a price tag's promotion details: PromoInfo groups prices and flags with two
 * nested descriptors, CPDInfo and PromoTypeInfo, and CPDInfo in turn holds one optional object per
 * promo kind. No logic runs here; as data classes, instances compare by value and change only
 * through copy.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model

/**
 * Only isPromoPrice and isEdlp are non-null, so readers must handle null for every other field.
 * Dates are kept as raw strings, with no parsing or format check.
 */
data class PromoInfo(
    val stopperCode: String?,
    val verificationPrice: Double?,
    val cpdInfo: CPDInfo?,
    val promoTypeInfo: PromoTypeInfo?,
    val isPromoPrice: Boolean,
    val isEdlp: Boolean,
    val posPriceType: String?,
    val sellingPriceExpirationDate: String?
) {
    /**
     * Nothing ties type to which promo fields are set, so any combination can be built, including
     * all null. promoPS is a list, unlike the single-object fields.
     */
    data class CPDInfo(
        val type: String?,
        val promoMN: PromoMPlusN?,
        val promoPD: PromoPD?,
        val promoIR: PromoIR?,
        val promoKO: PromoKO?,
        val promoPS: List<PromoPS>?
    )

    data class PromoMPlusN(
        val m: Int?,
        val n: Int?,
        val price: Double?,
        val cardPrice: Double?,
        val expirationDate: String?,
        val cardRequired: Boolean?
    )

    data class PromoPD(
        val everyNth: Int?,
        val discountPercent: Int?,
        val price: Double?,
        val expirationDate: String?,
        val cardPrice: Double?,
        val cardRequired: Boolean?
    )

    data class PromoIR(
        val quantity: Int?,
        val discountPercent: Int?,
        val price: Double?,
        val expirationDate: String?,
        val cardPrice: Double?,
        val cardRequired: Boolean?
    )

    data class PromoKO(
        val quantity: Int?,
        val price: Double?,
        val expirationDate: String?,
        val cardPrice: Double?,
        val cardRequired: Boolean?
    )

    /**
     * The list holding these is not sorted by promotionStep here.
     */
    data class PromoPS(
        val promotionStep: Int?,
        val price: Double?,
        val cardPrice: Double?,
        val expirationDate: String?,
        val discountPercent: Int?,
        val quantity: Int?
    )

    /**
     * isPromo is nullable, unlike the outer non-null isPromoPrice flag.
     */
    data class PromoTypeInfo(
        val promoType: String?,
        val isPromo: Boolean?,
    )
}
