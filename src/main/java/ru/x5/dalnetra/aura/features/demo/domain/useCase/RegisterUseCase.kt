/*
 * Registers an account, then requests email verification, with both steps inside one
 * Dispatchers.Default block.
 */
package ru.x5.dalnetra.aura.features.demo.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.features.demo.domain.repository.DemoRepository

class RegisterUseCase(
    private val demoRepository: DemoRepository,
    private val sendEmailVerificationUseCase: SendEmailVerificationUseCase,
) {
    suspend operator fun invoke(email: String, password: String) = withContext(Dispatchers.Default) {
        // Order matters: verification is requested only after register returns normally, so if
        // register throws, no email is sent.
        demoRepository.register(email, password)
        sendEmailVerificationUseCase()
    }
}
