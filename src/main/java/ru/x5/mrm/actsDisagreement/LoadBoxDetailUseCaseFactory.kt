/*
 * Koin definition that creates a LoadBoxDetailUseCase backed by the pallet details repository from
 * the scope.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.data.PalletDetailsRepository
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain.LoadBoxDetailUseCase

class LoadBoxDetailUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // The repository is resolved on each invoke, not captured once when the factory is
        // constructed.
        return LoadBoxDetailUseCase(p1.get<PalletDetailsRepository>())
    }
}
