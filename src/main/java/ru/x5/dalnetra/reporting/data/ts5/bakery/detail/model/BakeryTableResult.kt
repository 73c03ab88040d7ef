package ru.x5.dalnetra.reporting.data.ts5.bakery.detail.model

import kotlinx.serialization.Serializable

/**
 * Each field has a default, so missing keys decode instead of failing.
 */
@Serializable
data class BakeryTableResult(
    val config: TableConfigWrapper? = null,
    val data: List<BakeryDetailDataItem> = emptyList(),
    val total: BakeryDetailDataItem? = null,
    val pagination: Pagination? = null
)
