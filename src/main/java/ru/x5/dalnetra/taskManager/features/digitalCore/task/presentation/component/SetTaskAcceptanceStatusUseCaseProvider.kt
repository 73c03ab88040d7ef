/*
 * Resolves SetTaskAcceptanceStatusUseCase from a Koin scope on demand. Invoking the instance as a
 * function runs a scope lookup with the qualifier and parameters given at construction, so no
 * resolution happens until the first call.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.usecase.SetTaskAcceptanceStatusUseCase

private class SetTaskAcceptanceStatusUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null,
) : () -> SetTaskAcceptanceStatusUseCase {
    override fun invoke(): SetTaskAcceptanceStatusUseCase = scope.get(
        clazz = SetTaskAcceptanceStatusUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
