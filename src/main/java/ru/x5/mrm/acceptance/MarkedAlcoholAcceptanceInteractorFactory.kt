/*
 * Supplies a MarkedAlcoholAcceptanceInteractor to Koin, taking its
 * MarkedAlcoholAcceptanceRepository from the scope passed in.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.markedAlcoholAcceptance.MarkedAlcoholAcceptanceRepository
import ru.x5.mrm.acceptance.domain.markedAlcoholAcceptance.MarkedAlcoholAcceptanceInteractor

class MarkedAlcoholAcceptanceInteractorFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scoped: Scope, it: ParametersHolder): Any {
        // Each invocation constructs a fresh interactor, and the result is returned as Any for the
        // definition lambda shape.
        return MarkedAlcoholAcceptanceInteractor(
            scoped.get<MarkedAlcoholAcceptanceRepository>()
        )
    }
}
