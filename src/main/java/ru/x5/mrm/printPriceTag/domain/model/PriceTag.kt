/*
 * Describes a price tag by id, PLU, name and an optional photo URL; layout type and promo flag
 * default to null when not given.
 */
package ru.x5.mrm.printPriceTag.domain.model

data class PriceTag(
    val id: String,
    val plu: String,
    val name: String,
    val photoUrl: String?,
    val layoutTypeName: String? = null,
    val isPromo: Boolean? = null,
)
