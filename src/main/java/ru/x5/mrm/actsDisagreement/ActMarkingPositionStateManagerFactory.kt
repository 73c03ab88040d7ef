/*
 * Creates an ActMarkingPositionStateManager for Koin, fetching its constructor dependency from the
 * scope using the type inferred from that constructor parameter.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.ui.ActMarkingPositionStateManager

class ActMarkingPositionStateManagerFactory : Function2<Scope, ParametersHolder, ActMarkingPositionStateManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActMarkingPositionStateManager =
        ActMarkingPositionStateManager(scope.get())
}
