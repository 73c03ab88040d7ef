/*
 * Reads the demo profile from the repository, moving the call onto Dispatchers.Default.
 */
package ru.x5.dalnetra.aura.features.demo.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.features.demo.domain.model.DemoProfileInfo
import ru.x5.dalnetra.aura.features.demo.domain.repository.DemoRepository

class GetDemoProfileInfoUseCase(
    private val demoRepository: DemoRepository,
) {
    /**
     * Returns the repository's value unchanged, so a null result passes straight through and the
     * caller must handle it.
     */
    suspend operator fun invoke(): DemoProfileInfo? {
        return withContext(Dispatchers.Default) {
            demoRepository.getDemoProfileInfo()
        }
    }
}
