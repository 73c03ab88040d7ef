/*
 * Holds one page of cluster store rows together with its pagination details, read from the JSON
 * keys "data" and "pagination".
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.PaginationDetailResponse

/**
 * Either key may be missing, which leaves that field null, and the list may also hold null
 * entries.
 */
@Serializable
data class EbitdarPrevClusterDetailResult(
    @SerialName("data")
    val data: List<EbitdarPrevClusterStore?>? = null,
    @SerialName("pagination")
    val pagination: PaginationDetailResponse? = null,
)
