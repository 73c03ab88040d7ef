/*
 * Serializable wrapper for an optional detail table configuration; a missing table decodes as
 * null.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cooking.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class CookingTSXDetailConfigResponse(
    val table: CookingTSXDetailTableResponse? = null
)
