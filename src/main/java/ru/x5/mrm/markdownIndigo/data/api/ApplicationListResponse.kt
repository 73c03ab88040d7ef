/*
 * Decodes a wrapper holding count, nullable next and previous strings, and a results list of
 * entries.
 */
package ru.x5.mrm.markdownIndigo.data.api

import kotlinx.serialization.Serializable

@Serializable
class ApplicationListResponse(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<ApplicationListItemResponse>
)
