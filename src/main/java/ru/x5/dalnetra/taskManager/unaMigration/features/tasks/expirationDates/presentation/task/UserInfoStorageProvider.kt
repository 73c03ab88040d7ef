/*
 * Exposes UserInfoStorage as a no-argument function that looks it up in the held Koin scope when
 * called.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

class UserInfoStorageProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {
    /**
     * The result is typed Any?, so it needs a cast before it can be used as UserInfoStorage.
     */
    override fun invoke(): Any? =
        scope.get(UserInfoStorage::class, qualifier, parameters)
}
