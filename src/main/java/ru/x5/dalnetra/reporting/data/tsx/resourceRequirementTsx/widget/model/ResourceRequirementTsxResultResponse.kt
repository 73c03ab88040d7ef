/*
 * Pairs the widget's report data with its display config under the keys "data" and "config".
 */
package ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.WidgetConfigResponse

/**
 * The null defaults let JSON lacking either key decode without error.
 */
@Serializable
data class ResourceRequirementTsxResultResponse(
    @SerialName("data")
    val data: ResourceRequirementTsxDataResponse? = null,
    @SerialName("config")
    val config: WidgetConfigResponse? = null
)
