/*
 * Resolves CreateSupportRequestUseCase lazily: each call to invoke asks the held Koin scope for an
 * instance, passing along the optional qualifier and parameters supplied when the provider was
 * built.
 */
package ru.x5.una.features.supportRequests.creation.presentation.screen

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.una.features.supportRequests.creation.domain.useCase.CreateSupportRequestUseCase

public class CreateSupportRequestUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CreateSupportRequestUseCase> {
    public override operator fun invoke(): CreateSupportRequestUseCase = scope.get(qualifier, parameters)
}
