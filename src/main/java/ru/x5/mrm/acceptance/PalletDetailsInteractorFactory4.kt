/*
 * Builds a PalletDetailsInteractor from a PalletDetailsRepository and a PhotoRepository, both
 * resolved from the Koin scope passed in; the parameters go unused.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.arrivalList.PhotoRepository
import ru.x5.mrm.acceptance.data.palletDetails.PalletDetailsRepository
import ru.x5.mrm.acceptance.domain.palletDetails.PalletDetailsInteractor

class PalletDetailsInteractorFactory4 : Function2<Scope, ParametersHolder, PalletDetailsInteractor> {
  override fun invoke(scoped: Scope, parameters: ParametersHolder): PalletDetailsInteractor {
    // Both lookups go through the same scope, so the interactor receives whatever bindings that
    // scope holds.
    return PalletDetailsInteractor(scoped.get<PalletDetailsRepository>(), scoped.get<PhotoRepository>())
  }
}
