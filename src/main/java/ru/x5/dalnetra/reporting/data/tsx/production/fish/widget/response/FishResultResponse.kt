/*
 * Pairs the widget config with the fish data, and each part stays null when its JSON key is
 * missing.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.fish.widget.response

import kotlinx.serialization.Serializable

@Serializable
data class FishResultResponse(
    val config: WidgetConfigResponse? = null,
    val data: FishDataResponse? = null,
)
