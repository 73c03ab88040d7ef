/*
 * Defers a Koin lookup of UserInfoStorage until the function is invoked. Each call resolves it
 * from the captured scope with the stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

class UserInfoStorageProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {

    override fun invoke(): UserInfoStorage {
        // A missing definition makes Koin throw at this call. Whether each call gets the same
        // storage depends on the Koin definition.
        return scope.get(
            clazz = UserInfoStorage::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
