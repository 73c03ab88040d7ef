/*
 * Pairs a nullable item id with a nullable integer manual-task status.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model

data class ChangeItemDomain(
    val id: String?,
    val statusManualTask: Int?
)
