/*
 * Serializable wrapper whose only field, data, defaults to null when missing.
 */
package ru.x5.dalnetra.reporting.data.ts5.apelsinCard.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class ApelsinCardTS5ResultResponse(
    val data: ApelsinCardTS5DataResponse? = null,
)
