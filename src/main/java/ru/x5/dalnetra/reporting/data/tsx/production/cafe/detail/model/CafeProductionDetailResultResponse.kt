/*
 * Holds one page of cafe production detail results, with totals reusing the data row type.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.PaginationDetailResponse

/**
 * Every field defaults to null, so absent JSON keys decode without error.
 */
@Serializable
data class CafeProductionDetailResultResponse(
    val config: CafeProductionDetailConfigResponse? = null,
    val data: List<CafeProductionDetailDataResponse?>? = null,
    @SerialName("total_kg") val totalKg: CafeProductionDetailDataResponse? = null,
    @SerialName("total_qty") val totalQty: CafeProductionDetailDataResponse? = null,
    val pagination: PaginationDetailResponse? = null
)
