/*
 * Wraps a Koin scope lookup for GetUserProfileUseCase in a Function0, so callers get the use case
 * by invoking it; the qualifier and parameters are fixed at construction.
 */
package ru.x5.una.features.supportRequests.creation.presentation.screen

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.una.features.employees.profile.domain.useCase.GetUserProfileUseCase

public class GetUserProfileUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<GetUserProfileUseCase> {
    public override operator fun invoke(): GetUserProfileUseCase = scope.get(qualifier, parameters)
}
