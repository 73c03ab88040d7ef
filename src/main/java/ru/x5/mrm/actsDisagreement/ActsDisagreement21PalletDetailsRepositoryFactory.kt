/*
 * Assembles a PalletDetailsRepository from five scoped dependencies: GkApi, GkAuthApi,
 * PalletDetailsApi, ActPalletPositionDao and PhotoItemRepository.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.data.PalletDetailsApi
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.data.PalletDetailsRepository
import ru.x5.mrm.database.dao.ActPalletPositionDao
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

class ActsDisagreement21PalletDetailsRepositoryFactory :
    Function2<Scope, ParametersHolder, Any> {

    /**
     * Each get is resolved in turn before the constructor runs, so a missing definition for any of
     * the five stops creation with a Koin exception. The argument order mirrors the constructor,
     * and params goes unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = PalletDetailsRepository(
        scope.get<GkApi>(),
        scope.get<GkAuthApi>(),
        scope.get<PalletDetailsApi>(),
        scope.get<ActPalletPositionDao>(),
        scope.get<PhotoItemRepository>(),
    )
}
