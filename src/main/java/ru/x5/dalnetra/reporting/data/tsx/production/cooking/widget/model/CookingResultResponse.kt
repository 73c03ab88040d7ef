/*
 * Serializable holder for widget config and cooking data; either may be absent and then defaults
 * to null.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cooking.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class CookingResultResponse(
    val config: WidgetConfigResponse? = null,
    val data: CookingDataResponse? = null,
)
