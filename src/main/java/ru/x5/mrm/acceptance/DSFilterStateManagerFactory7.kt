/*
 * Resolves a ResourceDelegate from the Koin scope and wraps it in a new DSFilterStateManager on
 * each call; the parameters are ignored.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.ui.filter.DSFilterStateManager
import ru.x5.mrm.resources.ResourceDelegate

class DSFilterStateManagerFactory7 : Function2<Scope, ParametersHolder, DSFilterStateManager> {
  override fun invoke(scoped: Scope, parameters: ParametersHolder): DSFilterStateManager {
    return DSFilterStateManager(scoped.get<ResourceDelegate>())
  }
}
