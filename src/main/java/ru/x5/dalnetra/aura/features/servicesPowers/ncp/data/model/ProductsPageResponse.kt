/*
 * A page of products whose previous and next pages are nullable integers rather than strings.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductsPageResponse(
    val results: List<ProductItemDto>,
    val previous: Int?,
    val next: Int?
)
