/*
 * Gives deferred access to UserInfoStorage by keeping the Koin scope, qualifier and parameter
 * factory and doing a fresh scope lookup on each call.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

private class InjectUserInfoStorage(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UserInfoStorage {
    /**
     * The type argument selects the definition.
     */
    override operator fun invoke() = scope.get<UserInfoStorage>(
        qualifier = qualifier,
        parameters = parameters
    )
}
