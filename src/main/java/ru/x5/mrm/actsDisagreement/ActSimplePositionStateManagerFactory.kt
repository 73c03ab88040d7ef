/*
 * Creates an ActSimplePositionStateManager for Koin with no dependencies. Neither the scope nor
 * the parameters are consulted.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.ui.ActSimplePositionStateManager

class ActSimplePositionStateManagerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return ActSimplePositionStateManager()
    }
}
