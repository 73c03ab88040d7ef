/*
 * Supplies a DCListStateManager built from the scope's ResourceDelegate and
 * UserPermissionProvider; the parameters passed to invoke are left unused.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.ui.distributionCenterList.DCListStateManager
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

/**
 * Taking a Scope and a ParametersHolder gives this class the same shape as a Koin definition
 * lambda.
 */
class DCListStateManagerFactory6 : Function2<Scope, ParametersHolder, DCListStateManager> {
  override fun invoke(scoped: Scope, parameters: ParametersHolder): DCListStateManager {
    return DCListStateManager(scoped.get<ResourceDelegate>(), scoped.get<UserPermissionProvider>())
  }
}
