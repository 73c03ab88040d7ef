/*
 * Pairs a field to order by with a direction, used as the detail request's sort.
 */
package ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class ExpiredProductsSort(val field: ExpiredProductsOrderField, val direction: SortDirection)
