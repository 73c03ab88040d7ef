/*
 * Provides UpdateSupportTemplateWithEmployeeInfoUseCase through Function0: invoke fetches it from
 * the stored Koin scope, applying the nullable qualifier and parameters definition given when the
 * provider was created, so resolution waits until called.
 */
package ru.x5.una.features.supportRequests.creation.presentation.screen

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.una.features.supportRequests.creation.domain.useCase.UpdateSupportTemplateWithEmployeeInfoUseCase

public class UpdateSupportTemplateWithEmployeeInfoUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<UpdateSupportTemplateWithEmployeeInfoUseCase> {
    public override operator fun invoke(): UpdateSupportTemplateWithEmployeeInfoUseCase = scope.get(qualifier, parameters)
}
