package ru.x5.mrm.core.utils

import ru.x5.mrm.core.provider.user.UserProvider

class TaskUtils(private val userProvider: UserProvider) {

    /**
     * Определяет, назначена ли задача на данного пользователя
     */
    fun isAssignToMe(id: Int): Boolean {
        val userId = userProvider.getId()
        // With no current user id, no task counts as assigned to this user.
        return userId != null && userId == id
    }
}
