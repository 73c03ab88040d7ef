/*
 * Provides UpdateSupportTemplateWithEmployeeInfoUseCase by asking the captured Koin scope at each
 * invocation, with the given qualifier and parameter lambda.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.useCase.UpdateSupportTemplateWithEmployeeInfoUseCase

private class UpdateSupportTemplateWithEmployeeInfoUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UpdateSupportTemplateWithEmployeeInfoUseCase {
    override fun invoke(): UpdateSupportTemplateWithEmployeeInfoUseCase {
        // The parameter lambda is passed through unevaluated; Koin builds the parameters only when
        // it constructs an instance.
        return scope.get(UpdateSupportTemplateWithEmployeeInfoUseCase::class, qualifier, parameters)
    }
}
