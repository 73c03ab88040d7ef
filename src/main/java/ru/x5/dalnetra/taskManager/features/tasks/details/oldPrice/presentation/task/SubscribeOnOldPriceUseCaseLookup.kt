/*
 * Defers getting a SubscribeOnOldPriceUseCase until the function is called, then takes it from the
 * captured Koin scope using the stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase.SubscribeOnOldPriceUseCase

internal class SubscribeOnOldPriceUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SubscribeOnOldPriceUseCase {

    /**
     * Each invocation repeats the Koin lookup; whether the same instance comes back depends on how
     * the use case is defined in that scope.
     */
    override fun invoke(): SubscribeOnOldPriceUseCase =
        scope.get(qualifier = qualifier, parameters = parameters)
}
