/*
 * Builds an ActAlcoholRepository the same way ActAlcoholRepositoryFactory does, resolving its one
 * dependency from the Koin scope on each invocation.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.data.ActAlcoholRepository

class ActAlcoholRepositoryFactory2 : Function2<Scope, ParametersHolder, ActAlcoholRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActAlcoholRepository =
        ActAlcoholRepository(scope.get())
}
