/*
 * Koin definition function that constructs an ActAlcoholRepository, resolving its single
 * dependency through the scope at call time by inferred type.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.data.ActAlcoholRepository

class ActAlcoholRepositoryFactory : Function2<Scope, ParametersHolder, ActAlcoholRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActAlcoholRepository =
        ActAlcoholRepository(scope.get())
}
