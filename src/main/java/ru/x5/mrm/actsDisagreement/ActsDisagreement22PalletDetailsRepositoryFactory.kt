/*
 * Produces a PalletDetailsRepository with the same five scoped dependencies as the add-flow pallet
 * factory.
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

/**
 * It implements Function2 so that it can serve as a Koin definition taking a Scope and a
 * ParametersHolder.
 */
class ActsDisagreement22PalletDetailsRepositoryFactory :
    Function2<Scope, ParametersHolder, Any> {

    /**
     * All five lookups must succeed before the constructor runs; if any type is unresolved, get
     * throws and no repository is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = PalletDetailsRepository(
        scope.get<GkApi>(),
        scope.get<GkAuthApi>(),
        scope.get<PalletDetailsApi>(),
        scope.get<ActPalletPositionDao>(),
        scope.get<PhotoItemRepository>(),
    )
}
