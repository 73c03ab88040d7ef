/*
 * Deserializes a response with one nullable cis string field.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class MarkdownFakeCisResponse(
    val cis: String?
)
