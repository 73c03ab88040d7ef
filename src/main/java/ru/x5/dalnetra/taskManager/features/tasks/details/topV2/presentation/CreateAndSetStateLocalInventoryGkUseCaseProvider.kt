/*
 * Defers a Koin lookup of CreateAndSetStateLocalInventoryGkUseCase until the function is invoked.
 * Each call resolves it from the captured scope with the stored qualifier and parameters, so
 * nothing is resolved at construction.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.autoAdaptation.CreateAndSetStateLocalInventoryGkUseCase

class CreateAndSetStateLocalInventoryGkUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {

    override fun invoke(): CreateAndSetStateLocalInventoryGkUseCase {
        // Koin throws here if no matching definition is visible from this scope. Whether a shared
        // instance or a new one comes back depends on the Koin definition.
        return scope.get(
            clazz = CreateAndSetStateLocalInventoryGkUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
