/*
 * Immutable value for a user's numeric id, username, name parts and optional photo URL.
 */
package ru.x5.mrm.manualTask.domain

data class UserInfo(
    val userId: Int,
    val username: String,
    val firstName: String,
    val lastName: String,
    val middleName: String?,
    val userPhotoUrl: String?,
)
