/*
 * Holds detail rows and pagination; the list and each row in it may be null.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.detail.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.PaginationDetailResponse

@Serializable
data class NpsTSHDDetailResultResponse(
    val data: List<NpsTSHDDetailDataResponse?>? = null,
    val pagination: PaginationDetailResponse? = null
)
