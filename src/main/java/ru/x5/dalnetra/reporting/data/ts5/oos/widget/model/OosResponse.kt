/*
 * Serializable reply envelope with an optional status code, message and result; each stays null
 * when the input omits it.
 */
package ru.x5.dalnetra.reporting.data.ts5.oos.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class OosResponse(
    val code: Int? = null,
    val message: String? = null,
    val result: OosResultResponse? = null
)
