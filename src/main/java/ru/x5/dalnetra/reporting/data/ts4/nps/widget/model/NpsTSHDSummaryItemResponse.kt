/*
 * Serializable summary item whose type, label, value and color each default to null when absent
 * from the decoded input.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class NpsTSHDSummaryItemResponse(
    val type: String? = null,
    val label: String? = null,
    val value: NpsTSHDTextValueResponse? = null,
    val color: String? = null,
)
