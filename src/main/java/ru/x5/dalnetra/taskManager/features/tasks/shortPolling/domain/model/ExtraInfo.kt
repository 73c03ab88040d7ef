/*
 * Holds nullable task and product ids, with help text and dependent articles defaulting to null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.model

data class ExtraInfo(
    val taskId: String?,
    val productId: String?,
    val helpErrorText: String? = null,
    val dependentArticles: List<String>? = null
)
