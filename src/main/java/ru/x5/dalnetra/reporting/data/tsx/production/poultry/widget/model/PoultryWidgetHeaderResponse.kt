/*
 * Serializable optional title and period strings; each defaults to null when absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.poultry.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class PoultryWidgetHeaderResponse(
    val title: String? = null,
    val period: String? = null
)
