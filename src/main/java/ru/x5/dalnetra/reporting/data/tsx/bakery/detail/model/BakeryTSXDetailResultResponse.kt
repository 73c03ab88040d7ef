/*
 * Holds one deserialized detail-report result: its configuration, a page of data rows, two total
 * rows and pagination metadata.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.PaginationDetailResponse

/**
 * Both totals reuse the row type; snake_case keys map through SerialName, and absent keys default
 * to null.
 */
@Serializable
data class BakeryTSXDetailResultResponse(
    val config: BakeryTSXDetailConfigResponse? = null,
    val data: List<BakeryTSXDetailDataResponse?>? = null,
    @SerialName("total_kg") val totalKg: BakeryTSXDetailDataResponse? = null,
    @SerialName("total_qty") val totalQty: BakeryTSXDetailDataResponse? = null,
    val pagination: PaginationDetailResponse? = null,
)
