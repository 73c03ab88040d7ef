/*
 * Kotlinx-serializable model of a request status stage, holding just its id and name.
 */
package ru.x5.mrm.configuration.data

import kotlinx.serialization.Serializable

@Serializable
class MarkdownRequestStatusesStageResponse(
    val id: Int, val name: String
)
