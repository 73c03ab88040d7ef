/*
 * Same lazy lookup as the logger provider, but for UserPermissionProvider: each invoke asks the
 * captured Koin scope again with the stored qualifier and optional parameters, returning whatever
 * that scope's definition yields.
 */
package ru.x5.mrm.markdown.ui.detail

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider

internal class UserPermissionProviderInject(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> UserPermissionProvider {
    override fun invoke(): UserPermissionProvider {
        return scope.get(clazz = UserPermissionProvider::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
