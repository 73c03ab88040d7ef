/*
 * Supplies Koin with an AlcoholBoxAcceptanceInteractor and wires in the box-acceptance repository
 * resolved from the same scope. That repository's definition must therefore be reachable from the
 * scope.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.alcoholBoxAcceptance.AlcoholBoxAcceptanceRepository
import ru.x5.mrm.acceptance.domain.alcoholBoxAcceptance.AlcoholBoxAcceptanceInteractor

class AlcoholBoxAcceptanceInteractorDefinition : Function2<Scope, ParametersHolder, AlcoholBoxAcceptanceInteractor> {
    override fun invoke(it: Scope, p: ParametersHolder): AlcoholBoxAcceptanceInteractor {
        // The repository is looked up inside invoke, so a missing definition shows up when the
        // interactor is first requested.
        return AlcoholBoxAcceptanceInteractor(it.get<AlcoholBoxAcceptanceRepository>())
    }
}
