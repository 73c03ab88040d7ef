/*
 * Creates the incoming-details interactor for Koin and gives it the incoming-details repository
 * from the scope.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.data.IncomingDetailsRepository
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.domain.IncomingDetailsInteractor

/** Interactor for Incoming Details */
class Lambda9IncomingDetailsInteractorFactory : Function2<Scope, ParametersHolder, IncomingDetailsInteractor> {
    /**
     * Only the repository is resolved; the parameters holder is not read, so the interactor cannot
     * be customised per call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IncomingDetailsInteractor =
        IncomingDetailsInteractor(scope.get<IncomingDetailsRepository>())
}
