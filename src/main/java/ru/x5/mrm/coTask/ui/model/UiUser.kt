/*
 * Carries a user's display fields; every field is nullable and defaults to null, so any subset can
 * be built.
 */
package ru.x5.mrm.coTask.ui.model

import ru.x5.mrm.core.model.Role

data class UiUser(
    val id: Int? = null,
    val fullName: String? = null,
    val username: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val userPhoto: String? = null,
    val role: Role? = null
)
