/*
 * Serializable widget configuration carrying one optional base config, which defaults to null when
 * the payload omits it.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cooking.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class WidgetConfigResponse(
    val base: BaseConfigResponse? = null,
)
