/*
 * Holds a response's code, message and result, each defaulting to null when absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class BakeryTSXResponse(
    val code: Int? = null,
    val message: String? = null,
    val result: BakeryTSXResultResponse? = null,
)
