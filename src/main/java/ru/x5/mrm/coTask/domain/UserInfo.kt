/*
 * Holds a user's id, names, username and an optional photo URL.
 */
package ru.x5.mrm.coTask.domain

data class UserInfo(
    val userId: Int,
    val firstName: String,
    val lastName: String,
    val middleName: String?,
    val username: String,
    val userPhotoUrl: String?
)
