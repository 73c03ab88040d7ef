/*
 * Deprecated holder for optional thumbnail and full-size photo strings, both defaulting to null.
 */
package ru.x5.dalnetra.aura.common.features.products.domain.model

@Deprecated("")
data class ProductPhotoShort(
    val thumbnail: String? = null,
    val fullSize: String? = null
)
