/*
 * Saves a debug menu configuration through the repository and then closes the app, both steps
 * running on one injectable dispatcher.
 */
package ru.x5.dalnetra.aura.features.debugMenu.domain.useCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.features.debugMenu.domain.model.DebugMenuConfiguration
import ru.x5.dalnetra.aura.features.debugMenu.domain.repository.DebugMenuRepository
import ru.x5.dalnetra.platform.core.utils.closeApp

/**
 * Сценарий сохранения конфигурации debug меню и закрытия приложения.
 */
internal class SaveDebugMenuConfigurationAndCloseAppUseCase(
    private val repository: DebugMenuRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    suspend operator fun invoke(
        debugMenuConfiguration: DebugMenuConfiguration
    ) {
        // Both steps run sequentially inside one withContext block, so the caller resumes only
        // after both have finished.
        withContext(dispatcher) {
            repository.saveDebugMenuConfiguration(debugMenuConfiguration)
            // closeApp runs only after the save has returned; if the save throws, the app stays
            // open and the exception reaches the caller.
            closeApp()
        }
    }
}
