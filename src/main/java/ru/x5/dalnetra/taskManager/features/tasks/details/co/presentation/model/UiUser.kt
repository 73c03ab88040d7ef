/*
 * Flat user model in which every field is nullable and defaults to null, so UiUser() with no
 * arguments is valid.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model

import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role

data class UiUser(
    val id: Int? = null,
    val fullName: String? = null,
    val username: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val userPhoto: String? = null,
    val role: Role? = null,
)
