/*
 * Defers resolving the polling use case from a Koin scope until invoke is called, using the
 * qualifier and parameters captured at construction.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.usecase.PollStatusUseCase

internal class PollStatusUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) {
    fun invoke(): PollStatusUseCase {
        // Each call is a fresh lookup; a null qualifier selects the unqualified definition.
        return scope.get<PollStatusUseCase>(
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
