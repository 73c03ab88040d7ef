/*
 * Holds an assigned employee's id, username, first and last names, plus an optional photo URL and
 * middle name.
 */
package ru.x5.mrm.core.data

@Deprecated("use TaskEmployee from feature:task:common:domain")
data class AssignedTo(
    val id: Int,
    val username: String,
    val photoUrl: String?,
    val firstName: String,
    val lastName: String,
    val middleName: String?
)
