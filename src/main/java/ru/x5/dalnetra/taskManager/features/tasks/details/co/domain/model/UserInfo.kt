/*
 * A user's numeric id and username, name parts with an optional middle name, and an optional photo
 * URL.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model

data class UserInfo(
        val userId: Int,
        val firstName: String,
        val lastName: String,
        val middleName: String?,
        val username: String,
        val userPhotoUrl: String?
)
