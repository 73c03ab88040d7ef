/*
 * Pairs a widget's config with its data; either may be absent and then stays null.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.shareCafe.widget.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.WidgetConfigResponse

@Serializable
data class ResultData(

    val config: WidgetConfigResponse? = null,
    val data: Data? = null,
)
