/*
 * Asks the repository to send an email verification on Dispatchers.Default; RegisterUseCase also
 * calls it right after registration.
 */
package ru.x5.dalnetra.aura.features.demo.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.features.demo.domain.repository.DemoRepository

class SendEmailVerificationUseCase(
    private val demoRepository: DemoRepository,
) {
    suspend operator fun invoke() = withContext(Dispatchers.Default) {
        demoRepository.sendEmailVerification()
    }
}
