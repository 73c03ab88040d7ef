/*
 * Koin definition that builds an ActPositionListRepository from five dependencies, each resolved
 * from the scope by the type of its named constructor parameter.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.x5.mrm.actsDisagreement.quantity.actPositionList.data.ActPositionListRepository

class ActPositionListRepositoryFactory : ((Scope, ParametersHolder) -> Any) {
    /**
     * The passed parameters are ignored, and the result is typed Any, so the caller has to cast
     * it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = ActPositionListRepository(
        photoItemRepository = scope.get(),
        actPositionListApi = scope.get(),
        incomingDao = scope.get(),
        dbTransaction = scope.get(),
        actPositionDao = scope.get()
    )
}
