/*
 * Produces a PalletDetailsStateManager whose only dependency, a ResourceDelegate, is fetched from
 * the Koin scope each time invoke runs.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.ui.palletDetails.PalletDetailsStateManager
import ru.x5.mrm.resources.ResourceDelegate

class PalletDetailsStateManagerFactory4 : Function2<Scope, ParametersHolder, PalletDetailsStateManager> {
  override fun invoke(scoped: Scope, parameters: ParametersHolder): PalletDetailsStateManager {
    return PalletDetailsStateManager(scoped.get<ResourceDelegate>())
  }
}
