/*
 * Implements UserInfoRepository by passing each call straight to the injected UserInfoFlowStorage,
 * with no caching or mapping of its own. Reads, clears, saves and the observable flow all go to
 * that one storage instance, so a save or clear is what observers of the flow are tied to.
 */
package ru.x5.dalnetra.aura.common.features.userInfo.data

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.features.userInfo.domain.repository.UserInfoRepository
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo

class UserInfoRepositoryImpl(private val userInfoFlowStorage: UserInfoFlowStorage) : UserInfoRepository {

    override suspend fun getUserInfo(): UserInfo? = userInfoFlowStorage.getOrNull()

    override suspend fun clearUserInfo() = userInfoFlowStorage.clear()

    override fun observeUserInfo(): Flow<UserInfo?> = userInfoFlowStorage.flow

    override suspend fun saveUserInfo(userInfo: UserInfo) = userInfoFlowStorage.save(userInfo)
}
