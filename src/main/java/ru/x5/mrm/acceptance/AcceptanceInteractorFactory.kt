/*
 * Builds an AcceptanceInteractor by resolving its single AcceptanceRepository dependency from the
 * Koin scope passed in.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.acceptance.AcceptanceRepository
import ru.x5.mrm.acceptance.domain.acceptance.AcceptanceInteractor

class AcceptanceInteractorFactory : (Scope, ParametersHolder) -> Any {
    /**
     * Each call constructs a new interactor, and anything in holder is ignored.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return AcceptanceInteractor(
            scope.get<AcceptanceRepository>(),
        )
    }
}
