/*
 * Deletes the demo profile by forwarding the password to the repository.
 */
package ru.x5.dalnetra.aura.features.demo.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.features.demo.domain.repository.DemoRepository

class DeleteDemoProfileUseCase(
    private val demoRepository: DemoRepository
) {
    /**
     * Runs on Dispatchers.Default, and the caller suspends until deletion finishes; any exception
     * from the repository reaches the caller.
     */
    suspend operator fun invoke(password: String) =
        withContext(Dispatchers.Default) {
            demoRepository.deleteDemoProfile(password)
        }
}
