/*
 * Koin definition that builds an ActPositionDetailsRepository with the same two dependencies, in
 * the same order, as ActPositionDetailsRepositoryFactory. The ParametersHolder argument is unused.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsApi
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsRepository
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

class ActPositionDetailsRepositoryFactory2 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Both lookups run against p1, so creation fails here if either type has no definition
        // reachable from that scope.
        return ActPositionDetailsRepository(p1.get<ActPositionDetailsApi>(), p1.get<PhotoItemRepository>())
    }
}
