/*
 * Models a decoded detail result with config, data rows, two total rows and pagination.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cooking.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.PaginationDetailResponse

/**
 * Every field defaults to null, so JSON missing any key still decodes; the list may also hold null
 * rows, and key total_st fills totalQty.
 */
@Serializable
data class CookingTSXDetailResultResponse(
    val config: CookingTSXDetailConfigResponse? = null,
    val data: List<CookingTSXDetailDataResponse?>? = null,
    @SerialName("total_kg")
    val totalKg: CookingTSXDetailDataResponse? = null,
    @SerialName("total_st")
    val totalQty: CookingTSXDetailDataResponse? = null,
    val pagination: PaginationDetailResponse? = null,
)
