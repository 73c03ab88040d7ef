/*
 * Resolves a HasPermissionUseCase from the captured Koin scope each time it is invoked, passing
 * the stored qualifier and optional parameters factory through unchanged.
 */
package ru.x5.dalnetra.taskManager.root

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase

private class HasPermissionUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> HasPermissionUseCase {
    override fun invoke() = scope.get<HasPermissionUseCase>(qualifier, parameters)
}
