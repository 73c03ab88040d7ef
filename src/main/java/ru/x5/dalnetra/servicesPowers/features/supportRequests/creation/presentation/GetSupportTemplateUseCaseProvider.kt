/*
 * Supplies GetSupportTemplateUseCase on demand by querying the held Koin scope with the given
 * qualifier and parameters. Nothing is resolved at construction, so a missing definition only
 * fails when this is invoked.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.useCase.GetSupportTemplateUseCase

private class GetSupportTemplateUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetSupportTemplateUseCase {
    override fun invoke(): GetSupportTemplateUseCase {
        return scope.get(GetSupportTemplateUseCase::class, qualifier, parameters)
    }
}
