/*
 * Creates the shipment-list use case for Koin, backed by the shipment repository resolved from the
 * scope.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.incomingList.data.ShipmentRepository
import ru.x5.mrm.actsDisagreement.quantity.incomingList.domain.GetShipmentListUseCase

/** UseCase for the shipment list */
class Lambda6GetShipmentListUseCaseFactory : Function2<Scope, ParametersHolder, GetShipmentListUseCase> {
    /**
     * The use case receives the repository directly, and call-time parameters play no part.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetShipmentListUseCase =
        GetShipmentListUseCase(scope.get<ShipmentRepository>())
}
