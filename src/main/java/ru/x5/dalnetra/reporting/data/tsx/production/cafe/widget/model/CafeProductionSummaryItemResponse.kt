/*
 * Models one decoded summary entry; every field defaults to null, so JSON input missing any key
 * still decodes.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class CafeProductionSummaryItemResponse(
    val type: String? = null,
    val label: String? = null,
    val value: CafeProductionValueResponse? = null,
    val color: String? = null,
)
