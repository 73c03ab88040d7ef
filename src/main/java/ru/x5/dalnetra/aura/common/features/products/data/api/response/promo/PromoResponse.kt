/*
 * Models a product's promotion data for kotlinx.serialization, with JSON keys matching property
 * names. Every property is nullable, so an explicit JSON null is accepted for each one.
 */
package ru.x5.dalnetra.aura.common.features.products.data.api.response.promo

import kotlinx.serialization.Serializable

@Serializable
class PromoResponse(
    val cpdPromo: CpdPromo?,
    val stopperCode: String?,
    val verificationPrice: Float?,
    val sellingPriceType: SellingPriceType?,
    val promoPrice: Boolean?,
    val edlp: Boolean?,
    val sellingPriceExpirationDate: String?,
    val effectiveDate: String?,
    val expirationDate: String?,
)
