/*
 * Supplies Koin with an AlcoholAcceptanceInteractor that is built around an
 * AlcoholAcceptanceRepository resolved from the calling scope.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.alcoholAcceptance.AlcoholAcceptanceRepository
import ru.x5.mrm.acceptance.domain.alcoholAcceptance.AlcoholAcceptanceInteractor

class AlcoholAcceptanceInteractorDefinition : Function2<Scope, ParametersHolder, AlcoholAcceptanceInteractor> {
    override fun invoke(it: Scope, p: ParametersHolder): AlcoholAcceptanceInteractor {
        // The repository must have its own definition that this scope can reach. If it does not,
        // Koin's get fails before the interactor is constructed.
        return AlcoholAcceptanceInteractor(it.get<AlcoholAcceptanceRepository>())
    }
}
