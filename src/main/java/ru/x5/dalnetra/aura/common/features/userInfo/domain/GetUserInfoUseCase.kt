/*
 * Use case that returns the current user info from the repository, which may be null; it suspends
 * until the read finishes.
 */
package ru.x5.dalnetra.aura.common.features.userInfo.domain

import ru.x5.dalnetra.aura.common.features.userInfo.domain.repository.UserInfoRepository
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo

class GetUserInfoUseCase(private val repository: UserInfoRepository) {
    suspend operator fun invoke(): UserInfo? = repository.getUserInfo()
}
