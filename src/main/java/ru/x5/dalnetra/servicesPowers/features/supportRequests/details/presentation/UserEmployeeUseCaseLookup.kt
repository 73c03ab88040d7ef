/*
 * Resolves GetUserEmployeeUseCase from a fixed Koin scope on every invoke and forwards the
 * optional qualifier and parameters, so the lookup waits until the use case is needed.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserEmployeeUseCase

private class UserEmployeeUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetUserEmployeeUseCase {
    /**
     * A null qualifier matches the definition registered without a qualifier.
     */
    override fun invoke(): GetUserEmployeeUseCase = scope.get(
        qualifier = qualifier,
        parameters = parameters,
    )
}
