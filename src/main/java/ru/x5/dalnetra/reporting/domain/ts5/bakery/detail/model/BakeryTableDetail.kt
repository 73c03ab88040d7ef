/*
 * Holds the bakery table rows plus an optional totals row shaped like a row.
 */
package ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.model

data class BakeryTableDetail(
    val items: List<BakeryCategory>,
    val total: BakeryCategory?,
)
