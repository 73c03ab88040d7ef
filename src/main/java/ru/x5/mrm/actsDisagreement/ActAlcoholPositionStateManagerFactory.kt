/*
 * Supplies Koin with a new ActAlcoholPositionStateManager built with no arguments, so neither the
 * scope nor the parameters holder is read during construction.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui.ActAlcoholPositionStateManager

class ActAlcoholPositionStateManagerFactory : Function2<Scope, ParametersHolder, ActAlcoholPositionStateManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActAlcoholPositionStateManager =
        ActAlcoholPositionStateManager()
}
