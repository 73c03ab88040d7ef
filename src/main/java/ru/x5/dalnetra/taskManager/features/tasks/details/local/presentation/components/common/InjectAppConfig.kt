/*
 * Supplies an AppConfig lazily as a zero-argument function, resolving it from Koin each time it is
 * called rather than when this object is built.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.appConfig.AppConfig

internal class InjectAppConfig(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> AppConfig {
    /**
     * Scoped components resolve from their own scope; any other component falls back to the root
     * scope.
     */
    override operator fun invoke(): AppConfig =
        if (thisInject is KoinScopeComponent) thisInject.scope.get(qualifier, parameters)
        else thisInject.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
