/*
 * Resolves a UserInfoStorage from one fixed Koin scope each time it is invoked; unlike the
 * component-based providers here, it never falls back to the root scope.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

internal class UserInfoStorageProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserInfoStorage {
    override fun invoke(): UserInfoStorage {
        return scope.get(qualifier, parameters)
    }
}
