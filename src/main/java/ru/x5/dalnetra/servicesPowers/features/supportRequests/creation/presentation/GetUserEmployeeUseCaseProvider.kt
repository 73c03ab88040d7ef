/*
 * Resolves GetUserEmployeeUseCase from a Koin scope whenever invoked, using the stored qualifier
 * and parameter lambda. A missing definition surfaces as a Koin exception at call time.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserEmployeeUseCase

private class GetUserEmployeeUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetUserEmployeeUseCase {
    override fun invoke(): GetUserEmployeeUseCase {
        return scope.get(GetUserEmployeeUseCase::class, qualifier, parameters)
    }
}
