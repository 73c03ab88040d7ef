/*
 * Defers a Koin lookup of SetProductStatusUseCase until the function is invoked. Each call
 * resolves it from the captured scope using the stored qualifier and optional parameters factory.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.products.SetProductStatusUseCase

class SetProductStatusUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {

    override fun invoke(): SetProductStatusUseCase {
        // Koin throws if no matching definition is visible from this scope. Whether the instance
        // is shared or new depends on the Koin definition.
        return scope.get(
            clazz = SetProductStatusUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
