package ru.x5.dalnetra.profile.presentation.components

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

/**
 * Resolves UserInfoStorage from the given scope on each invoke; Koin throws if no definition
 * matches.
 */
internal class UserInfoStorageInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UserInfoStorage {

    override fun invoke(): UserInfoStorage =
        scope.get<UserInfoStorage>(qualifier, parameters)
}
