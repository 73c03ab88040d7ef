/*
 * Builds an ArrivalListInteractor by resolving its ArrivalListRepository from the given Koin
 * scope; the parameters holder is never read.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.arrivalList.ArrivalListRepository
import ru.x5.mrm.acceptance.domain.arrivalList.ArrivalListInteractor

class ArrivalListInteractorFactory5 : Function2<Scope, ParametersHolder, ArrivalListInteractor> {
  override fun invoke(scoped: Scope, parameters: ParametersHolder): ArrivalListInteractor {
    // Koin's get throws if the scope has no ArrivalListRepository definition.
    return ArrivalListInteractor(scoped.get<ArrivalListRepository>())
  }
}
