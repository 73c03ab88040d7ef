/*
 * Lazily supplies an AddCisToPositionUseCase: each call to invoke asks the captured Koin scope for
 * that type. It uses the stored qualifier and parameters, so resolution waits until the function
 * is first called.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.AddCisToPositionUseCase

private class AddCisToPositionUseCaseInject(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AddCisToPositionUseCase> {
    override operator fun invoke(): AddCisToPositionUseCase {
        return scope.get(qualifier, parameters)
    }
}
