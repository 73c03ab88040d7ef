/*
 * Resolves UserInfoStorage from a Koin scope on each invocation.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

private class UserInfoStorageProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserInfoStorage {
    override fun invoke(): UserInfoStorage {
        // Lookup uses the saved qualifier and parameters at call time.
        return scope.get(qualifier, parameters)
    }
}
