/*
 * Serializable envelope of optional code, message and nested result, each defaulting to null when
 * missing.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.poultry.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class PoultryWidgetResponse(
    val code: Int? = null,
    val message: String? = null,
    val result: PoultryWidgetResultResponse? = null
)
