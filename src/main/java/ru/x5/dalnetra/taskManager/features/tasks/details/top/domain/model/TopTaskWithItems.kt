/*
 * Bundles a top task with its items, and the item list may be empty.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model

data class TopTaskWithItems(
    val task: TopTask,
    val items: List<TopTaskItem>
)
