/*
 * Forwards the new-notifications count request to UserRepository unchanged, suspending until the
 * repository returns the number.
 */
package ru.x5.dalnetra.aura.features.reMain.header.domain.useCase

import ru.x5.dalnetra.aura.features.reMain.header.domain.repository.UserRepository

class GetNewNotificationsCountUseCase(
    private val userRepository: UserRepository,
) {

    suspend operator fun invoke(): Int {
        return userRepository.getNewNotificationsCount()
    }
}
