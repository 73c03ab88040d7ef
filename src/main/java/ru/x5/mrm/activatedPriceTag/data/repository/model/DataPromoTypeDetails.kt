/*
 * Promo type details; unlike the other models, its properties are mutable.
 */
package ru.x5.mrm.activatedPriceTag.data.repository.model

data class DataPromoTypeDetails(
    var promoType: String?,
    var isPromo: Boolean?
)
