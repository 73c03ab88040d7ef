/*
 * Produces a PalletDetailsInteractor for Koin and passes it the pallet details repository looked
 * up in the given scope.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.data.PalletDetailsRepository
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain.PalletDetailsInteractor

class PalletDetailsInteractorFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // As in the other factories in this package, p2 is ignored and only p1 supplies the
        // dependency.
        return PalletDetailsInteractor(p1.get<PalletDetailsRepository>())
    }
}
