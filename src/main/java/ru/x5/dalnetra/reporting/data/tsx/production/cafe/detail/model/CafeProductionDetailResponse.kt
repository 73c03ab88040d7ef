/*
 * Holds a serializable response envelope whose code, message, detail result and error list all
 * default to null, so missing JSON fields still decode.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class CafeProductionDetailResponse(
    val code: Int? = null,
    val message: String? = null,
    val result: CafeProductionDetailResultResponse? = null,
    val errors: List<String?>? = null,
)
