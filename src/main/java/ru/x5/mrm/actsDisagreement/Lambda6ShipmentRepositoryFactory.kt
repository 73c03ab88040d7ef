/*
 * Creates the shipment repository for Koin on top of the acts-disagreement API.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.data.ActsDisagreementApi
import ru.x5.mrm.actsDisagreement.quantity.incomingList.data.ShipmentRepository

/** Repository for shipments */
class Lambda6ShipmentRepositoryFactory : Function2<Scope, ParametersHolder, ShipmentRepository> {
    /**
     * The API is the only dependency taken from the scope, and the parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShipmentRepository =
        ShipmentRepository(scope.get<ActsDisagreementApi>())
}
