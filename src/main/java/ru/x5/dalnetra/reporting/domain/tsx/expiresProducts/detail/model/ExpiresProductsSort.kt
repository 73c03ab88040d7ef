/*
 * Pairs an order field with a SortDirection; neither part may be null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class ExpiresProductsSort(
    val field: ExpiresProductsOrderField,
    val direction: SortDirection
)
