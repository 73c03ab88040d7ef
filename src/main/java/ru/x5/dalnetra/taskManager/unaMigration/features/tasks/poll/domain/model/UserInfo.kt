/*
 * User identity and display data. The middle name and photo URL may be null, and as a data class
 * it compares by value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model

@Deprecated("")
data class UserInfo(
    val userId: Int,
    val username: String,
    val firstName: String,
    val lastName: String,
    val middleName: String?,
    val userPhotoUrl: String?
)
