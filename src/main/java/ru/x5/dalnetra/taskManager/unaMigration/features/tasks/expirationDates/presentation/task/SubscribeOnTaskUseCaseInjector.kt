/*
 * Provides a lazy Koin lookup of the task subscription use case from the receiving scope.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.SubscribeOnTaskUseCase

internal fun Scope.injectSubscribeOnTaskUseCase(
    qualifier: Qualifier?, parameters: ParametersDefinition?
) = lazy {
    get<SubscribeOnTaskUseCase>(qualifier, parameters)
}
