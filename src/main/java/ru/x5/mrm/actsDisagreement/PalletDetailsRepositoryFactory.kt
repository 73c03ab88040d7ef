/*
 * Koin definition that builds a PalletDetailsRepository, resolving each of its five named
 * constructor arguments from the scope by type; the passed parameters are unused.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.x5.mrm.actsDisagreement.quantity.palletDetails.data.PalletDetailsRepository

class PalletDetailsRepositoryFactory : ((Scope, ParametersHolder) -> Any) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = PalletDetailsRepository(
        gkApi = scope.get(),
        gkAuthApi = scope.get(),
        palletDetailsApi = scope.get(),
        actPalletPositionDao = scope.get(),
        photoItemRepository = scope.get()
    )
}
