/*
 * Calling this function object resolves SaveWithIsConfirmedUseCase from its Koin scope, passing
 * the optional qualifier and parameters so the matching definition and its arguments are used.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletDetails.SaveWithIsConfirmedUseCase

private class SaveWithIsConfirmedUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> SaveWithIsConfirmedUseCase {
    override fun invoke(): SaveWithIsConfirmedUseCase {
        // Each invocation repeats the scope lookup instead of caching a result.
        return scope.get(
            clazz = SaveWithIsConfirmedUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
