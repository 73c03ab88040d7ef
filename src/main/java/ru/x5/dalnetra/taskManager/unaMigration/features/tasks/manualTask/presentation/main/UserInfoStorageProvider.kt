/*
 * Hands out a UserInfoStorage by resolving it through Koin on each call, with scoped components
 * using their own scope and others the root scope.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

class UserInfoStorageProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<UserInfoStorage> {

    /**
     * The lookup runs only when invoked, so the provider can be built before the definition is
     * registered, as long as the definition exists by the time of the call.
     */
    override fun invoke(): UserInfoStorage {
        // Scoped components resolve from their own scope, others from the root scope
        val instance: UserInfoStorage = if (component is KoinScopeComponent) {
            component.scope.get(UserInfoStorage::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(UserInfoStorage::class, qualifier, parameters)}
        return instance
    }
}
