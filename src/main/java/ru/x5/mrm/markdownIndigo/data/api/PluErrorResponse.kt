/*
 * Serializable pair of a PLU value and its error message text.
 */
package ru.x5.mrm.markdownIndigo.data.api

import kotlinx.serialization.Serializable

@Serializable
class PluErrorResponse(
    val plu: String,
    val error: String
)
