/*
 * Returns the repository's user-info StateFlow as is, so callers can read the current, possibly
 * null, value synchronously and also collect updates.
 */
package ru.x5.dalnetra.aura.features.reMain.header.domain.useCase

import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.aura.features.reMain.header.domain.repository.UserRepository

class ObserveUserInfoUseCase(
    private val userRepository: UserRepository,
) {
    operator fun invoke(): StateFlow<UserInfo?> {
        return userRepository.observeUserInfo()
    }
}
