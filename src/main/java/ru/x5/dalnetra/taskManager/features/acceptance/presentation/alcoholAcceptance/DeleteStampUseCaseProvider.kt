/*
 * Acts as a function object that looks up a DeleteStampUseCase in the captured Koin scope only
 * when called, not when constructed.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.DeleteStampUseCase

private class DeleteStampUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> DeleteStampUseCase {

    /**
     * The lookup runs again on every call with the stored qualifier and parameters, so the
     * instance's lifetime follows its registration in the scope.
     */
    override fun invoke(): DeleteStampUseCase =
        scope.get(qualifier = qualifier, parameters = parameters)
}
