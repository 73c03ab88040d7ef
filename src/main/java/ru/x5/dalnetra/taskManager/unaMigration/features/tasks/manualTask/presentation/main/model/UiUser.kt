/*
 * Holds user details for the presentation layer; every field, including the role, is nullable and
 * defaults to null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model

import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role

internal data class UiUser(
    val id: Int? = null,
    val fullName: String? = null,
    val username: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val userPhoto: String? = null,
    val role: Role? = null,
)
