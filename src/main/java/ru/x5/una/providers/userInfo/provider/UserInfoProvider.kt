/*
 * Contract for storing and reading the current UserInfo, with both suspending and blocking reads.
 */
package ru.x5.una.providers.userInfo.provider

import ru.x5.una.providers.userInfo.model.UserInfo

interface UserInfoProvider {

    suspend fun set(userInfo: UserInfo)
    fun getBlocking(): UserInfo
    suspend fun get(): UserInfo
    suspend fun clear()
}
