/*
 * Builds a MarkedAlcoholAcceptanceRepository from two network-facing dependencies resolved in the
 * given scope.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.markedAlcoholAcceptance.MarkedAlcoholAcceptanceRepository
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.auth.data.GkAuthApi

class MarkedAlcoholAcceptanceRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scoped: Scope, it: ParametersHolder): Any {
        // The authenticated API goes first and GkApi second, matching the constructor; the
        // parameters argument is not consulted.
        return MarkedAlcoholAcceptanceRepository(
            scoped.get<GkAuthApi>(),
            scoped.get<GkApi>()
        )
    }
}
