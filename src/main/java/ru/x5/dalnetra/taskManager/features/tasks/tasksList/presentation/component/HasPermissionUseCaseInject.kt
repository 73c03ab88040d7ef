/*
 * Defers getting HasPermissionUseCase from a Koin scope until this function object is invoked,
 * rather than when it is built.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase

class HasPermissionUseCaseInject(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> HasPermissionUseCase {
    /**
     * Each call repeats the lookup. A null qualifier selects the unqualified definition, and a
     * missing definition makes Koin throw.
     */
    override fun invoke(): HasPermissionUseCase = scope.get(HasPermissionUseCase::class, qualifier, parameters)
}
