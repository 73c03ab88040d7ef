/*
 * Runs the configuration lookup on Dispatchers.Default. AsuzRepositoryImpl then moves the token
 * exchange onto Dispatchers.IO, so callers on any dispatcher can invoke this directly.
 */
package ru.x5.dalnetra.aura.features.asuz.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.features.asuz.domain.model.AsuzConfiguration
import ru.x5.dalnetra.aura.features.asuz.domain.repository.AsuzRepository

class GetAsuzConfigurationUseCase(
    private val asuzRepository: AsuzRepository,
) {
    suspend operator fun invoke(): AsuzConfiguration {
        return withContext(Dispatchers.Default) {
            asuzRepository.getAsuzConfiguration()
        }
    }
}
