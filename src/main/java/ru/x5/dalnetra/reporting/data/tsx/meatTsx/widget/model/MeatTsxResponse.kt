/*
 * Serializable envelope that pairs a status code and message with a nested result; missing keys
 * decode as null.
 */
package ru.x5.dalnetra.reporting.data.tsx.meatTsx.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class MeatTsxResponse(
    val code: Int? = null,
    val message: String? = null,
    val result: MeatTsxResultResponse? = null,
)
