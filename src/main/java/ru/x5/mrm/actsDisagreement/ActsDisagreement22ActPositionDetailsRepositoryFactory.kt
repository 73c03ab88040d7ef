/*
 * Constructs an ActPositionDetailsRepository the same way as the add-flow factory, drawing its API
 * and its PhotoItemRepository from the scope.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsApi
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsRepository
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

class ActsDisagreement22ActPositionDetailsRepositoryFactory :
    Function2<Scope, ParametersHolder, Any> {

    /**
     * The two typed get calls are passed positionally in the constructor's parameter order; params
     * is not read, and the result is typed Any.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = ActPositionDetailsRepository(
        scope.get<ActPositionDetailsApi>(),
        scope.get<PhotoItemRepository>(),
    )
}
