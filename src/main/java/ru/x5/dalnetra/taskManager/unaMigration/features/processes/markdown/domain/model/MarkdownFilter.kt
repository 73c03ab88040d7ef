/*
 * Holds the category selection for a markdown filter, defaulting to no categories.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model

@Deprecated("")
data class MarkdownFilter(
    val categories: List<MarkdownProductCategory> = ArrayList(),
)
