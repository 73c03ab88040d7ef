/*
 * Resolves a DigitalCoreTaskCardCoordinator from the given Koin scope on each invocation, passing
 * on the stored qualifier and parameter factory.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class DigitalCoreTaskCardCoordinatorProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {
    override fun invoke(): Any = scope.get(DigitalCoreTaskCardCoordinator::class, qualifier, parameters)
}
