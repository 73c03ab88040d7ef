package ru.x5.dalnetra.reporting.data.ts5.fiveP.widget.model

import kotlinx.serialization.Serializable

/**
 * Result and data default to null, so a payload without them still decodes.
 */
@Serializable
data class FivePWidgetResponse(
    val result: FivePWidgetResultResponse? = null,
)

@Serializable
data class FivePWidgetResultResponse(
    val data: FivePWidgetDataResponse? = null,
)
