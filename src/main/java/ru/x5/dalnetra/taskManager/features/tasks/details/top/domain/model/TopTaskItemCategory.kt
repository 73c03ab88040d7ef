/*
 * Category of a top task item, with an optional code and an auto-adaptation flag.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model

data class TopTaskItemCategory(
    val id: Int,
    val name: String,
    val code: String?,
    val isAutoAdaptationAllowed: Boolean
)
