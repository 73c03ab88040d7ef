/*
 * Creates a ScanAlcoholSetStateManager, handing it one dependency that the Koin scope resolves
 * from the constructor's parameter type.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.ScanAlcoholSetStateManager

class ScanAlcoholSetStateManagerFactory : Function2<Scope, ParametersHolder, ScanAlcoholSetStateManager> {
    override fun invoke(scope: Scope, params: ParametersHolder): ScanAlcoholSetStateManager {
        // Calling get() inside invoke defers resolution until Koin actually asks for this object.
        return ScanAlcoholSetStateManager(
                scope.get()
        )
    }
}
