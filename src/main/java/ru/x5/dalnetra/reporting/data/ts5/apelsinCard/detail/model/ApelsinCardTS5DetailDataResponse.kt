/*
 * Holds one serializable name, value and color entry; every field defaults to null, so a missing
 * key decodes as null.
 */
package ru.x5.dalnetra.reporting.data.ts5.apelsinCard.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class ApelsinCardTS5DetailDataResponse(
    val name: String? = null,
    val value: String? = null,
    val color: String? = null,
)
