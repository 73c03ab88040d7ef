/*
 * Defers resolution of a GetOrderDetailsAlcoholAcceptanceUseCase to invocation time, fetching it
 * from the captured Koin scope with the stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.GetOrderDetailsAlcoholAcceptanceUseCase

private class GetOrderDetailsAlcoholAcceptanceUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetOrderDetailsAlcoholAcceptanceUseCase {

    /**
     * Every call goes back to the scope, so this provider holds no instance itself; sharing or
     * recreation is decided by the scope's definition.
     */
    override fun invoke(): GetOrderDetailsAlcoholAcceptanceUseCase =
        scope.get(qualifier = qualifier, parameters = parameters)
}
