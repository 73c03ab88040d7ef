/*
 * Provides UserInfoStorage through Koin as a () -> UserInfoStorage function. Each call repeats the
 * lookup with the stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

internal class InjectUserInfoStorage(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> UserInfoStorage) {
    override fun invoke(): UserInfoStorage {
        // Components with their own Koin scope resolve from it, and all others resolve from the
        // root scope.
        return if (component is KoinScopeComponent) {
            component.scope.get<UserInfoStorage>(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get<UserInfoStorage>(qualifier, parameters)
        }
    }
}
