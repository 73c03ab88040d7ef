/*
 * Serializable page of products holding a count, nullable next and previous strings, and the
 * page's items.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model

import kotlinx.serialization.Serializable

@Serializable
class ProductsDto(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<ProductDto>
)
