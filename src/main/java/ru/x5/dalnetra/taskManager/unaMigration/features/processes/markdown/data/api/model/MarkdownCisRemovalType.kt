/*
 * Serializable choice of removal type passed to markdownDeleteCis. Each constant is encoded as a
 * string equal to its own name.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MarkdownCisRemovalType {
    @SerialName("REMOVE_SELECTED_DM")
    REMOVE_SELECTED_DM,

    @SerialName("REMOVE_ANY_DM")
    REMOVE_ANY_DM,
}
