/*
 * Resolves ObserveDigitalCoreTaskUseCase from a Koin scope when needed. The instance acts as a
 * no-argument function, and each call looks the use case up with the qualifier and parameters
 * stored at construction.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.usecase.ObserveDigitalCoreTaskUseCase

private class ObserveDigitalCoreTaskUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null,
) : () -> ObserveDigitalCoreTaskUseCase {
    override fun invoke(): ObserveDigitalCoreTaskUseCase = scope.get(
        clazz = ObserveDigitalCoreTaskUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
