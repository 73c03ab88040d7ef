/*
 * Serializable wrapper holding one optional cooking result, which defaults to null when the
 * payload omits it.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cooking.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class CookingWidgetTSXResponse(
    val result: CookingResultResponse? = null
)
