/*
 * Groups the optional base and header config sections; a missing key deserializes as null.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.poultry.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class PoultryWidgetConfigResponse(
    val base: PoultryWidgetBaseResponse? = null,
    val header: PoultryWidgetHeaderResponse? = null
)
