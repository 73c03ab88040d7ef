/*
 * User details where every field, including the core Role, is nullable and defaults to null.
 */
package ru.x5.mrm.manualTask.ui.model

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
