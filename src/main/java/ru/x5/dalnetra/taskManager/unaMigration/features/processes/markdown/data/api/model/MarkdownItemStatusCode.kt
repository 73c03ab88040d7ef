/*
 * Lists the status values a markdown item can carry; each status string in the JSON must match one
 * of these constant names exactly.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model

import kotlinx.serialization.Serializable

@Serializable
enum class MarkdownItemStatusCode {
    IN_SALE,
    SOLD,
    CANCELED,
    INACTIVE,
    CANCELED_BY_EXPIRATION,
}
