/*
 * Serializable envelope holding a numeric code, a message and a nested result; each defaults to
 * null, so any of them may be absent when decoded.
 */
package ru.x5.dalnetra.reporting.data.ts5.apelsinCard.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class ApelsinCardTS5DetailResponse(
    val code: Int? = null,
    val message: String? = null,
    val result: ApelsinCardTS5DetailResultResponse? = null,
)
