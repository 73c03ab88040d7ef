/*
 * Page request parameters: page defaults to 1; size and sort are optional.
 */
package ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.model

data class ExpiredProductsLoadParams(
    val page: Int = 1,
    val pageSize: Int? = null,
    val sort: ExpiredProductsSort? = null
)
