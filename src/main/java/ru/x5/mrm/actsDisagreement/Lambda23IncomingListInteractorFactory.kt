/*
 * Assembles the incoming-list interactor for Koin from two dependencies taken from the calling
 * scope.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.incomingList.data.IncomingListRepository
import ru.x5.mrm.actsDisagreement.quantity.incomingList.domain.IncomingListInteractor
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider

/** Interactor for Incoming */
class Lambda23IncomingListInteractorFactory : Function2<Scope, ParametersHolder, IncomingListInteractor> {
    /**
     * The repository is resolved before the retail config provider, matching the constructor's
     * argument order; the parameters holder is not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IncomingListInteractor =
        IncomingListInteractor(scope.get<IncomingListRepository>(), scope.get<RetailConfigProvider>())
}
