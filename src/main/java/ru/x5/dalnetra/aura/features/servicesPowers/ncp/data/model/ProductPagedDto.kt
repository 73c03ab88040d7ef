/*
 * A page of products with a total count and nullable next/previous strings; if results is missing,
 * it decodes as an empty list.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductPagedDto(
    val count: Int,
    val next: String? = null,
    val previous: String? = null,
    val results: List<ProductItemDto> = emptyList()
)
