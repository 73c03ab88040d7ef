/*
 * Carries one page of cluster store rows together with its pagination details.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.rtoDaily.detail

import ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoDaily.detail.DetailPagination
import kotlinx.serialization.Serializable

/**
 * Both the list and each of its elements may be null.
 */
@Serializable
data class RtoDailyClusterDetailResult(
    val data: List<RtoDailyClusterStore?>?,
    val pagination: DetailPagination?,
)
