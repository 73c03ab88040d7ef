/*
 * Creates an ActPositionDetailsRepository from two dependencies resolved out of the Koin scope.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsRepository

class ActPositionDetailsRepositoryFactory : Function2<Scope, ParametersHolder, ActPositionDetailsRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): ActPositionDetailsRepository {
        // Each get() is typed by its own constructor parameter, so the two lookups can resolve
        // different types.
        return ActPositionDetailsRepository(scope.get(), scope.get())
    }
}
