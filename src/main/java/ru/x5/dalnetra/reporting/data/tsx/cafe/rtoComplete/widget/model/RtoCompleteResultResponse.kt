/*
 * Pairs optional data with a widget config; each defaults to null, so either key may be missing
 * when decoding.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.widget.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.WidgetConfigResponse

@Serializable
data class RtoCompleteResultResponse(
    val data: RtoCompleteDataResponse? = null,
    val config: WidgetConfigResponse? = null,
)
