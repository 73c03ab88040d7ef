/*
 * Serializable result that pairs optional OosDataResponse data with a widget configuration; either
 * stays null when the input omits it.
 */
package ru.x5.dalnetra.reporting.data.ts5.oos.widget.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.WidgetConfigResponse

@Serializable
data class OosResultResponse(
    val data: OosDataResponse? = null,
    val config: WidgetConfigResponse? = null
)
