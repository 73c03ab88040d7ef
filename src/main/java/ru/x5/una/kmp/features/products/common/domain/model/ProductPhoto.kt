/*
 * Holds photo links for the product with a given PLU; each link may be null.
 */
package ru.x5.una.kmp.features.products.common.domain.model

data class ProductPhoto(
    val plu: String,
    val url: String?,
    val photoFullSize: String?,
    val photoThumbnail: String?
)
