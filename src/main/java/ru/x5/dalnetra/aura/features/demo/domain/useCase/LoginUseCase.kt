/*
 * Signs in with email and password through the repository, switching to Dispatchers.Default for
 * the call.
 */
package ru.x5.dalnetra.aura.features.demo.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.features.demo.domain.repository.DemoRepository

class LoginUseCase(
    private val demoRepository: DemoRepository,
) {
    /**
     * Any exception thrown by login propagates out of withContext to the caller.
     */
    suspend operator fun invoke(email: String, password: String) = withContext(Dispatchers.Default) {
        demoRepository.login(email, password)
    }
}
