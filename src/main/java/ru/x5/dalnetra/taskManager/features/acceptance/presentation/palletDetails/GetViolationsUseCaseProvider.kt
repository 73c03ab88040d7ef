/*
 * Invoking this function object looks up GetViolationsUseCase in the captured Koin scope,
 * forwarding the optional qualifier and parameters unchanged.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletDetails.GetViolationsUseCase

private class GetViolationsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetViolationsUseCase {
    override fun invoke(): GetViolationsUseCase {
        // The lookup repeats on every call; nothing is stored between calls.
        return scope.get(
            clazz = GetViolationsUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
