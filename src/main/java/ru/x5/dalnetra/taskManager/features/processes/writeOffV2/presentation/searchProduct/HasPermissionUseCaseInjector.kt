/*
 * Function object that fetches HasPermissionUseCase from Koin each time it is invoked. It uses the
 * component's own scope when the component is a KoinScopeComponent, and the root scope otherwise,
 * passing qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase

private class HasPermissionUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> HasPermissionUseCase {
    override fun invoke(): HasPermissionUseCase =
        when (component) {
            is KoinScopeComponent -> component.scope.get(qualifier, parameters)
            else -> component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
}
