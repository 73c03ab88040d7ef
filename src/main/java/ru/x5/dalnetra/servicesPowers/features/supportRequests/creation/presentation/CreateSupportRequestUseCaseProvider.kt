/*
 * Looks up CreateSupportRequestUseCase in a Koin scope each time this function object is invoked.
 * It passes the stored qualifier and the optional parameter lambda, so nothing is resolved until
 * first needed.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.useCase.CreateSupportRequestUseCase

private class CreateSupportRequestUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CreateSupportRequestUseCase {
    override fun invoke(): CreateSupportRequestUseCase {
        return scope.get(CreateSupportRequestUseCase::class, qualifier, parameters)
    }
}
