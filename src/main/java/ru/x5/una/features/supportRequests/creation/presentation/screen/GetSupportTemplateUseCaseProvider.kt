/*
 * Acts as a no-argument factory for GetSupportTemplateUseCase, resolving it from the given Koin
 * scope on every invoke with the qualifier and parameters passed in.
 */
package ru.x5.una.features.supportRequests.creation.presentation.screen

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.una.features.supportRequests.creation.domain.useCase.GetSupportTemplateUseCase

public class GetSupportTemplateUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<GetSupportTemplateUseCase> {
    public override operator fun invoke(): GetSupportTemplateUseCase = scope.get(qualifier, parameters)
}
