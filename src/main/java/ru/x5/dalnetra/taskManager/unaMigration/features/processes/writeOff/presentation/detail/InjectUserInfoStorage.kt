/*
 * Resolves a UserInfoStorage from a Koin scope on invocation, passing along the stored qualifier
 * and optional parameter supplier.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

private class InjectUserInfoStorage(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserInfoStorage {
    /**
     * No instance is kept here; each call looks it up again.
     */
    override fun invoke(): UserInfoStorage = scope.get(
        clazz = UserInfoStorage::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
