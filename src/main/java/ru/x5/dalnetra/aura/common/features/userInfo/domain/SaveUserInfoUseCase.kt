/*
 * Use case that stores the given user info through the repository and passes back whatever the
 * repository returns unchanged.
 */
package ru.x5.dalnetra.aura.common.features.userInfo.domain

import ru.x5.dalnetra.aura.common.features.userInfo.domain.repository.UserInfoRepository
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo

class SaveUserInfoUseCase(private val repository: UserInfoRepository) {
    suspend operator fun invoke(userInfo: UserInfo) = repository.saveUserInfo(userInfo)
}
