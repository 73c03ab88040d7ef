/*
 * Fetches UserInfoStorage from the supplied Koin scope only when invoked. The optional qualifier
 * and parameters factory are applied to that lookup.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

internal class UserInfoStorageLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UserInfoStorage {

    @Suppress("UPPER_BOUND_VIOLATED_IN_PROJECTION")
    override fun invoke(): UserInfoStorage = scope.get(qualifier, parameters)
}
