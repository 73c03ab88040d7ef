/*
 * Holds one page of expires-products rows with nullable count, next and previous paging values.
 */
package ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model

data class ExpiresProductsDetailModel(
    val count: Int?,
    val next: String?,
    val previous: String?,
    val results: List<ExpiresProductsCategory>,
)
