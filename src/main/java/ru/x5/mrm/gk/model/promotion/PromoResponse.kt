/*
 * Carries promotion and selling-price details as one serializable value for kotlinx.serialization.
 */
package ru.x5.mrm.gk.model.promotion

import kotlinx.serialization.Serializable
import ru.x5.mrm.gk.model.priceCheck.SellingPriceType

/**
 * Every property is nullable with no default, and dates stay plain strings, so callers must
 * null-check and parse them.
 */
@Serializable
data class PromoResponse(
    val cpdPromo: CpdPromo?,
    val stopperCode: String?,
    val verificationPrice: Float?,
    val sellingPriceType: SellingPriceType?,
    val promoPrice: Boolean?,
    val edlp: Boolean?,
    val sellingPriceExpirationDate: String?,
    val effectiveDate: String?,
    val expirationDate: String?
)
