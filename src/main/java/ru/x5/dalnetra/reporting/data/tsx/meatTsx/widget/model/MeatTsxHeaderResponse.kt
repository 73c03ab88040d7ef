/*
 * Serializable header model with an optional title and period; either decodes as null when its key
 * is missing.
 */
package ru.x5.dalnetra.reporting.data.tsx.meatTsx.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class MeatTsxHeaderResponse(
    val title: String? = null,
    val period: String? = null,
)
