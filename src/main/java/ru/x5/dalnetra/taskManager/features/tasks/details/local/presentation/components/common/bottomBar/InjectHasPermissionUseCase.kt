/*
 * Acts as a () -> HasPermissionUseCase factory backed by Koin. Every invoke performs a fresh
 * lookup with the stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase

internal class InjectHasPermissionUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> HasPermissionUseCase) {
    override fun invoke(): HasPermissionUseCase {
        // A null qualifier selects the unqualified definition, and a null parameters lambda
        // resolves without injection parameters, in either branch.
        return if (component is KoinScopeComponent) {
            component.scope.get<HasPermissionUseCase>(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get<HasPermissionUseCase>(qualifier, parameters)
        }
    }
}
