/*
 * Serializable request body that pairs print settings with a list of markdown positions; every
 * field except positions has a default, so callers may pass only the positions.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class MarkdownPluralRequest(
    val origin: String = "MRM",
    val printerName: String = "",
    val printCopies: Int = 1,
    val inActiveMarkdownStatus: Boolean = false,
    val positions: List<MarkdownItemRequest>,
)
