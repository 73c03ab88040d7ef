/*
 * Fetches HasPermissionUseCase from Koin only when it is invoked. The lookup prefers the caller's
 * own scope when one exists.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase

class HasPermissionUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any? {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        return if (component is KoinScopeComponent) {
            component.scope.get(HasPermissionUseCase::class, qualifier, parameters)
        } else {
            // This is the root-scope fallback. The definition must be visible there, or Koin's get
            // throws instead of returning null.
            component.getKoin().scopeRegistry.rootScope.get(HasPermissionUseCase::class, qualifier, parameters)
        }
    }

}
