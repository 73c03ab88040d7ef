/*
 * Defers a Koin lookup of SetTaskStatusUseCase until the function is invoked. Each call resolves
 * it from the captured scope using the stored qualifier and optional parameters factory.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.taskStatus.SetTaskStatusUseCase

class SetTaskStatusUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {

    override fun invoke(): SetTaskStatusUseCase {
        // Koin throws here when nothing matches. Whether the instance is shared or new depends on
        // the use case's Koin definition.
        return scope.get(
            clazz = SetTaskStatusUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
