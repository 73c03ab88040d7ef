/*
 * Use case that exposes the repository's user info flow; it does not suspend, and collectors
 * receive values that may be null.
 */
package ru.x5.dalnetra.aura.common.features.userInfo.domain

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.features.userInfo.domain.repository.UserInfoRepository
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo

class ObserveUserInfoUseCase(private val repository: UserInfoRepository) {
    operator fun invoke(): Flow<UserInfo?> = repository.observeUserInfo()
}
