/*
 * Signs out the demo profile through the repository, running the call on Dispatchers.Default and
 * suspending the caller until it completes.
 */
package ru.x5.dalnetra.aura.features.demo.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.features.demo.domain.repository.DemoRepository

class SignOutDemoProfileUseCase(
    private val demoRepository: DemoRepository
) {
    suspend operator fun invoke() = withContext(Dispatchers.Default) {
        demoRepository.signOutDemoProfile()
    }
}
