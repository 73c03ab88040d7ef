/*
 * Assembles the incoming-list interactor for Koin with the same dependencies and construction as
 * the other incoming-list interactor factory in this package.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.incomingList.data.IncomingListRepository
import ru.x5.mrm.actsDisagreement.quantity.incomingList.domain.IncomingListInteractor
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider

/** Interactor for Incoming */
class Lambda6IncomingListInteractorFactory : Function2<Scope, ParametersHolder, IncomingListInteractor> {
    /**
     * Resolves the repository and then the retail config provider from the scope; if either has no
     * definition, Koin's lookup throws and no interactor is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IncomingListInteractor =
        IncomingListInteractor(scope.get<IncomingListRepository>(), scope.get<RetailConfigProvider>())
}
