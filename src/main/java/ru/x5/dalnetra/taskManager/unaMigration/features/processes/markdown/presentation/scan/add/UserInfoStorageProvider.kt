/*
 * Resolves a UserInfoStorage from Koin on each call, passing the stored qualifier and optional
 * parameters factory. It uses the component's own scope when the component has one and the root
 * scope otherwise. The file-level opt-in allows reading the scope registry, which is an internal
 * Koin API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

private class UserInfoStorageProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserInfoStorage {
    override fun invoke(): UserInfoStorage {
        // Scoped components get their scope's definitions; plain components fall back to the root
        // scope.
        return if (koinComponent is KoinScopeComponent) {
            koinComponent.scope.get(qualifier, parameters)
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
    }
}
