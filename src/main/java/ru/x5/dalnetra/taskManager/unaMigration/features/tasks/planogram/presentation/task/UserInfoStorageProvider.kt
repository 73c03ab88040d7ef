/*
 * Fetches UserInfoStorage from a stored Koin scope only when invoked, so it can be passed as a
 * plain no-argument function.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

class UserInfoStorageProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : Function0<UserInfoStorage> {

    /**
     * Each call asks the scope again using the saved qualifier and parameters.
     */
    override fun invoke(): UserInfoStorage {
        return scope.get(UserInfoStorage::class, qualifier, parameters)
    }
}
