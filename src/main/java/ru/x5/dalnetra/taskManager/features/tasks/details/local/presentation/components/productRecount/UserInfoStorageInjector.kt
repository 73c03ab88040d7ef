/*
 * Resolves UserInfoStorage through Koin on each invoke, from the component's own scope when it is
 * a KoinScopeComponent and from the root scope otherwise.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

class UserInfoStorageInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserInfoStorage {
    /**
     * Nothing is cached here, so two calls perform two lookups: a single definition yields the
     * same object each time, while a factory definition yields a new one.
     */
    override fun invoke(): UserInfoStorage = if (component is KoinScopeComponent)
        component.scope.get(UserInfoStorage::class, qualifier, parameters)
    else
        component.getKoin().scopeRegistry.rootScope.get(
            UserInfoStorage::class,
            qualifier,
            parameters
        )
}
