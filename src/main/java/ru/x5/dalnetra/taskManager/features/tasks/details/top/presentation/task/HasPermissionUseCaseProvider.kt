/*
 * Exposes HasPermissionUseCase as a () -> HasPermissionUseCase that queries the captured Koin
 * scope on every invocation.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase

class HasPermissionUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> HasPermissionUseCase {
    override fun invoke(): HasPermissionUseCase {
        // A null qualifier or parameter supplier means Koin uses the plain, unqualified
        // definition.
        return scope.get(HasPermissionUseCase::class, qualifier, parameters)
    }
}
