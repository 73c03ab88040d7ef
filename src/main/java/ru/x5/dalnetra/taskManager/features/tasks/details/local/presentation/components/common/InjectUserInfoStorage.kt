/*
 * Gives lazy access to UserInfoStorage: this function object holds a Koin component and resolves
 * the storage through it each time invoke is called.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

internal class InjectUserInfoStorage(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> UserInfoStorage {
    /**
     * The qualifier and parameters pass unchanged to whichever scope the component's type selects.
     */
    override operator fun invoke(): UserInfoStorage =
        if (thisInject is KoinScopeComponent) thisInject.scope.get(qualifier, parameters)
        else thisInject.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
