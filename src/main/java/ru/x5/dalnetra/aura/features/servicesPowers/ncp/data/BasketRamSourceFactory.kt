/*
 * Supplies a new BasketRamSource on each call, taking nothing from the scope or the parameters.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.components.basket.BasketRamSource

object BasketRamSourceFactory :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = BasketRamSource()
}
