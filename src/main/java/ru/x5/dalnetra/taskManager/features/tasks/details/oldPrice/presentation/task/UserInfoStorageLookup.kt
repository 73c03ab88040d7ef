/*
 * Gives access to UserInfoStorage as a function value, fetching it from the captured Koin scope
 * each time it is called.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

internal class UserInfoStorageLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UserInfoStorage {

    /**
     * Koin throws here when the scope has no definition matching the type and qualifier.
     */
    override fun invoke(): UserInfoStorage =
        scope.get(qualifier = qualifier, parameters = parameters)
}
