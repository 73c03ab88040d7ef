/*
 * Creates a SectionsStateManager for a Koin definition, giving it the UserPermissionProvider
 * resolved from the supplied scope and returning it as Any.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.ui.sections.SectionsStateManager
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

/**
 * Factory to create [SectionsStateManager]
 */
class SectionsStateManagerFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * The parameters holder is ignored; each call constructs a new state manager and fails if the
     * permission provider is not bound.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return SectionsStateManager(scope.get<UserPermissionProvider>())
    }
}
