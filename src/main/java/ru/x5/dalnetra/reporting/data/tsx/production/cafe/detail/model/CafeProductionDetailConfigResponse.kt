/*
 * Serializable wrapper around one optional table, read from the JSON key table; a missing key
 * decodes to null.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class CafeProductionDetailConfigResponse(
    val table: CafeProductionDetailTableResponse? = null,
)
