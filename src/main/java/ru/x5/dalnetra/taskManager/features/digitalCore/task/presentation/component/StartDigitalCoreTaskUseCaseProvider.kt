/*
 * Resolves a StartDigitalCoreTaskUseCase from the given Koin scope each time it is invoked,
 * passing on the stored qualifier and parameter factory; as a () -> Any it can act as a lazy
 * factory.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.usecase.StartDigitalCoreTaskUseCase

internal class StartDigitalCoreTaskUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {
    override fun invoke(): Any = scope.get(StartDigitalCoreTaskUseCase::class, qualifier, parameters)
}
