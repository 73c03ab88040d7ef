/*
 * Holds a deserialized widget response in which the config and data parts may each be missing.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.poultry.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class PoultryWidgetResultResponse(
    val config: PoultryWidgetConfigResponse? = null,
    val data: PoultryWidgetDataResponse? = null
)
