/*
 * Koin definition that assembles a PalletDetailsRepository from five scope-resolved dependencies:
 * GkApi, GkAuthApi, the pallet details API, the pallet position DAO and the photo item repository.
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

class PalletDetailsRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // The lookups are positional and evaluated left to right, so their order must follow the
        // constructor's parameter order. A missing definition for any one of them aborts creation.
        return PalletDetailsRepository(
            p1.get<GkApi>(),
            p1.get<GkAuthApi>(),
            p1.get<PalletDetailsApi>(),
            p1.get<ActPalletPositionDao>(),
            p1.get<PhotoItemRepository>()
        )
    }
}
