/*
 * Product list with nullable Int previous and next values; unlike ProductsDto, it is not
 * serializable.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model

data class ProductsResponse(
    val result: List<ProductDto>,
    val previous: Int?,
    val next: Int?
)
