/*
 * Gives UserInfoStorage through a () -> UserInfoStorage that looks it up in the captured Koin
 * scope on each call.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

class UserInfoStorageProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserInfoStorage {
    override fun invoke(): UserInfoStorage {
        // No lookup happens before this point, so missing definitions fail only here.
        return scope.get(UserInfoStorage::class, qualifier, parameters)
    }
}
