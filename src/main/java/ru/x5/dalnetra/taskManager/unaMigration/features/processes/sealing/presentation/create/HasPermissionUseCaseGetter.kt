/*
 * Exposes a Koin scope lookup as a zero-argument function that returns a HasPermissionUseCase.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase

class HasPermissionUseCaseGetter(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> HasPermissionUseCase {
    /**
     * Resolves on each call rather than at construction, passing the stored qualifier and
     * parameter factory to the scope.
     */
    override fun invoke(): HasPermissionUseCase = scope.get(qualifier = qualifier, parameters = parameters)
}
