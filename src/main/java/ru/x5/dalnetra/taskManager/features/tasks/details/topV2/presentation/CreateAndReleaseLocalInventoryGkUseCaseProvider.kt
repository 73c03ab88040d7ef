/*
 * Defers a Koin lookup of CreateAndReleaseLocalInventoryGkUseCase until the function is invoked.
 * Each call asks the captured scope again with the same qualifier and parameters. Whether the
 * result is shared or new depends on how the Koin definition is declared.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.autoAdaptation.CreateAndReleaseLocalInventoryGkUseCase

class CreateAndReleaseLocalInventoryGkUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {

    /**
     * The narrower return type still satisfies the Any result of the function type it implements.
     */
    override fun invoke(): CreateAndReleaseLocalInventoryGkUseCase {
        // A missing definition is reported by Koin as an exception at this call, not when the
        // provider is built.
        return scope.get(
            clazz = CreateAndReleaseLocalInventoryGkUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
