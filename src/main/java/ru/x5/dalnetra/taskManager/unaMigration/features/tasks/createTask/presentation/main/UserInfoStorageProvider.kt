/*
 * Resolves a UserInfoStorage from Koin on each invocation, passing the stored qualifier and
 * parameters through unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

class UserInfoStorageProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<UserInfoStorage> {
    /**
     * A component that owns a scope is resolved from that scope; any other KoinComponent falls
     * back to the root scope of its Koin instance.
     */
    override fun invoke(): UserInfoStorage =
        if (component is KoinScopeComponent) {
            component.scope.get<UserInfoStorage>(qualifier, parameters)
        } else {
            with(component.getKoin()) {
                this.scopeRegistry.rootScope.get<UserInfoStorage>(qualifier, parameters)
            }
        }
}
