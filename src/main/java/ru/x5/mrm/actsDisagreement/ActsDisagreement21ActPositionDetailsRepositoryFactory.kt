/*
 * Creates an ActPositionDetailsRepository from an ActPositionDetailsApi and a PhotoItemRepository,
 * both resolved from the Koin scope passed to invoke.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsApi
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsRepository
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

class ActsDisagreement21ActPositionDetailsRepositoryFactory :
    Function2<Scope, ParametersHolder, Any> {

    /**
     * The arguments are positional, so the get calls follow the constructor's parameter order. The
     * result is typed Any, so callers must cast it, and params is not read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = ActPositionDetailsRepository(
        scope.get<ActPositionDetailsApi>(),
        scope.get<PhotoItemRepository>(),
    )
}
