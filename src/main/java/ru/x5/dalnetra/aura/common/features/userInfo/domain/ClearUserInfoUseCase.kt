/*
 * Use case that clears the stored user info by delegating to the repository.
 */
package ru.x5.dalnetra.aura.common.features.userInfo.domain

import ru.x5.dalnetra.aura.common.features.userInfo.domain.repository.UserInfoRepository

class ClearUserInfoUseCase(private val repository: UserInfoRepository) {
    suspend operator fun invoke() = repository.clearUserInfo()
}
