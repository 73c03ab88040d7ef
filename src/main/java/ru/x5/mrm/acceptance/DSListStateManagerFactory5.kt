/*
 * Resolves a ResourceDelegate from the Koin scope and wraps it in a new DSListStateManager on each
 * call; the parameters are ignored.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.ui.directSupplierList.DSListStateManager
import ru.x5.mrm.resources.ResourceDelegate

class DSListStateManagerFactory5 : Function2<Scope, ParametersHolder, DSListStateManager> {
  override fun invoke(scoped: Scope, parameters: ParametersHolder): DSListStateManager {
    return DSListStateManager(scoped.get<ResourceDelegate>())
  }
}
