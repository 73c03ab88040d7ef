/*
 * Models the promotion part of a price-tag verification reply for kotlinx.serialization.
 * PromoInfoResponse holds the stopper code, prices, flags and selling price type, plus a nested
 * CPD block and a promo type block. The CPD block has optional sub-objects, one per promo variant.
 * @SerialName ties JSON keys to differently named properties, so renaming a property keeps the
 * wire format, but editing an annotation changes it.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, keys for properties with defaults may be absent. A nullable property
 * without a default, such as stopperCode, still needs its key present, though its value may be
 * null.
 */
@Serializable
data class PromoInfoResponse(
    val stopperCode: String?,
    val verificationPrice: Double? = null,
    @SerialName("cpdPromo")
    val cpdInfo: CPDInfoResponse?,
    @SerialName("promoTypeDetails")
    val promoTypeInfo: PromoTypeInfoResponse?,
    @SerialName("promoPrice")
    val isPromoPrice: Boolean = false,
    @SerialName("edlp")
    val isEdlp: Boolean = false,
    @SerialName("sellingPriceType")
    val posPriceType: String? = null,
    val sellingPriceExpirationDate: String?,
) {

    /**
     * Any variant block may be null, and ps is the only variant decoded as a list.
     */
    @Serializable
    data class CPDInfoResponse(
        val type: String?,
        @SerialName("itemsMplusItemsN")
        val promoMN: PromoMPlusNResponse?,
        @SerialName("percentageDiscount")
        val promoPD: PromoPDResponse?,
        @SerialName("ir")
        val promoIR: PromoIRResponse?,
        @SerialName("ko")
        val promoKO: PromoKOResponse?,
        @SerialName("ps")
        val promoPS: List<PromoPSResponse>?,
    )

    /**
     * Every property here and in the sibling variant classes is nullable with no default, so each
     * key must appear in the JSON but may hold null.
     */
    @Serializable
    data class PromoIRResponse(
        @SerialName("n")
        val quantity: Int?,
        val discountPercent: Int?,
        val price: Double?,
        val expirationDate: String?,
        val cardPrice: Double?,
        val cardRequired: Boolean?,
    )

    @Serializable
    data class PromoKOResponse(
        @SerialName("n")
        val quantity: Int?,
        val price: Double?,
        val expirationDate: String?,
        val cardPrice: Double?,
        val cardRequired: Boolean?,
    )

    @Serializable
    data class PromoMPlusNResponse(
        val m: Int?,
        val n: Int?,
        val price: Double?,
        val cardPrice: Double?,
        val expirationDate: String?,
        val cardRequired: Boolean?,
    )

    @Serializable
    data class PromoPDResponse(
        val everyNth: Int?,
        val discountPercent: Int?,
        val price: Double?,
        val expirationDate: String?,
        val cardPrice: Double?,
        val cardRequired: Boolean?,
    )

    @Serializable
    data class PromoPSResponse(
        val promotionStep: Int?,
        val price: Double?,
        val cardPrice: Double?,
        val expirationDate: String?,
        val discountPercent: Int?,
        val quantity: Int?,
    )

    @Serializable
    data class PromoTypeInfoResponse(
        val promoType: String?,
        val isPromo: Boolean?,
    )
}
