/*
 * Koin definition that builds an ActPositionListRepository from the same five scope-resolved
 * dependencies as ActPositionListRepositoryFactory.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.x5.mrm.actsDisagreement.quantity.actPositionList.data.ActPositionListRepository

class ConfirmActPositionListRepositoryFactory : ((Scope, ParametersHolder) -> Any) {
    /**
     * Each scope.get() resolves by the named parameter's type, so a missing binding for any of the
     * five makes this call fail.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = ActPositionListRepository(
        photoItemRepository = scope.get(),
        actPositionListApi = scope.get(),
        incomingDao = scope.get(),
        dbTransaction = scope.get(),
        actPositionDao = scope.get()
    )
}
