/*
 * Serializable data holding a nullable promo type string and a nullable promo flag.
 */
package ru.x5.mrm.activatedPriceTag.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class PromoTypeDetailsResponse(
    var promoType: String?,
    var isPromo: Boolean?
)
