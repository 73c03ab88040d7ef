package ru.x5.dalnetra.reporting.data.tsx.cafe.losses.widget.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.WidgetConfigResponse

/**
 * Result, data and config default to null, so a payload without them still decodes.
 */
@Serializable
data class CafeLossesResponse(
    val result: CafeLossesResultResponse? = null,
)

@Serializable
data class CafeLossesResultResponse(
    val data: CafeLossesDataResponse? = null,
    val config: WidgetConfigResponse? = null,
)
