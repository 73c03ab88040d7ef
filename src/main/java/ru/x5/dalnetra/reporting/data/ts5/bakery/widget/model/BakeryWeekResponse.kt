package ru.x5.dalnetra.reporting.data.ts5.bakery.widget.model

import kotlinx.serialization.Serializable

/**
 * Result and data default to null, so a payload without them still decodes.
 */
@Serializable
data class BakeryWeekResponse(
    val result: BakeryWeekResultResponse? = null,
)

@Serializable
data class BakeryWeekResultResponse(
    val data: BakeryData? = null,
)
