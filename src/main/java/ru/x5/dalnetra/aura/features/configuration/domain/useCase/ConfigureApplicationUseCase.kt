/*
 * Fetches the configuration and then saves it. Both steps run on the injected dispatcher, which
 * defaults to Dispatchers.Default.
 */
package ru.x5.dalnetra.aura.features.configuration.domain.useCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.features.configuration.domain.repository.ConfigurationRepository

class ConfigureApplicationUseCase(
    private val configurationRepository: ConfigurationRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    suspend operator fun invoke() {
        withContext(dispatcher) {
            val configuration = configurationRepository.fetchConfiguration()
            // Runs only after the fetch succeeds. If fetchConfiguration throws, nothing is saved
            // and the exception reaches the caller.
            configurationRepository.saveConfiguration(configuration)
        }
    }
}
