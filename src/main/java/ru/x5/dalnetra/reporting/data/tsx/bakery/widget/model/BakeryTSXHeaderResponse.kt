/*
 * Models a header holding an optional title and period, both null when absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class BakeryTSXHeaderResponse(
    val title: String? = null,
    val period: String? = null
)
