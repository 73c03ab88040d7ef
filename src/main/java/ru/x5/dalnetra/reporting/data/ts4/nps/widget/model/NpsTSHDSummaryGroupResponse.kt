/*
 * Serializable wrapper for summary items; both the list and each entry in it may be null.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class NpsTSHDSummaryGroupResponse(
    val items: List<NpsTSHDSummaryItemResponse?>? = null,
)
