/*
 * Immutable user profile: numeric id, username and name parts, with middle name and photo URL
 * optional.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model

data class UserInfo(
    val userId: Long,
    val username: String,
    val firstName: String,
    val lastName: String,
    val middleName: String?,
    val userPhotoUrl: String?
)
