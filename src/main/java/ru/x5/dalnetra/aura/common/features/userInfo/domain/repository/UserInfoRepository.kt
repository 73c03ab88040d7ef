/*
 * Declares a repository contract for one optional UserInfo: suspend calls fetch, store and clear
 * it, and observeUserInfo exposes it as a Flow of nullable values.
 */
package ru.x5.dalnetra.aura.common.features.userInfo.domain.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo

public interface UserInfoRepository {

    public suspend fun getUserInfo(): UserInfo?

    public suspend fun saveUserInfo(userInfo: UserInfo)

    public suspend fun clearUserInfo()

    public fun observeUserInfo(): Flow<UserInfo?>
}
