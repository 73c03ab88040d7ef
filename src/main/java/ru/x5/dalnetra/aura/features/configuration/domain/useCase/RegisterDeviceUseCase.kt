/*
 * Asks the configuration repository to register the device. The call switches to the injected
 * dispatcher, which defaults to Dispatchers.Default, so registration runs there whatever the
 * caller's context.
 */
package ru.x5.dalnetra.aura.features.configuration.domain.useCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.features.configuration.domain.repository.ConfigurationRepository

class RegisterDeviceUseCase(
    private val configurationRepository: ConfigurationRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    suspend operator fun invoke() {
        withContext(dispatcher) {
            configurationRepository.registerDevice()
        }
    }
}
