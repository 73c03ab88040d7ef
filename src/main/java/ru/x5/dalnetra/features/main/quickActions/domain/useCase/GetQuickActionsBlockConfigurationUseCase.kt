/*
 * Fetches the quick actions block configuration by handing the repository call to the default
 * dispatcher, so callers can invoke it from any coroutine context.
 */
package ru.x5.dalnetra.features.main.quickActions.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.features.main.quickActions.domain.model.QuickActionsBlockBlockConfiguration
import ru.x5.dalnetra.features.main.quickActions.domain.repository.QuickActionsBlockRepository

class GetQuickActionsBlockConfigurationUseCase(
    private val quickActionsBlockRepository: QuickActionsBlockRepository,
) {
    /**
     * Suspends until the repository returns, and any exception the repository throws reaches the
     * caller.
     */
    suspend operator fun invoke(): QuickActionsBlockBlockConfiguration =
        withContext(Dispatchers.Default) {
            quickActionsBlockRepository.getConfiguration()
        }
}
