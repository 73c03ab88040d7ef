/*
 * User identity and name fields with equality by value; middle name and photo URL may be absent.
 */
package ru.x5.mrm.poll.domain.model

data class UserInfo(
    val userId: Int,
    val username: String,
    val firstName: String,
    val lastName: String,
    val middleName: String?,
    val userPhotoUrl: String?
)
