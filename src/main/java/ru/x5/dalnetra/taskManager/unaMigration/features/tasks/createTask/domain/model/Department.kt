/*
 * Serializable department record with a required id and name and an optional segment id.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Department(
    val id: Int,
    val name: String,
    val segmentId: Int?
)
