/*
 * Resolves a UserInfoStorage from a Scope passed in directly. Unlike the component-based
 * providers, it has no root-scope fallback and so needs no opt-in.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

class UserInfoStorageProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UserInfoStorage {
    override fun invoke(): UserInfoStorage {
        return scope.get(qualifier, parameters)
    }
}
