/*
 * Function object that resolves GetUserEmployeeUseCase from a Koin scope when invoked, forwarding
 * an optional qualifier and parameter supplier.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserEmployeeUseCase

private class GetUserEmployeeUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetUserEmployeeUseCase {
    /**
     * Resolution repeats on every call, and whether the instance is shared depends on how the
     * scope defines it.
     */
    override fun invoke(): GetUserEmployeeUseCase = scope.get(
        clazz = GetUserEmployeeUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
