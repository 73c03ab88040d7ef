/*
 * Serializable response envelope of code, message and result; missing fields default to null.
 */
package ru.x5.dalnetra.reporting.data.ts5.apelsinCard.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class ApelsinCardTS5Response(
    val code: Int? = null,
    val message: String? = null,
    val result: ApelsinCardTS5ResultResponse? = null,
)
