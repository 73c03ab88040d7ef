/*
 * Serializable wrapper pairing traffic data with widget configuration; either part may be absent
 * and then stays null.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.traffic.widget.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.WidgetConfigResponse

@Serializable
data class CafeTrafficResultResponse(
    val data: CafeTrafficDataResponse? = null,
    val config: WidgetConfigResponse? = null
)
