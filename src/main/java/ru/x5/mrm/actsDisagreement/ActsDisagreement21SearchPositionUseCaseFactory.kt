/*
 * Builds a SearchPositionUseCase around a PalletDetailsRepository, unlike the save and bind
 * factories, which take an ActPositionDetailsRepository.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.SearchPositionUseCase
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.data.PalletDetailsRepository

class ActsDisagreement21SearchPositionUseCaseFactory :
    Function2<Scope, ParametersHolder, Any> {

    /**
     * The value is returned as Any, so the caller must cast it; params is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = SearchPositionUseCase(
        scope.get<PalletDetailsRepository>(),
    )
}
