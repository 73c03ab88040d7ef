/*
 * Holds one page of expired products with count and next/previous references.
 */
package ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.model

data class ExpiredProductsDetail(
    val count: Int?,
    val next: String?,
    val previous: String?,
    val items: List<ExpiredProductsCategory>
)
