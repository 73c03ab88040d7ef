/*
 * Contract for storing one UserInfo, exposing the current value through a nullable StateFlow
 * alongside suspend save, read and clear.
 */
package ru.x5.dalnetra.aura.common.storage.userInfo

import kotlinx.coroutines.flow.StateFlow

import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo

interface UserInfoFlowStorage {
    val flow: StateFlow<UserInfo?>

    suspend fun save(userInfo: UserInfo)

    suspend fun getOrNull(): UserInfo?

    suspend fun clear()
}
