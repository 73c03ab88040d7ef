/*
 * Wraps the list of grade tags that arrives under the JSON key "response".
 */
package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class GradeTagsResponse(
    val response: List<GradeTagApiModel>,
)
