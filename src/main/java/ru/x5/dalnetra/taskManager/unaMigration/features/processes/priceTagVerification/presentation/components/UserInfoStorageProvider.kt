/*
 * Looks up UserInfoStorage from a Koin scope on demand and exposes the lookup as a function with
 * no arguments.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

/**
 * Класс для получения UserInfoStorage из скоупа
 */
internal class UserInfoStorageProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserInfoStorage {
    override fun invoke(): UserInfoStorage {
        // The lookup happens on each call, not at construction, so the provider can exist before
        // the lookup runs.
        return scope.get<UserInfoStorage>(qualifier = qualifier, parameters = parameters)
    }
}
