/*
 * Deserializable response wrapper with a numeric code, a message and a nullable list of program
 * results, all null by default.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class BakeryTSXProgramResponse(
    val code: Int? = null,
    val message: String? = null,
    val result: List<BakeryTSXProgramResultResponse?>? = null
)
