/*
 * Defers a Koin lookup of FetchTopTaskUseCase until the function is invoked. Each call resolves it
 * from the captured scope with the same qualifier and parameters factory.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.FetchTopTaskUseCase

class FetchTopTaskUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {

    override fun invoke(): FetchTopTaskUseCase {
        // Koin throws here when nothing matches. Whether the instance is shared or new depends on
        // how the use case is defined in Koin.
        return scope.get(
            clazz = FetchTopTaskUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
