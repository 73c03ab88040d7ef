/*
 * Supplies the header's user data: a StateFlow of possibly-null user info and a suspending
 * new-notifications count.
 */
package ru.x5.dalnetra.aura.features.reMain.header.domain.repository

import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo

interface UserRepository {
    fun observeUserInfo(): StateFlow<UserInfo?>
    suspend fun getNewNotificationsCount(): Int
}
