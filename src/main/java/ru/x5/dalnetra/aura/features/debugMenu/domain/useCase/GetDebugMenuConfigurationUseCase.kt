/*
 * Reads the debug menu configuration from the repository, running the read on a configurable
 * dispatcher rather than the caller's.
 */
package ru.x5.dalnetra.aura.features.debugMenu.domain.useCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.features.debugMenu.domain.model.DebugMenuConfiguration
import ru.x5.dalnetra.aura.features.debugMenu.domain.repository.DebugMenuRepository

/**
 * Сценарий получения конфигурации debug меню.
 */
internal class GetDebugMenuConfigurationUseCase(
    private val repository: DebugMenuRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    /**
     * The caller suspends until the repository returns and gets its value as is; the dispatcher
     * defaults to Dispatchers.Default but can be injected.
     */
    suspend operator fun invoke(): DebugMenuConfiguration = withContext(dispatcher) {
        return@withContext repository.getDebugMenuConfiguration()
    }
}
