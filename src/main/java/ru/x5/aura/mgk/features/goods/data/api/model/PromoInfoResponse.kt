/*
 * Defines the JSON shape of promotion and pricing data for kotlinx.serialization: a top-level
 * price record with nested, mostly nullable objects for each kind of promotion. @SerialName maps
 * JSON keys to differently named properties. Dates and type codes stay raw strings, since nothing
 * here parses or checks them.
 */
package ru.x5.aura.mgk.features.goods.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * verificationPrice, isPromoPrice and isEdlp are non-null and have no defaults, so decoding fails
 * when the JSON lacks any of them.
 */
@Serializable
data class PromoInfoResponse(
    val stopperCode: String?,
    val verificationPrice: Double,
    @SerialName("cpdPromo")
    val cpdInfo: CPDInfo?,
    @SerialName("promoTypeDetails")
    val promoTypeInfo: PromoTypeInfo?,
    @SerialName("promoPrice")
    val isPromoPrice: Boolean,
    @SerialName("edlp")
    val isEdlp: Boolean,
    @SerialName("sellingPriceType")
    val posPriceType: String?,
    val sellingPriceExpirationDate: String?,
) {
    /**
     * Holds one nullable field per promotion kind, each read from its own short JSON key; only ps
     * is a list, so it alone can carry several entries.
     */
    @Serializable
    data class CPDInfo(
        val type: String?,
        @SerialName("itemsMplusItemsN")
        val promoMN: PromoMPlusN?,
        @SerialName("percentageDiscount")
        val promoPD: PromoPD?,
        @SerialName("ir")
        val promoIR: PromoIR?,
        @SerialName("ko")
        val promoKO: PromoKO?,
        @SerialName("ps")
        val promoPS: List<PromoPS>?,
    )

    /**
     * Here and in PromoKO the JSON key n fills quantity, while PromoMPlusN keeps m and n under
     * their own names.
     */
    @Serializable
    data class PromoIR(
        @SerialName("n")
        val quantity: Int?,
        val discountPercent: Int?,
        val price: Double?,
        val expirationDate: String?,
        val cardPrice: Double?,
        val cardRequired: Boolean?,
    )

    @Serializable
    data class PromoKO(
        @SerialName("n")
        val quantity: Int?,
        val price: Double?,
        val expirationDate: String?,
        val cardPrice: Double?,
        val cardRequired: Boolean?,
    )

    @Serializable
    data class PromoMPlusN(
        val m: Int?,
        val n: Int?,
        val price: Double?,
        val cardPrice: Double?,
        val expirationDate: String?,
        val cardRequired: Boolean?,
    )

    @Serializable
    data class PromoPD(
        val everyNth: Int?,
        val discountPercent: Int?,
        val price: Double?,
        val expirationDate: String?,
        val cardPrice: Double?,
        val cardRequired: Boolean?,
    )

    /**
     * One element of the ps list; unlike the other promotion kinds it has no cardRequired flag.
     */
    @Serializable
    data class PromoPS(
        val promotionStep: Int?,
        val price: Double?,
        val cardPrice: Double?,
        val expirationDate: String?,
        val discountPercent: Int?,
        val quantity: Int?,
    )

    @Serializable
    data class PromoTypeInfo(
        val promoType: String?,
        val isPromo: Boolean?,
    )
}
