/*
 * Decodes the response envelope of code, message, nested result and errors; any absent key leaves
 * its field null, and error entries may themselves be null.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class CafeProductionResponse(
    val code: Int? = null,
    val message: String? = null,
    val result: CafeProductionResultResponse? = null,
    val errors: List<String?>? = null
)
