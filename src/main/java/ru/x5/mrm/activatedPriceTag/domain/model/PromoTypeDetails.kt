/*
 * Holds two nullable, mutable fields; changing either also changes equals and hashCode.
 */
package ru.x5.mrm.activatedPriceTag.domain.model

data class PromoTypeDetails (
    var promoType: String?,
    var isPromo: Boolean?
)
