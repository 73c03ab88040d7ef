/*
 * Supplies a HasPermissionUseCase through Koin whenever the function is invoked, reusing the
 * qualifier and parameter factory given at construction for each lookup.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase

class HasPermissionUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> HasPermissionUseCase {
    /**
     * A null qualifier selects the unqualified definition; if none matches in the chosen scope,
     * Koin throws rather than returning null.
     */
    override fun invoke(): HasPermissionUseCase = if (component is KoinScopeComponent)
        component.scope.get(HasPermissionUseCase::class, qualifier, parameters)
    else
        component.getKoin().scopeRegistry.rootScope.get(
            HasPermissionUseCase::class,
            qualifier,
            parameters
        )
}
