/*
 * Defers getting UserInfoStorage: each invocation uses the stored Koin scope, qualifier and
 * parameters to resolve it, rather than resolving it at construction.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

private class UserInfoStorageLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserInfoStorage {
    override fun invoke(): UserInfoStorage {
        return scope.get(UserInfoStorage::class, qualifier, parameters)
    }
}
