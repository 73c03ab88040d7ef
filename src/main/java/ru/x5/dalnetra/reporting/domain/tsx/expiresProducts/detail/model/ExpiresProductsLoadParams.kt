/*
 * Describes a detail-list request: page defaults to 1, and null pageSize or sort leaves them
 * unset.
 */
package ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model

data class ExpiresProductsLoadParams(
    val page: Int = 1,
    val pageSize: Int? = null,
    val sort: ExpiresProductsSort? = null,
)
