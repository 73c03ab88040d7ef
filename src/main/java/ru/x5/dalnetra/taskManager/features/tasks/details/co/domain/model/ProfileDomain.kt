/*
 * Holds a user profile: names, username, personnel number, department ids, and in-store and active
 * flags. Position, photo and phone may be null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model

data class ProfileDomain(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val username: String,
    val personnelNumber: String,
    val position: String?,
    val departments: List<Int>,
    val inStore: Boolean,
    val photo: String?,
    val phone: String?,
    val isActive: Boolean,
)
