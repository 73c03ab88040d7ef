/*
 * Describes a user for display; every field is nullable and defaults to null, so any subset may be
 * filled.
 */
package ru.x5.mrm.poll.ui.model

import ru.x5.mrm.core.model.Role

data class UiUser (
    val id: Int? = null,
    val username: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val userPhoto: String? = null,
    val role: Role? = null
)
