/*
 * Serializable response model holding the list of markdown filter categories, decoded with
 * kotlinx.serialization.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class MarkdownFiltersResponse(
    val categories: List<MarkdownFiltersCategoryResponse>
)
