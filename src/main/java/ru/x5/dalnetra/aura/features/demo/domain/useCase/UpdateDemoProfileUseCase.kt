/*
 * Saves the given profile through the repository on Dispatchers.Default.
 */
package ru.x5.dalnetra.aura.features.demo.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.features.demo.domain.model.DemoProfileInfo
import ru.x5.dalnetra.aura.features.demo.domain.repository.DemoRepository

class UpdateDemoProfileUseCase(
    private val demoRepository: DemoRepository
) {
    /**
     * The whole profile object is handed on as is, and the expression body makes the return type
     * Unit.
     */
    suspend operator fun invoke(demoProfileInfo: DemoProfileInfo) =
        withContext(Dispatchers.Default) {
            demoRepository.updateDemoProfile(demoProfileInfo)
        }}
